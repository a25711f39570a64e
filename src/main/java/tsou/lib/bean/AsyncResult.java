/*
 * Wraps a loaded list; load leaves list null on failure and reports FAIL.
 */
package tsou.lib.bean;

import java.util.List;

public class AsyncResult<T> {
	public List<T> list;

	public enum ResultType {
		SUCCESS, FAIL
	}
}
