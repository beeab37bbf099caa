package galvevo.xnotes.islamiat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the APP as Android starts it, with Robolectric as the host, and prints each screen that
 * comes to the front. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The splash starts the viewer on a timer, so this waits up to 10 seconds.
		ViewerActivity viewer = (ViewerActivity) show(awaitStarted(splash, 10000));
		WebViewPager pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
		System.out.println("Pages: " + pager.getAdapter().getCount());
		// getCurrentItem is 0-based; one is added to print the page number.
		System.out.println("Page " + (pager.getCurrentItem() + 1) + ":\n" + shownPage(viewer));
	}

	static Activity show(Intent intent) throws ClassNotFoundException {
		// The intent names its screen only by class name, so the class is loaded by reflection.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("Screen: " + screen.getSimpleName());
		return activity;
	}

	/**
	 * The item of the activity's options menu, as the activity builds that menu.
	 */
	static MenuItem menuItem(Activity activity, int id) {
		// The menu is built by the activity's own onCreateOptionsMenu, so the items carry the real
		// ids.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu.findItem(id);
	}

	/**
	 * The activity that the given one starts within the given time, or null.
	 */
	static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Polls every 10 ms; gives null when nothing starts before the deadline.
		while (started == null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			started = shadowOf(activity).getNextStartedActivity();
		}
		return started;
	}

	/**
	 * The HTML of the page that the viewer shows: the pager's child at its current item.
	 */
	static String shownPage(ViewerActivity viewer) {
		WebViewPager pager = (WebViewPager) viewer.findViewById(R.id.viewpager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			// The pager also keeps neighbouring pages as children, so the shown one is the child
			// whose layout position equals the current item.
			if ((int) ReflectionHelpers.getField(page.getLayoutParams(), "position") == pager.getCurrentItem()) {
				// The HTML last passed to loadDataWithBaseURL on that page.
				return shadowOf((WebView) page).getLastLoadDataWithBaseURL().data;
			}
		}
		return null;
	}
}
