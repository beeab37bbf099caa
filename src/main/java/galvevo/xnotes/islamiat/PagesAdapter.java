/*
 * Fills the page grid with thumbnails that are all decoded once, in the constructor, into a map
 * keyed by 1-based page number. Asset names are built from the page count resource with
 * three-digit zero padding, so page 7 reads tmb/007.jpg. getView then makes a fresh ImageView for
 * each cell, shows the cached bitmap and sizes the cell by API level.
 */
package galvevo.xnotes.islamiat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * The Pages <strong>Adapter</strong> provides views with the book pages for the <strong>Book Pages Grid Activity</strong>
 * 
 * 
 *
 */
@SuppressLint("UseSparseArrays")
public class PagesAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Keys run from 1 to getCount; a page whose decode was never reached has no entry.
	 */
	private Map<Integer,Bitmap> cache = new HashMap<Integer, Bitmap>();

	public PagesAdapter(Context context) {
		mContext = context;
		// One failing page ends the loop, so later pages get no cache entry; OutOfMemoryError is
		// not an Exception, so it escapes this catch and reaches the caller.
		try {
			for (int i=1; i<=this.getCount(); i++) {
				Bitmap bmp = ImageUtil.decodeFile(mContext.getAssets().open("tmb" + File.separator + String.format(Locale.US, "%03d", i) + ".jpg"));
				cache.put(i, bmp);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return mContext.getResources().getInteger(R.integer.number_of_pages);
    }

    @Override
    public Object getItem(int position) {
    	// Item and id are not used; the grid's click handler works from the position alone.
    	return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// convertView is not reused, so every call makes a new view.
    	ImageView imageView = new ImageView(mContext);
    	// Grid positions start at 0 while cache keys start at 1; position 0 shows page 1.
    	int pageNumber = position+1;
        try  {
        	// Returns null for a page the constructor did not cache.
        	Bitmap bitmap = cache.get(pageNumber);
        	imageView.setImageBitmap(bitmap);
        	// Sizes in pixels: 180 by 262 with 3 padding on older devices, 320 by 440 with 8
        	// padding otherwise.
        	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        		imageView.setLayoutParams(new AbsListView.LayoutParams(180, 262));
        		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        		imageView.setPadding(3, 3, 3, 3);
        	}
        	else {
        		imageView.setLayoutParams(new AbsListView.LayoutParams(320, 440));
        		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        		imageView.setPadding(8, 8, 8, 8);
        	}
        }
		catch (Exception e)  {
			e.printStackTrace();
		}
        return imageView;
    }	

}
