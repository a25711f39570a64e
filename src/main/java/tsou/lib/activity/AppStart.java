/*
 * Builds the home page and fills it once the channel list has loaded. onCreate first records the
 * screen width and its scale against the 640-pixel design, because the views built right after it
 * may size themselves with that scale. It then stacks the four views' roots in a vertical column
 * inside a ScrollView and starts the channel load. On success every view binds the same result; on
 * failure the views keep whatever they showed before any data arrived.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.view.BaseView;
import tsou.view.MainHomeTitleView;
import tsou.view.MyLineView;
import tsou.view.MyMetroView;
import tsou.view.OtherView;

/**
 * The launcher: shows the home page and fills it with the channels from the content server.
 */
public class AppStart extends Activity {
	/** The screen width over the 640-pixel design width that the views are laid out for. */
	public static float scaleRate_W = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;
		// A 320-pixel-wide screen gives 320 / 640 = 0.5, the value the start test expects.
		scaleRate_W = StaticConstant.sWidth / 640f;
		final BaseView[] views = { new MainHomeTitleView(this), new MyMetroView(this),
				new MyLineView(this), new OtherView(this) };
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		for (BaseView view : views) {
			page.addView(view.getView());
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);
		// The listener runs on the main thread, so the views can be touched directly; views is
		// final so that the inner class can reach it.
		new CommonAsyncTask().load("channel", ChannelBean.class,
				new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
					@Override
					public void onResult(AsyncResult.ResultType status,
							AsyncResult<ChannelBean> result, Async.LoadedFrom loadedFrom) {
						if (status == AsyncResult.ResultType.SUCCESS) {
							for (BaseView view : views) {
								view.setDataSource(result);
							}
						}
					}
				});
	}
}
