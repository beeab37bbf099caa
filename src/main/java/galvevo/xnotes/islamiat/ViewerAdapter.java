package galvevo.xnotes.islamiat;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 
 * The Viewer <strong>Adapter</strong> provides views with the book pages for the <strong>ViewPager</strong> of the <strong>Viewer Activity</strong>
 * 
 * 
 * 
 */
public class ViewerAdapter extends PagerAdapter {
	    private Context mContext;
	    private LayoutInflater mInflater;

	    public ViewerAdapter(Context context) {
	        mContext = context;
	        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    @Override
	    public int getCount() {
	        //Return total pages of the book
	    	return mContext.getResources().getInteger(R.integer.number_of_pages);
	    }

	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	       // Pages are keyed by their own root view, so the object must be the view returned by
	       // instantiateItem.
	       return view.equals(object);
	    }

	    public int getDeviceScreenWidth()  {
	    	WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
	    	Display display = wm.getDefaultDisplay();
			return display.getWidth();
	    }
	    
	    public int getDeviceScreenHeight()  {
	    	WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
	    	Display display = wm.getDefaultDisplay();
			return display.getHeight();
	    }
	    
		@Override
	    public Object instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent; the view is added to the container below.
			View view = mInflater.inflate(R.layout.page, null);
			ExtendedWebView webView = (ExtendedWebView) view.findViewById(R.id.webview);
			final float width = this.getDeviceScreenWidth();
			final float height = this.getDeviceScreenHeight();
	        // Page HTML comes from pag/NNN.html with a 1-based number, so position 0 reads
	        // pag/001.html.
	        String sHtml = FileUtil.readFileFromAssetsToString(mContext, "pag" + File.separator + String.format(Locale.US, "%03d", position+1) + ".html");
	        //Enable zoom
	        webView.getSettings().setSupportZoom(true);
	        //Enable JavaScript
	        webView.getSettings().setJavaScriptEnabled(true);
	        //Enable images
	        webView.getSettings().setLoadsImagesAutomatically(true);
	        //Set load images in overview mode to load page in a zoomed out mode
	        webView.getSettings().setLoadWithOverviewMode(true);
	        //Set the page to auto fit the provided display size
	        webView.getSettings().setUseWideViewPort(true);
	        //Show normal view (no mobile)
	        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	        //Refresh content
	        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	        //Disable Caching
	        webView.getSettings().setAppCacheEnabled(false);
	        //Enable JavaScript to open windows automatically
	        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	        webView.setWebChromeClient(new WebChromeClient());
	        //Display zoom in and out controls
	    	webView.getSettings().setBuiltInZoomControls(true);
            //Fit page to screen width
	    	webView.setInitialScale(getScale());
	    	
	    	//Hide Both Scrollbars
	    	webView.setVerticalScrollBarEnabled(false);
	        webView.setHorizontalScrollBarEnabled(false);

	        if(sHtml != null) {
	        	// Page HTML is laid out for a width of 448 px; scales are taken relative to it.
	        	float nSinDensidad   = 448; //Original size
	        	// A 1080 px wide screen gives 1080 / 448 = 2.41.
	        	float nUserScale = width / nSinDensidad; 
	            DecimalFormat threeDForm = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

	            // Formatted with US symbols, so the viewport tag gets ASCII digits and a dot in any
	            // locale.
	            String sUserScale = "initial-scale="+threeDForm.format(nUserScale);
	            String sMenScale = "minimum-scale="+threeDForm.format(nUserScale);
	            
	            // Only works when the page contains exactly "initial-scale=1" and
	            // "minimum-scale=1"; other values are left as they are.
	            sHtml = sHtml.replaceAll("initial-scale=1", sUserScale);
	        	sHtml = sHtml.replaceAll("minimum-scale=1", sMenScale);
	            
	        	//Fit page to the original width
				 	sHtml = sHtml.replaceAll("width=device-width", "width=448px");
				 		
				// Float values are inserted as text, e.g. "1080.0".
				sHtml = sHtml.replaceAll("#width#", ""+width);
				sHtml = sHtml.replaceAll("#height#", ""+height);
				
				sHtml = sHtml.replaceAll("#path#", "file:///android_asset/pag" + File.separator );
				
				// With a null base URL, assets are reached only through the absolute #path# URLs.
				webView.loadDataWithBaseURL(null, sHtml, "text/html", "utf-8", null);
	        }

	        // Index 0 puts the new page first in the container's child order.
	        container.addView(view, 0);
	        return view;
	    }


	    @Override
	    public void destroyItem(ViewGroup container, int position, Object view) {
	        View page = (View)view;
	        container.removeView(page);
	        ((ExtendedWebView) page.findViewById(R.id.webview)).destroy();
	    }    
	    
	    private int getScale() {
	    	int width = this.getDeviceScreenWidth();
	        // Percent scale for setInitialScale: 1080 px gives 241, truncated.
	        double val = width / 448.0;
	        val = val * 100d;
	        return (int) val;
	    }
	
}
