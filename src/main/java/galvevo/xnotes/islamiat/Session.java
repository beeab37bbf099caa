package galvevo.xnotes.islamiat;

/**
 *
 * The Session class holds a session (chapter) of the book and its first page.
 *
 */
public class Session {

	private int mNumber;
	private String mName;
	/**
	 * Integer, not int, so a session that has no first page can hold null.
	 */
	private Integer mInitialPage;

	public Session(int number, String name, Integer initialPage) {
		mNumber = number;
		mName = name;
		mInitialPage = initialPage;
	}

	public String getName() {
		return mName;
	}

	/**
	 * 1-based page where the session starts, or null when it has none.
	 */
	public Integer getInitialPage() {
		return mInitialPage;
	}
}
