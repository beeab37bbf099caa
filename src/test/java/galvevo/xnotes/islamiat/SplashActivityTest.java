/*
 * Tests the splash screen's two ways out. After waiting at least 3 seconds it starts the viewer
 * and finishes, and a touch starts the viewer at once.
 */
package galvevo.xnotes.islamiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void startsViewerAfterSplashTimeAndFinishes() throws Exception {
		// The start time is taken before setup, so the 3000 ms check covers the whole time the
		// splash is shown.
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// awaitStarted polls every 10 ms for up to 10 s and returns null if nothing starts.
		Intent next = Launch.awaitStarted(splash, 10000);
		assertTrue(System.currentTimeMillis() - start >= 3000);
		assertEquals(ViewerActivity.class.getName(), next.getComponent().getClassName());
		// Finishing is checked only after a short pause that follows the viewer's start.
		Thread.sleep(100);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void touchEndsSplashAtOnce() throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// 200 ms with no started activity shows the splash is still waiting before the touch.
		assertNull(Launch.awaitStarted(splash, 200));
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10) is sent, with no ACTION_UP after it.
		splash.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent next = Launch.awaitStarted(splash, 1000);
		assertEquals(ViewerActivity.class.getName(), next.getComponent().getClassName());
	}
}
