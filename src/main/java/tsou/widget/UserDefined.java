/*
 * A metro tile that inflates the user_defined layout into itself, so the layout's children belong
 * to this frame and can be found by id. It has only the AttributeSet constructor, the one that XML
 * inflation calls.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import tsou.activity.meilixishuangbanna.ui.R;

/**
 * A metro tile: a picture (user_defined_iv) with its title (user_defined_tv) over it.
 */
public class UserDefined extends FrameLayout {

	public UserDefined(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.user_defined, this);
	}
}
