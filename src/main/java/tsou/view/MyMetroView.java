/*
 * Builds a metro grid of channel tiles from a layout with two alternative containers. The list
 * size picks the container, then a depth-first walk finds every UserDefined tile and binds the
 * next channel to it. A shared counter p links the walk to the binding: it chooses both the
 * channel and the drawable name, resource and size for each tile.
 */
package tsou.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import tsou.activity.meilixishuangbanna.ui.R;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.UIResize;
import tsou.lib.view.BaseView;
import tsou.widget.UserDefined;
import tsou.widget.XImageView;

public class MyMetroView extends BaseView {
	private List<ChannelBean> channelBeans;
	private ViewGroup mMetroContainer;
	/**
	 * Index of the next channel to bind; it is not reset here, so a second attach continues from
	 * its last value.
	 */
	int p = 0;
	

	public MyMetroView(Context context) {
		super(context);
	}

	@Override
	protected void onInitData(Bundle b) {
		super.onInitData(b);
	}

	@Override
	protected void initView() {
		mContainer = inflate(R.layout.metro, null);
		mContainer
		.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		channelBeans = (List<ChannelBean>) result.list;
		// Exactly eight channels select container1, whose images are numbered one higher; any
		// other count selects container.
		if (channelBeans.size() == 8) {
			mMetroContainer = (ViewGroup) mContainer
					.findViewById(R.id.container1);
			mContainer.findViewById(R.id.container).setVisibility(GONE);
		} else {
			mMetroContainer = (ViewGroup) mContainer
					.findViewById(R.id.container);
			mContainer.findViewById(R.id.container1).setVisibility(GONE);
		}
		ergodicView(mMetroContainer);
	}

	/**
	 * Walks children in order, binding UserDefined tiles directly and recursing into other
	 * ViewGroups, so tiles are numbered in depth-first layout order.
	 */
	private void ergodicView(ViewGroup vg) {
					for (int i = 0; i < vg.getChildCount(); i++) {
						// 递归
						if (vg.getChildAt(i) instanceof UserDefined) {
							UserDefined grandChild = (UserDefined) vg
									.getChildAt(i);
							// The tile's own tag is the counter value before binding, so its
							// position survives even though the inner views are later tagged with
							// the bean.
							grandChild.setTag(p);
							initChildView(grandChild);
						} else if (vg.getChildAt(i) instanceof ViewGroup) {
							ergodicView((ViewGroup) vg.getChildAt(i));
						}
					}
	}

	private void initChildView(UserDefined grandChild) {
		int id;
		grandChild.setBackgroundColor(Color.TRANSPARENT);
		XImageView iv = (XImageView) grandChild
				.findViewById(R.id.user_defined_iv);
		TextView tv = (TextView) grandChild
				.findViewById(R.id.user_defined_tv);
		if (TsouConfig.METRO_HAS_TEXT_SHOW == false) {
			tv.setVisibility(View.GONE);
		} 
		// Tiles beyond the list keep their layout content and do not advance p.
		if (p < channelBeans.size()) {
			ChannelBean bean = channelBeans.get(p);
			tv.setText(bean.getTitle());
			// Example: with eight beans, p = 0 loads drawable "classify2" and, since 2 is in {2,
			// 6, 9}, sizes it 412x180; with another count, p = 0 loads "classify1" at 204x180.
			if (channelBeans.size() == 8) {
				id = mContext.getResources().getIdentifier(
						"classify" + (p + 2), "drawable",
						mContext.getPackageName());
				iv.setImageResource(id);
				if (p + 2 == 3 || p + 2 == 5 || p + 2 == 7 || p + 2 == 8) {
					UIResize.setFrameResizeUI1(iv, 204, 180);
				}
				if (p + 2 == 2 || p + 2 == 6 || p + 2 == 9) {
					UIResize.setFrameResizeUI1(iv, 412, 180);
				}
				if (p + 2 == 4) {
					UIResize.setFrameResizeUI1(iv, 200, 180);
				}
			} else {
				id = mContext.getResources().getIdentifier(
						"classify" + (p + 1), "drawable",
						mContext.getPackageName());
				iv.setImageResource(id);
				if (p + 1 == 1 || p + 1 == 3 || p + 1 == 5 || p + 1 == 7
						|| p + 1 == 8) {
					UIResize.setFrameResizeUI1(iv, 204, 180);
				}
				if (p + 1 == 2 || p + 1 == 6 || p + 1 == 9) {
					UIResize.setFrameResizeUI1(iv, 412, 180);
				}
				if (p + 1 == 4) {
					UIResize.setFrameResizeUI1(iv, 200, 180);
				}
			}

			iv.setBackgroundColor(Color.TRANSPARENT);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnClickListener(this);
			tv.setOnClickListener(this);
			iv.setTag(bean);
			tv.setTag(bean);
			// Incremented only after a successful bind, which keeps channel order aligned with
			// tile order.
			p++;
		}
	}
}
