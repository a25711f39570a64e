/*
 * Lays out a page from an advert banner and a line of channel tiles. Attaching data adds the
 * banner and a factory-built line to one container, then passes the list tail, from
 * TsouConfig.LINE_DATA_END on, to a MyLineView1 in a second container. The banner is sized from
 * the screen width less the content container's horizontal padding and margins, then loaded
 * asynchronously; display options from TsouConfig are applied only when loading succeeds.
 */
package tsou.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.meilixishuangbanna.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.UIFactory;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;

public class OtherView extends BaseView {
	public LinearLayout ll_item, ll_item1, content;
	public RelativeLayout rl_title;
	public UIFactory mUiFactory;
	public List<ChannelBean> channelBeans = new ArrayList<ChannelBean>();
	
	public OtherView(Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		mUiFactory = new UIFactory(mContext);
		mContainer = inflate(R.layout.other_layout, null);
		ll_item = (LinearLayout) mContainer.findViewById(R.id.llItem);
		ll_item1 = (LinearLayout) mContainer.findViewById(R.id.llItem1);
		content = (LinearLayout) mContainer.findViewById(R.id.content);
		rl_title = (RelativeLayout) mContainer.findViewById(R.id.header_title);
		// Title height is 100 units scaled by the width ratio in AppStart.scaleRate_W.
		rl_title.getLayoutParams().height = (int) (100.0 * AppStart.scaleRate_W);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// Each attach appends new views rather than replacing earlier ones.
		ll_item.addView(typeAD());
		ll_item.addView(mUiFactory.typeLine());
		// Items before TsouConfig.LINE_DATA_END are skipped; a shorter list leaves the line empty.
		ll_item1.addView(typeLine1(result.list.subList(Math.min(TsouConfig.LINE_DATA_END, result.list.size()), result.list.size())));
	}
	/** 返回线列表 */
	public View typeLine1(List<? extends TsouBean> list) throws Exception {
		// Wraps the list in a fresh AsyncResult and hands it to a MyLineView1, returning that
		// view's root.
		BaseView view = new MyLineView1(mContext);
		final AsyncResult<TsouBean> result = new AsyncResult<TsouBean>();
		result.list = sArray(list);
		view.setDataSource(result);
		return view.getView();
	}
	
	public View typeAD() throws Exception {
		// The configured class must have a Context constructor and extend ADLayout; reflection
		// failures propagate to the caller.
		final ADLayout adLayout = (ADLayout) TsouConfig.VIEW_AD_LAYOUT.getConstructor(Context.class).newInstance(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		ViewGroup.MarginLayoutParams marginParam = null;
		if (content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			marginParam = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
		}
		Log.i("dong", "typeAd : " + (content.getPaddingLeft()+content.getPaddingRight()+marginParam.leftMargin+marginParam.rightMargin));
		// MY_AD_HEIGHT is set to the horizontal padding-plus-margin sum of content, the same inset
		// subtracted below.
		TsouConfig.MY_AD_HEIGHT =  content.getPaddingLeft()+content.getPaddingRight()+marginParam.leftMargin+marginParam.rightMargin;
		// Example: screen width 720 with a total inset of 20 gives a 700-wide banner, and its
		// height is 360, half the full screen width.
		params.width = StaticConstant.sWidth - (content.getPaddingLeft() + content.getPaddingRight() + marginParam.leftMargin + marginParam.rightMargin);
		params.height = StaticConstant.sWidth / 2;
		adLayout.setLayoutParams(params);
		mCommonAsyncTask.taskInitAD(adLayout, null,
				new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status,
							AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
						// Nothing is adjusted unless the load succeeds; auto-scroll is independent
						// of AD_COMPATIBLE.
						if (status == AsyncResult.ResultType.SUCCESS) {
							if (TsouConfig.AD_COMPATIBLE) {
								if (TsouConfig.AD_HAS_TITLE == false) {
									adLayout.hideTitle();
								}
								if (TsouConfig.AD_HAS_POINTS == false) {
									adLayout.hidePoint();
								}
								if (TsouConfig.AD_NAV_ABLE) {
									adLayout.openNavigator();
								}
								// Gravity is changed on the point layout's existing FrameLayout
								// parameters object in place.
								FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
								params.gravity = TsouConfig.AD_POINTS_POSITION;
							}
							if (TsouConfig.AD_AUTO_SCROLL) {
								adLayout.openAutoScroll();
							}
						}
					}
				});
		return adLayout;
	}
}
