/*
 * Checks the About screen through Robolectric: the viewer's about menu item starts AboutActivity,
 * tapping its image starts a view intent for the publisher's web page, and the Up item finishes
 * the screen.
 */
package galvevo.xnotes.islamiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	@Test
	public void imageOpensPublisherAndUpCloses() {
		// menuItem builds the options menu the way the activity does, so the item passed in is the
		// one a user would tap.
		ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class).setup().get();
		viewer.onOptionsItemSelected(Launch.menuItem(viewer, R.id.about));
		Intent started = shadowOf(viewer).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		// The About screen is built from the intent the viewer started, so it gets whatever that
		// intent carries.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
		about.findViewById(R.id.img_about).performClick();
		Intent browse = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(Uri.parse("https://www.notes-publisher.example/"), browse.getData());

		shadowOf(about).clickMenuItem(android.R.id.home);
		assertTrue(about.isFinishing());
	}
}
