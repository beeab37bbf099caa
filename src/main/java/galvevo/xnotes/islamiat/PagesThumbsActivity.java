/*
 * Shows the thumbnail grid and returns the chosen page to its caller as a 1-based "page" extra
 * with RESULT_OK, then finishes. If building the adapter runs out of memory, it returns page 1
 * instead of showing the grid. The result goes to the parent activity when this one is embedded in
 * one. On pause and destroy it detaches the drawable callbacks of the visible cells, drops its
 * grid and adapter references and asks for garbage collection.
 */
package galvevo.xnotes.islamiat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * 
 * The PagesThumbsActivity class shows the book pages grid.
 * 
 * 
 *
 */
public class PagesThumbsActivity extends AppCompatActivity {

	private GridView mGridView;
	private PagesAdapter mPagesAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pages_thumbs);

		mGridView = (GridView) findViewById(R.id.gridview);
		mGridView.setFastScrollEnabled(false);

		// The adapter's constructor decodes every thumbnail, so running out of memory shows up
		// here.
		try  {
			mPagesAdapter = new PagesAdapter(this);
		}
		catch(OutOfMemoryError e)  {
			//Fall back to the first page
			Intent data = new Intent();
			data.putExtra("page", 1);
			// An embedded activity must hand its result to the parent for the caller to receive
			// it.
			if (getParent() == null) {
				setResult(Activity.RESULT_OK, data);
			}
			else {
				getParent().setResult(Activity.RESULT_OK, data);
			}
			// finish only schedules the close, so onCreate goes on and the grid is given a null
			// adapter.
			finish();
		}
		
		mGridView.setAdapter(mPagesAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				//Return the chosen page
				Intent data = new Intent();
				// Cell positions start at 0, so the first cell returns page 1.
				data.putExtra("page", position+1);
				if (getParent() == null) {
					setResult(Activity.RESULT_OK, data);
				}
				else {
					getParent().setResult(Activity.RESULT_OK, data);	
				}
				finish();
			}
		});
		
    }

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	/**
	 * Adds no items of its own.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		if (menu_item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked; goto parent activity.
			this.finish();
			return true;
		}
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mGridView != null) {
			// getCount counts adapter items, but getChildAt only reaches views on screen, so
			// higher indices return null and are skipped by the null check.
			int count = mGridView.getCount();
			for (int i = 0; i < count; i++) {
				ImageView v = (ImageView) mGridView.getChildAt(i);
				if (v != null) {
					if (v.getDrawable() != null) {
						v.getDrawable().setCallback(null);
					}
				}
			}
			mGridView = null;
			mPagesAdapter = null;
		}
		// A request to the runtime, which may ignore it.
		System.gc();
	}

	@Override
	protected void onPause() {
		super.onPause();	
		// onPause always comes before onDestroy, so once this block has run the grid is null and
		// the block in onDestroy is skipped.
		if (mGridView != null) {
			int count = mGridView.getCount();
			for (int i = 0; i < count; i++) {
				ImageView v = (ImageView) mGridView.getChildAt(i);
				if (v != null) {
					if (v.getDrawable() != null) {
						v.getDrawable().setCallback(null);
					}
				}
			}
			mGridView = null;
			mPagesAdapter = null;
		}
		System.gc();
	}

}
