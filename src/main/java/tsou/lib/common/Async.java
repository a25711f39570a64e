/*
 * Defines how a load reports back: its status, its result and where the data came from.
 */
package tsou.lib.common;

import tsou.lib.bean.AsyncResult;

public class Async {
	public enum LoadedFrom {
		NETWORK
	}

	/** Told of a load's end on the main thread. */
	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}
}
