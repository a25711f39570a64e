/*
 * Fills a row of image tiles from a list of channels, picking between two row containers in the
 * inflated layout by list size. Each XImageView child in the chosen container, in child order,
 * takes the next channel's logo, keeps that channel as its tag and sends clicks to this view.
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

public class MyLineView extends BaseView {

	private LinearLayout mMetroContainer;


	public MyLineView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.line_item, null);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		List<ChannelBean> list = sArray(result.list);

		// A one-item list uses container1 and hides container; any other size, including zero,
		// uses container and hides container1.
		if(list.size() == 1){
			mMetroContainer = (LinearLayout) mContainer.findViewById(R.id.container1);
			mContainer.findViewById(R.id.container).setVisibility(GONE);
		}else{
			mMetroContainer = (LinearLayout) mContainer.findViewById(R.id.container);
			mContainer.findViewById(R.id.container1).setVisibility(GONE);
		}
		if (mMetroContainer != null) {
			int j=0;
			ImageView v;
			for (int i = 0; i < mMetroContainer.getChildCount(); i++) {
				v = (ImageView) mMetroContainer.getChildAt(i);
				// j advances only on filled XImageViews, so other child types are skipped and
				// extra tiles stay untouched once the list runs out.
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
