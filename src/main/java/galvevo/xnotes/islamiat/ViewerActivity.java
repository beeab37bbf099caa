/*
 * Acts as the main reader, showing a pager of book pages, a banner ad that is loaded again
 * whenever it fails, and an interstitial requested on every tenth selected page. The menu opens a
 * list of sessions, each mapped to its first page, a thumbnail grid started for a result, and the
 * about screen. Pages are 1-based everywhere except inside the pager, and navigateToPage turns a
 * page number into a pager position. The interstitial listener set in onCreate is replaced the
 * first time requestNewInterstitial runs.
 */
package galvevo.xnotes.islamiat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

/**
 * <br/>
 * The ViewerActivity class is the main Activity of the APP. It shows the
 * book pages, the list of sessions and the pages grid.
 *
 *
 */
public class ViewerActivity extends AppCompatActivity {

	private WebViewPager mViewPager;
	/**
	 * Package-private and read by the retry listener below.
	 */
	AdView mAdView;
	private InterstitialAd mInterstitialAd;
	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Holds the last sessions dialog; each menu tap builds a new one.
	 */
	private AlertDialog mAlertSessions;
	/**
	 * The list order is the dialog order, and navigateToSession looks sessions up by dialog index.
	 */
	private ArrayList<Session> sessions;

	/**
	 * Every tenth selected page triggers an interstitial request.
	 */
	public static final int PAGES_BEFORE_INTERSTITIALAD = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewer);

		/**
		 * The {@link ViewPager} that will host the book pages.
		 */
		mViewPager = (WebViewPager) findViewById(R.id.viewpager);

		// The adapter takes its page count from the number_of_pages resource.
		ViewerAdapter viewerAdapter = new ViewerAdapter(this);
		mViewPager.setAdapter(viewerAdapter);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		// Each entry has a number, a name from string resources and a first page; session 3 starts
		// at page 11, which is pager position 10.
		sessions = new ArrayList<>();
		sessions.add(new Session(1, getResources().getString(R.string.session_01), 3));
		sessions.add(new Session(2, getResources().getString(R.string.session_02), 7));
		sessions.add(new Session(3, getResources().getString(R.string.session_03), 11));
		sessions.add(new Session(4, getResources().getString(R.string.session_04), 12));
		sessions.add(new Session(5, getResources().getString(R.string.session_05), 19));
		sessions.add(new Session(6, getResources().getString(R.string.session_06), 20));
		sessions.add(new Session(7, getResources().getString(R.string.session_07), 22));
		sessions.add(new Session(8, getResources().getString(R.string.session_08), 26));
		sessions.add(new Session(9, getResources().getString(R.string.session_09), 28));
		sessions.add(new Session(10, getResources().getString(R.string.session_10), 34));
		sessions.add(new Session(11, getResources().getString(R.string.session_11), 39));
		sessions.add(new Session(12, getResources().getString(R.string.session_12), 41));
		sessions.add(new Session(13, getResources().getString(R.string.session_13), 42));
		sessions.add(new Session(14, getResources().getString(R.string.session_14), 43));
		sessions.add(new Session(15, getResources().getString(R.string.session_15), 45));
		sessions.add(new Session(16, getResources().getString(R.string.session_16), 49));
		sessions.add(new Session(17, getResources().getString(R.string.session_17), 56));
		sessions.add(new Session(18, getResources().getString(R.string.session_18), 62));
		sessions.add(new Session(19, getResources().getString(R.string.session_19), 68));
		sessions.add(new Session(20, getResources().getString(R.string.session_20),75));
		sessions.add(new Session(21, getResources().getString(R.string.session_21), 82));
		sessions.add(new Session(22, getResources().getString(R.string.session_22), 89));
		sessions.add(new Session(23, getResources().getString(R.string.session_23), 96));
		sessions.add(new Session(24, getResources().getString(R.string.session_24), 106));
		sessions.add(new Session(25, getResources().getString(R.string.session_25), 118));


		// Starts the Mobile Ads SDK with the app id before any ad is loaded.
		MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));

		// Look up the AdView as a resource and load a request.
		mAdView = (AdView) findViewById(R.id.adView);
		// Final, because the failure listener sends this same request again.
		final AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Each failure sends the same request again straight away.
				mAdView.loadAd(adRequest);
			}
		});

		// Prepare an Interstitial Ad Listener
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		// Set an AdListener
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Stays in use only until requestNewInterstitial sets its own listener.
				requestNewInterstitial();
			}
		});

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Load a new InterstitialAd every PAGES_BEFORE_INTERSTITIALAD pages
				if (((position + 1) % PAGES_BEFORE_INTERSTITIALAD) == 0) {
					requestNewInterstitial();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The root screen keeps its title and shows no up arrow.
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

	}

	/**
	 * Show the pages grid from where the book page can be browsed.
	 */
	private void pickPage() {
		System.gc();
		Intent gridIntent = new Intent(this, PagesThumbsActivity.class);
		// Request code 0; onActivityResult does not check it.
		startActivityForResult(gridIntent, 0);
	}

	private void navigateToPage(int page) {
		// Page 1 maps to pager position 0.
		mViewPager.setCurrentItem(page - 1);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.viewer_menu, menu);
		// The sessions item is added in code with the id the menu handler checks.
		MenuItem item = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));
		// setShowAsAction only exists from Honeycomb on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		item.setIcon(R.drawable.ic_class_white_24dp);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		// The up arrow is off on this screen, but the home id is still handled by finishing.
		if (menu_item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked; goto parent activity.
			this.finish();
			System.gc();
			return true;
		} else if (menu_item.getItemId() == R.id.sessions) {
			// Show the list of sessions; choosing one jumps to its first page
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.sessions));

			// Filled in list order, so dialog index i names sessions.get(i).
			final CharSequence[] items = new CharSequence[sessions.size()];
			for (int i = 0; i < sessions.size(); i++) {
				Session session = sessions.get(i);
				items[i] = session.getName();
			}

			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					// The dialog index is the position in the sessions list.
					navigateToSession(item);
				}
			});
			mAlertSessions = builder.create();
			mAlertSessions.show();

			return true;
		} else if (menu_item.getItemId() == R.id.page_grid) {
			// The grid returns its page through onActivityResult.
			pickPage();
			return true;

		} else if (menu_item.getItemId() == R.id.about) {
			Intent intent = new Intent(this, AboutActivity.class);
			startActivity(intent);
			return true;

		} else {
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If result is OK and extras are not null
		if ((resultCode == Activity.RESULT_OK) && (data.getExtras() != null)) {
			// getInt returns 0 when the extra is absent, and the check below drops it.
			int page = data.getExtras().getInt("page");
			if (page > 0) {
				navigateToPage(page);
			}
		}
	}

	/**
	 * getInitialPage is compared with null, so it is an object that is unboxed when passed to
	 * navigateToPage.
	 */
	private boolean navigateToSession(int position) {
		Session session = sessions.get(position);
		if (session != null && session.getInitialPage() != null) {
			navigateToPage(session.getInitialPage());
			return true;
		}
		return false;
	}

	private void requestNewInterstitial() {
		// Registers the test device id from resources with the request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(getResources().getString(R.string.admob_test_device))
				.build();
		mInterstitialAd.loadAd(adRequest);
		// Replaces the listener that reloads on close, so closing a shown interstitial does not load
		// and show another at once.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The ad is shown as soon as it loads, on top of the page being read.
				mInterstitialAd.show();
			}
		});
	}

}
