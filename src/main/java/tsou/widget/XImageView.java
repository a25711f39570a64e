/*
 * Loads a picture by relative path on a background thread and sets it on the main thread. A static
 * map shared by all instances avoids downloading the same url twice. The map is read and written
 * only on the main thread: the check at the start of setImageURL and the put inside the posted
 * runnable.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import tsou.lib.config.TsouConfig;

/**
 * An ImageView that shows a picture from the content server.
 */
public class XImageView extends ImageView {
	/** Pictures kept by url, on the main thread. */
	private static Map<String, Bitmap> sCache = new HashMap<String, Bitmap>();

	public XImageView(Context context) {
		super(context);
	}

	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the picture at url, relative to SERVER_URL; keeps it when cache is true. */
	public void setImageURL(final String url, final boolean cache) {
		// On a hit the kept bitmap is shown at once and nothing is downloaded.
		if (sCache.containsKey(url)) {
			setImageBitmap(sCache.get(url));
			return;
		}
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream in = new URL(new URL(TsouConfig.SERVER_URL), url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// Caching happens here, on the main thread, so the download thread
							// never touches the map.
							if (cache) {
								sCache.put(url, bitmap);
							}
							setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// A failure is only logged, and the view keeps its current picture.
					Log.w("XImageView", url, e);
				}
			}
		}.start();
	}
}
