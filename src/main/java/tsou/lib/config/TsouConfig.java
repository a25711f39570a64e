/*
 * Gathers static, mutable settings: the server base URL, metro text, the banner class, banner
 * features, the position of the points and sizes. Because these fields outlive any one use, tests
 * that change them must restore them.
 */
package tsou.lib.config;

import android.view.Gravity;

import tsou.widget.ADLayout;

public class TsouConfig {
	/** The content server's base URL; stubs/server stands in for it here. */
	public static String SERVER_URL = "http://localhost:8080/";
	public static boolean METRO_HAS_TEXT_SHOW = true;
	public static Class<?> VIEW_AD_LAYOUT = ADLayout.class;
	public static boolean AD_COMPATIBLE = true, AD_HAS_TITLE = true, AD_HAS_POINTS = true,
			AD_NAV_ABLE = true, AD_AUTO_SCROLL = true;
	/**
	 * Combines the two gravities with bitwise or to pin the points to the bottom-right corner.
	 */
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
	public static int MY_AD_HEIGHT;
	/** The other page's line row starts at this channel. */
	public static int LINE_DATA_END = 3;
}
