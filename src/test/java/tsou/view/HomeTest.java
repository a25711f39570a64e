/*
 * Drives the home page under Robolectric with SERVER_URL pointed at a local directory, so every
 * load reads files through file: URLs. Each test builds views and binds slices of the stub channel
 * list, either directly through bind or through the real background load. It then settles the main
 * looper before checking views found by id and child index. Tests that change static config
 * restore it afterwards.
 */
package tsou.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.meilixishuangbanna.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;

/**
 * Tests of the home page's views and start, with the content server pointed at stubs/server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * A plain Activity gives context to the views built directly and records the intents that the
	 * tap tests start.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).get();
	private List<ChannelBean> channels;

	@Before
	public void pointAtStubServer() throws Exception {
		// A directory URI ends in a slash, so paths such as channel resolve inside that directory.
		TsouConfig.SERVER_URL = new File("stubs/server").toURI().toString();
		// Reads the same file the launcher loads, so each test knows what every view should show.
		channels = new Gson().fromJson(new FileReader("stubs/server/channel"),
				new TypeToken<List<ChannelBean>>() {
				}.getType());
	}

	private View bind(BaseView view, int n) {
		AsyncResult<ChannelBean> result = new AsyncResult<ChannelBean>();
		// subList shows the first n channels, and an n past the list's size throws.
		result.list = channels.subList(0, n);
		view.setDataSource(result);
		return view.getView();
	}

	private static View child(View view, int id, int index) {
		return ((ViewGroup) view.findViewById(id)).getChildAt(index);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Lets the background loads end and runs what they hand to the main thread. */
	private static void settle() throws InterruptedException {
		// 100 rounds of 20 ms give the background threads about two seconds, and each round idles
		// the main looper so posted results run soon after they arrive.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void startShowsTheHomePageWithTheLoadedChannels() throws Exception {
		View window = Robolectric.buildActivity(AppStart.class).setup().get().getWindow().getDecorView();
		settle();
		// The test expects a 320-pixel-wide screen, and 320 / 640 is 0.5.
		assertEquals(0.5f, AppStart.scaleRate_W, 0);
		for (int i = 0; i < channels.size(); i++) {
			assertEquals(channels.get(i).getTitle(), text(child(window, R.id.container, i).findViewById(R.id.user_defined_tv)));
		}
		// Goes from container1 up two parents to the page column, whose third child is the line
		// view, in the order onCreate adds the views.
		View line = ((ViewGroup) window.findViewById(R.id.container1).getParent().getParent()).getChildAt(2);
		assertEquals(channels.get(0).getUrl(), ((ChannelBean) child(line, R.id.container, 0).getTag()).getUrl());
		// Child 1 of the banner is its title TextView, the second view ADLayout's constructor
		// adds.
		assertEquals("Spring festival", text(((ADLayout) child(window, R.id.llItem, 0)).getChildAt(1)));
	}

	@Test
	public void headerTellsWhetherAUserIsSignedIn() {
		MainHomeTitleView header = new MainHomeTitleView(activity);
		assertEquals("Home", text(header.getView()));
		assertFalse(header.isSignedIn());
		// A non-empty id counts as signed in; resetting it afterwards keeps the static value from
		// leaking into later tests.
		AppShareData.userId = "42";
		assertTrue(header.isSignedIn());
		AppShareData.userId = "";
	}

	@Test
	public void metroTilesTakeTheChannelsInOrder() {
		View metro = bind(new MyMetroView(activity), 3);
		for (int i = 0; i < 3; i++) {
			// Tile i is expected to use the drawable id classify1 + i.
			assertTile(child(metro, R.id.container, i), i, R.drawable.classify1 + i);
		}
		View eight = bind(new MyMetroView(activity), 8);
		// With eight channels the first container is hidden and the tiles start in container1,
		// where the first tile uses classify2.
		assertEquals(View.GONE, eight.findViewById(R.id.container).getVisibility());
		assertTile(child(eight, R.id.container1, 0), 0, R.drawable.classify2);
	}

	private void assertTile(View tile, int index, int drawable) {
		ImageView picture = (ImageView) tile.findViewById(R.id.user_defined_iv);
		assertEquals(channels.get(index).getTitle(), text(tile.findViewById(R.id.user_defined_tv)));
		assertEquals(drawable, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(channels.get(index), picture.getTag());
	}

	@Test
	public void lineRowsShowTheChannelsLogos() throws Exception {
		View one = bind(new MyLineView(activity), 1);
		View three = bind(new MyLineView(activity), 3);
		View two = bind(new MyLineView1(activity), 2);
		// A single settle lets all three rows' picture downloads finish.
		settle();
		// A single channel hides container and is placed in container1 instead.
		assertEquals(View.GONE, one.findViewById(R.id.container).getVisibility());
		assertSlots(one, R.id.container1, 1);
		assertSlots(three, R.id.container, 3);
		assertSlots(two, R.id.container, 2);
	}

	private void assertSlots(View row, int id, int count) {
		for (int i = 0; i < count; i++) {
			ImageView slot = (ImageView) child(row, id, i);
			assertEquals(channels.get(i), slot.getTag());
			assertNotNull(slot.getDrawable());
		}
	}

	@Test
	public void tapOpensTheChannelsLink() {
		// Tapping slot 1 should start a VIEW intent carrying channel 1's url.
		child(bind(new MyLineView(activity), 3), R.id.container, 1).performClick();
		assertEquals(channels.get(1).getUrl(), shadowOf(activity).getNextStartedActivity().getDataString());
	}

	/** Fills the other page, lets its ads load and returns its banner. */
	private ADLayout banner(OtherView page) throws Exception {
		bind(page, channels.size());
		settle();
		return (ADLayout) page.ll_item.getChildAt(0);
	}

	@Test
	public void otherPageShowsTheBannerTheDividerAndTheLaterChannels() throws Exception {
		OtherView page = new OtherView(activity);
		ADLayout banner = banner(page);
		assertEquals("Spring festival", text(banner.getChildAt(1)));
		assertNotNull(((ImageView) banner.getChildAt(0)).getDrawable());
		assertEquals(3, banner.getADPointLayout().getChildCount());
		// Child 1 of ll_item is the divider, 2 pixels high, as typeLine makes it.
		assertEquals(2, page.ll_item.getChildAt(1).getLayoutParams().height);
		// The later row starts at channel LINE_DATA_END, which is 3 by default.
		assertEquals(channels.get(TsouConfig.LINE_DATA_END), child(page.ll_item1, R.id.container, 0).getTag());
		// Binding again with two channels must leave ll_item1 with exactly two children.
		bind(page, 2);
		settle();
		assertEquals(2, page.ll_item1.getChildCount());
	}

	@Test
	public void bannerBranches() throws Exception {
		// A directory that doesn't exist makes every load fail, so the banner gets no data: its
		// title stays empty and no click listener is set.
		TsouConfig.SERVER_URL = "file:/nonexistent/";
		ADLayout failed = banner(new OtherView(activity));
		assertEquals("", text(failed.getChildAt(1)));
		assertFalse(failed.hasOnClickListeners());

		pointAtStubServer();
		// This is turned off only while the page is built and is restored at once for the other
		// tests.
		TsouConfig.AD_HAS_TITLE = false;
		ADLayout banner = banner(new OtherView(activity));
		TsouConfig.AD_HAS_TITLE = true;
		assertEquals(View.GONE, banner.getChildAt(1).getVisibility());
		// Five seconds pass the 4000 ms auto-scroll delay once, which moves the banner to the
		// second ad.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("River cruise", text(banner.getChildAt(1)));
		// The tap opens the ad now on screen, which is the second one.
		banner.performClick();
		assertEquals("http://localhost:8080/ad2", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
