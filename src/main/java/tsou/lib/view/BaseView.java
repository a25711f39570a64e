/*
 * Serves as the template for the home page's sections. The constructor calls initView, which
 * builds mContainer; later, setDataSource passes a loaded result to onDataAttached. Any exception
 * thrown while binding is logged rather than rethrown, so one section's bad data leaves the others
 * bound. A view whose tag is a ChannelBean and whose click listener is this object opens that
 * bean's url when tapped.
 */
package tsou.lib.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.CommonAsyncTask;

/**
 * Base of the home page's views. A tap on a view tagged with a channel opens its link.
 */
public abstract class BaseView implements View.OnClickListener {
	protected static final int GONE = View.GONE;
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask = new CommonAsyncTask();

	public BaseView(Context context) {
		mContext = context;
		// initView runs inside this constructor, before any subclass field initializers run, so it
		// must not rely on them.
		initView();
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	protected void onInitData(Bundle b) {
	}

	protected View inflate(int layout, ViewGroup root) {
		return LayoutInflater.from(mContext).inflate(layout, root);
	}

	/**
	 * This unchecked cast only changes the list's type; each element is checked only when it is
	 * read.
	 */
	@SuppressWarnings("unchecked")
	protected <T> List<T> sArray(List<?> list) {
		return (List<T>) list;
	}

	public void setDataSource(AsyncResult<? extends TsouBean> result) {
		try {
			onDataAttached(result);
		} catch (Exception e) {
			Log.e("BaseView", "binding failed", e);
		}
	}

	public View getView() {
		return mContainer;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a ChannelBean: a different tag, or a missing one, makes this line fail.
		ChannelBean bean = (ChannelBean) v.getTag();
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
	}
}
