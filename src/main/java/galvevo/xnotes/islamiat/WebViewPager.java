package galvevo.xnotes.islamiat;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 *
 * The WebViewPager class is the ViewPager that hosts the book pages.
 *
 */
public class WebViewPager extends ViewPager {

	/**
	 * Layout inflation calls this two-argument constructor, so XML layouts need it.
	 */
	public WebViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
