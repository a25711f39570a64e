/*
 * Sizes views from the 640-pixel design using the launcher's scale.
 */
package tsou.lib.util;

import android.view.View;
import android.widget.FrameLayout;

import tsou.lib.activity.AppStart;

public class UIResize {

	/** Gives the view FrameLayout params of w x h, scaled by AppStart.scaleRate_W. */
	public static void setFrameResizeUI1(View view, int w, int h) {
		// For example, 200x100 at a scale of 0.5 becomes 100x50, and the cast drops any fraction.
		// The params are FrameLayout's, so they suit a FrameLayout parent.
		view.setLayoutParams(new FrameLayout.LayoutParams((int) (w * AppStart.scaleRate_W),
				(int) (h * AppStart.scaleRate_W)));
	}
}
