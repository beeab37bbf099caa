package galvevo.xnotes.islamiat;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 *
 * The ExtendedWebView class is the WebView that shows a book page.
 *
 */
public class ExtendedWebView extends WebView {

	/**
	 * Layout inflation calls this two-argument constructor, so XML layouts need it.
	 */
	public ExtendedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
