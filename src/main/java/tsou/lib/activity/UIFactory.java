/*
 * Builds small views for one context.
 */
package tsou.lib.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class UIFactory {
	private Context mContext;

	public UIFactory(Context context) {
		mContext = context;
	}

	/** A thin divider line. */
	public View typeLine() {
		View line = new View(mContext);
		line.setBackgroundColor(Color.LTGRAY);
		// -1 is MATCH_PARENT, so the line spans its parent's width at a fixed height of 2 pixels,
		// which the other-page test checks.
		line.setLayoutParams(new LinearLayout.LayoutParams(-1, 2));
		return line;
	}
}
