/*
 * Fills the image tiles of a single fixed container with channel logos in child order. Each
 * XImageView child takes the next channel, stores it as its tag for clicks and registers this view
 * as the click listener.
 */
package tsou.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tsou.activity.meilixishuangbanna.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class MyLineView1 extends BaseView {

	private LinearLayout mMetroContainer;


	public MyLineView1(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.line_item1, null);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		List<ChannelBean> list = sArray(result.list);

		mMetroContainer = (LinearLayout) mContainer.findViewById(R.id.container);
		if (mMetroContainer != null) {
			int j=0;
			ImageView v;
			for (int i = 0; i < mMetroContainer.getChildCount(); i++) {
				v = (ImageView) mMetroContainer.getChildAt(i);
				// Tiles beyond the list length keep their layout image; list items beyond the tile
				// count are not shown.
				if(v instanceof  XImageView && j < list.size()){
					((XImageView) v).setImageURL(list.get(j).getLogo(), true);
					v.setTag(list.get(j));
					v.setOnClickListener(this);
					j++;
				}
			}
		}
	}
}
