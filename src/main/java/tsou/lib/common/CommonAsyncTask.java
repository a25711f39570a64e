/*
 * Fetches JSON lists on a new thread for each call and hands them back on the main thread. load
 * resolves the path against SERVER_URL, parses the body with Gson into a List of the requested
 * type, and posts the outcome. taskInitAD is built on load: it fills a banner and then passes the
 * same result to the caller's own listener.
 */
package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.AsyncResult.ResultType;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * Loads lists from the content server off the main thread.
 */
public class CommonAsyncTask {

	/** Loads the ads into the banner, then tells the listener. */
	public void taskInitAD(final ADLayout adLayout, String id,
			final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		// A null id loads the plain ad list; otherwise the id goes into the query, so id 7
		// requests ad?id=7.
		load(id == null ? "ad" : "ad?id=" + id, ADBean.class,
				new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@Override
					public void onResult(ResultType status, AsyncResult<ADBean> result,
							Async.LoadedFrom loadedFrom) {
						if (status == ResultType.SUCCESS) {
							adLayout.setData(result.list);
						}
						// This is called on failure too, so the caller always hears back; the
						// banner is filled only on success.
						listener.onResult(status, result, loadedFrom);
					}
				});
	}

	/** Reads the JSON list at path, relative to SERVER_URL, and reports on the main thread. */
	public <T> void load(final String path, final Class<T> type,
			final Async.TaskStatusListener<AsyncResult<T>> listener) {
		new Thread() {
			@Override
			public void run() {
				final AsyncResult<T> result = new AsyncResult<T>();
				try {
					// A relative path resolves against the base, so a base ending in a slash plus
					// channel gives base/channel. SERVER_URL may also be a file: URL, as it is in
					// the tests.
					InputStreamReader reader = new InputStreamReader(new URL(new URL(TsouConfig.SERVER_URL), path).openStream(), "UTF-8");
					// TypeToken.getParameterized builds List<type> at run time, because the erased
					// T alone would make Gson produce untyped maps.
					result.list = new Gson().fromJson(reader, TypeToken.getParameterized(List.class, type).getType());
					reader.close();
				} catch (Exception e) {
					// the list stays null
				}
				// Posting to the main looper lets the listener touch views; result is final so
				// that the runnable can read it.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// The status comes only from whether list is null: a JSON null body reads
						// as FAIL, while an empty array is SUCCESS with an empty list.
						listener.onResult(result.list == null ? ResultType.FAIL : ResultType.SUCCESS,
								result, Async.LoadedFrom.NETWORK);
					}
				});
			}
		}.start();
	}
}
