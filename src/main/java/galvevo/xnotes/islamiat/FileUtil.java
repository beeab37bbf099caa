package galvevo.xnotes.islamiat;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * The FileUtil class reads the APP's assets.
 *
 */
public class FileUtil {

	/**
	 * Returns the whole asset as UTF-8 text, or null when it can't be read.
	 */
	public static String readFileFromAssetsToString(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int read;
				// read gives -1 at end of stream; only the bytes read each time are copied.
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// Any failure to open or read gives null, so callers must check.
			return null;
		}
	}
}
