/*
 * Shows a fixed about screen whose image, when tapped, opens a set web address in whatever app
 * handles a view intent. The action bar hides its title and shows an up arrow, and choosing that
 * arrow only finishes this activity, which returns the user to the screen that opened it.
 */
package galvevo.xnotes.islamiat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

/**
 *
 * The AboutActivity class shows "About Full APP" screen.
 *
 *
 */
public class AboutActivity extends AppCompatActivity {

	/**
	 * Address opened by a tap on the about image.
	 */
	private static final String url = "https://www.notes-publisher.example/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		final ImageView imageView = (ImageView) findViewById(R.id.img_about);
		imageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ACTION_VIEW with an http address lets the system choose the app, usually a
				// browser.
				Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(browse);
			}
		});
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public boolean onOptionsItemSelected(MenuItem menu_item) {
		// The home item is the up arrow turned on in onPostCreate.
		if (menu_item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked; goto parent activity.
			this.finish();
			return true;
		}
		// Other items are reported as unhandled.
		return false;
	}
}
