/*
 * Tests the book viewer. Each page's HTML carries a viewport tag sized to the screen width. The
 * sessions dialog jumps to a session's first page. Every tenth page requests an interstitial that
 * is shown only once it has loaded, and a failed banner load is retried. Ad calls are checked
 * through the log lines written under the tag "stubs".
 */
package galvevo.xnotes.islamiat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ViewerActivityTest {

	private ViewerActivity viewer;
	private WebViewPager pager;

	@Before
	public void setUp() {
		viewer = Robolectric.buildActivity(ViewerActivity.class).setup().get();
		pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
	}

	@Test
	public void showsPageRewrittenForScreenWidth() {
		assertShowsPage50();
	}

	@Test
	@Config(qualifiers = "fa")
	public void showsPageUnderLocaleWithOtherDigits() {
		assertShowsPage50();
	}

	private void assertShowsPage50() {
		// Item 49 is 0-based, so this is page 50, whose HTML body is just "50".
		pager.setCurrentItem(49);
		// The scale is screen width over the 448 px page width, with two decimals. For example, a
		// 480 px screen gives 480 / 448 = 1.07. Locale.US keeps ASCII digits and a decimal point,
		// so the page must use them under fa too.
		String scale = String.format(Locale.US, "%.2f", viewer.getResources().getDisplayMetrics().widthPixels / 448f);
		assertEquals("<meta name=\"viewport\" content=\"width=448px, initial-scale=" + scale + ", minimum-scale=" + scale + "\">\n50\n",
				Launch.shownPage(viewer));
	}

	@Test
	public void choosingSessionShowsItsFirstPage() {
		assertTrue(viewer.onOptionsItemSelected(Launch.menuItem(viewer, R.id.sessions)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] names = new CharSequence[25];
		for (int i = 0; i < 25; i++) {
			names[i] = "Session " + (i + 1);
		}
		assertArrayEquals(names, shadowOf(dialog).getItems());
		// Item 4 is Session 5, whose first page 19 (1-based) is pager item 18.
		shadowOf(dialog).clickOnItem(4);
		assertEquals(18, pager.getCurrentItem());
	}

	@Test
	public void everyTenthPageRequestsInterstitialThatIsShownOnceLoaded() {
		// Item 8 is page 9, which must request nothing. Item 9 is page 10, the first tenth page.
		pager.setCurrentItem(8);
		assertFalse(logged("InterstitialAd.loadAd"));
		pager.setCurrentItem(9);
		// The request must carry the test device id from resources.
		assertTrue(logged("InterstitialAd.loadAd AdRequest[" + viewer.getString(R.string.admob_test_device) + "]"));
		assertFalse(logged("InterstitialAd.show"));
		// The listener is read from the private field and onAdLoaded is called by hand, because no
		// load completes by itself here.
		InterstitialAd interstitial = ReflectionHelpers.getField(viewer, "mInterstitialAd");
		interstitial.getAdListener().onAdLoaded();
		assertTrue(logged("InterstitialAd.show"));
	}

	@Test
	public void failedBannerIsLoadedAgain() {
		// Setup loads the banner once, and a failure with error code 0 must lead to a second load.
		assertEquals(1, count("AdView.loadAd"));
		((AdView) viewer.findViewById(R.id.adView)).getAdListener().onAdFailedToLoad(0);
		assertEquals(2, count("AdView.loadAd"));
	}

	private boolean logged(String message) {
		return count(message) > 0;
	}

	private long count(String message) {
		// Counts log lines under the tag "stubs" that start with the given text, so a bare prefix
		// such as "InterstitialAd.loadAd" matches a call with any request.
		return ShadowLog.getLogsForTag("stubs").stream().filter(item -> item.msg.startsWith(message)).count();
	}
}
