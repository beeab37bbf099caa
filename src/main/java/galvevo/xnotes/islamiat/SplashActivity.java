package galvevo.xnotes.islamiat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ProgressBar;

/**
 *
 * The SplashActivity class shows the "Full APP Splash"-screen during a
 * fixed time.
 *
 *
 */
public class SplashActivity extends Activity {

	private ProgressBar mProgressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		mProgressBar = findViewById(R.id.progressbar_splash);
		mProgressBar.setIndeterminate(true);

		/**
		 * Thread para cambiar de Activity después de un tiempo determinado
		 */

		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					// Counts in 100 ms steps until _splashTime is reached or a touch clears
					// _active.
					int waited = 0;
					while (_active && (waited < _splashTime)) {
						sleep(100);
						waited += 100;
					}
					Intent menuIntent = new Intent(SplashActivity.this,
							ViewerActivity.class);
					// Back during the splash finishes it; the viewer is then not started.
					if (!isFinishing()) {
						startActivity(menuIntent);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Always finishes the splash, even if interrupted, so back never returns to
					// it.
					finish();
				}
			}
		};
		splashTread.start();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Ends the wait loop, so a touch shortens the splash.
			_active = false;
		}
		return true;
	}

	protected volatile boolean _active = true;
	protected long _splashTime = 3000;

}
