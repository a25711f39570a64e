/*
 * Shows one ad at a time from a list. setData stores the list, builds one 12x12 point per ad and
 * shows the first ad. show switches the picture, the title and the point colours together and
 * records mCurrent. Both the tap handler, which opens the ad on screen, and the auto-scroll loop,
 * which advances from it, read mCurrent. setData must run before any tap or the first auto-scroll
 * tick, since both read mAds.
 */
package tsou.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.lib.bean.ADBean;

/**
 * The ad banner: the current ad's picture and title over it, and a row of points, one per ad,
 * the current one white.
 */
public class ADLayout extends FrameLayout implements View.OnClickListener {
	private XImageView mPicture;
	private TextView mTitle;
	private LinearLayout mPoints;
	private List<ADBean> mAds;
	/**
	 * The index into mAds of the ad now on screen.
	 */
	private int mCurrent;

	public ADLayout(Context context) {
		super(context);
		mPicture = new XImageView(context);
		mPicture.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(mPicture);
		mTitle = new TextView(context);
		mTitle.setTextColor(Color.WHITE);
		mTitle.setBackgroundColor(0x99000000);
		// The title spans the full width at its own height and sits at the bottom, over the
		// picture; 0x99000000 is a translucent black.
		addView(mTitle, new LayoutParams(-1, -2, Gravity.BOTTOM));
		mPoints = new LinearLayout(context);
		addView(mPoints, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	public void setData(List<ADBean> ads) {
		mAds = ads;
		// Points are added in list order, so point i belongs to ad i.
		for (int i = 0; i < ads.size(); i++) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(6, 6, 6, 6);
			mPoints.addView(new View(getContext()), params);
		}
		show(0);
	}

	private void show(int index) {
		mCurrent = index;
		// Passing true keeps the bitmap in XImageView's shared cache, so later cycles show it
		// without downloading it again.
		mPicture.setImageURL(mAds.get(index).getLogo(), true);
		mTitle.setText(mAds.get(index).getTitle());
		for (int i = 0; i < mPoints.getChildCount(); i++) {
			// For example, with 3 ads and index 1 the points are grey, white, grey.
			mPoints.getChildAt(i).setBackgroundColor(i == index ? Color.WHITE : Color.GRAY);
		}
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	public LinearLayout getADPointLayout() {
		return mPoints;
	}

	/** Makes a tap on the banner open the current ad's link. */
	public void openNavigator() {
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mAds.get(mCurrent).getUrl())));
	}

	/** Moves to the next ad every four seconds. */
	public void openAutoScroll() {
		// Handler() binds to the calling thread's looper, so the ticks run on whichever thread
		// calls this method.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// With 3 ads the index runs 0, 1, 2, 0 and so on; the modulus wraps it after the
				// last ad.
				show((mCurrent + 1) % mAds.size());
				// Reposting this runnable repeats the step every 4000 ms, with no stop.
				handler.postDelayed(this, 4000);
			}
		}, 4000);
	}
}
