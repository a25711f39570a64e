/*
 * Shows the main home title bar from its layout and reports whether a user is signed in; attached
 * data is ignored.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.meilixishuangbanna.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {

	public MainHomeTitleView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
	}

	public boolean isSignedIn() {
		// True only when AppShareData.userId is non-empty; a null userId would throw here instead
		// of returning false.
		if (!AppShareData.userId.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		
	}
}
