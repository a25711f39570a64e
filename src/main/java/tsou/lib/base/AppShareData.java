/*
 * Holds state that the whole app shares through static fields.
 */
package tsou.lib.base;

public class AppShareData {
	/** The signed-in user's id; "" while nobody is signed in. */
	public static String userId = "";
}
