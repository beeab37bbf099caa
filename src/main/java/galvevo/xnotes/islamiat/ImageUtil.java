package galvevo.xnotes.islamiat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 *
 * The ImageUtil class decodes the APP's images.
 *
 */
public class ImageUtil {

	/**
	 * Decodes the stream into a Bitmap and closes it.
	 */
	public static Bitmap decodeFile(InputStream is) throws IOException {
		try {
			// decodeStream gives null when the data is no image; the stream is closed either way.
			return BitmapFactory.decodeStream(is);
		} finally {
			is.close();
		}
	}
}
