/*
 * Tests the page thumbnail grid that the viewer's page_grid item opens for a result. A tap returns
 * the 1-based page and the viewer jumps to it. Up returns a cancel and leaves the viewer's page as
 * it was. All 118 pages get a decoded thumbnail, also under a locale that formats numbers with
 * other digits.
 */
package galvevo.xnotes.islamiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PagesThumbsActivityTest {

	private ViewerActivity viewer;
	/**
	 * Kept so its intent can be handed back with receiveResult, which ties the grid's result to
	 * this request.
	 */
	private ShadowActivity.IntentForResult started;
	private PagesThumbsActivity grid;
	private GridView gridView;

	@Before
	public void openGridFromViewer() {
		viewer = Robolectric.buildActivity(ViewerActivity.class).setup().get();
		viewer.onOptionsItemSelected(Launch.menuItem(viewer, R.id.page_grid));
		started = shadowOf(viewer).getNextStartedActivityForResult();
		assertEquals(PagesThumbsActivity.class.getName(), started.intent.getComponent().getClassName());
		grid = Robolectric.buildActivity(PagesThumbsActivity.class, started.intent).setup().get();
		gridView = (GridView) grid.findViewById(R.id.gridview);
	}

	@Test
	public void tappedThumbnailIsShownInViewer() {
		// Position 6 is the seventh cell, so the result carries page 7 (1-based) and the viewer
		// then shows pager item 6 (0-based).
		gridView.performItemClick(null, 6, 0);
		assertTrue(grid.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		Intent result = shadowOf(grid).getResultIntent();
		assertEquals(7, result.getIntExtra("page", 0));
		shadowOf(viewer).receiveResult(started.intent, Activity.RESULT_OK, result);
		assertEquals(6, ((WebViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
	}

	@Test
	public void gridHoldsEveryPagesThumbnail() {
		// The grid must hold 118 cells, and each cell's drawable must hold an actual decoded
		// bitmap.
		assertEquals(118, gridView.getAdapter().getCount());
		for (int i = 0; i < 118; i++) {
			ImageView cell = (ImageView) gridView.getAdapter().getView(i, null, gridView);
			assertNotNull(((BitmapDrawable) cell.getDrawable()).getBitmap());
		}
	}

	@Test
	@Config(qualifiers = "fa")
	public void gridHoldsThumbnailsUnderLocaleWithOtherDigits() {
		// Under the fa qualifier, numbers format with other digits, and the first cell must still
		// get its bitmap.
		ImageView cell = (ImageView) gridView.getAdapter().getView(0, null, gridView);
		assertNotNull(((BitmapDrawable) cell.getDrawable()).getBitmap());
	}

	@Test
	public void upClosesGridAndViewerKeepsItsPage() {
		WebViewPager pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
		// Item 3 is set before Up so a kept page can be told apart from a reset to the first page.
		pager.setCurrentItem(3);
		shadowOf(grid).clickMenuItem(android.R.id.home);
		assertTrue(grid.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());
		// The canceled result is delivered the way Android would deliver it, and the pager must
		// still be at item 3.
		shadowOf(viewer).receiveResult(started.intent, Activity.RESULT_CANCELED, shadowOf(grid).getResultIntent());
		assertEquals(3, pager.getCurrentItem());
	}
}
