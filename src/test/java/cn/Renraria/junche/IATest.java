/*
 * Tests IA, the main gallery: page count against assets/big, thumbnails from assets/small,
 * previous and next buttons with edge toasts, the page turn while dragging, the wallpaper button,
 * favourites guarded by saved files, the more-apps link with its chooser fallback, tapping into
 * DA, and back leading to MA.
 */
package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.Renraria.junche.p.JazzyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

public class IATest extends AppTest {

	IA ia;
	JazzyViewPager pager;

	@Before
	public void open() {
		ia = Robolectric.setupActivity(IA.class);
		pager = ia.findViewById(R.id.view_pager);
	}

	//第 position 页的图片控件
	View page(int position) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages lie one pager width plus a 30-pixel margin apart, so page n starts at n times
			// that stride, e.g. 700 for page 2 when the pager is 320 wide.
			if (pager.getChildAt(i).getLeft() == position * (pager.getWidth() + 30)) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page " + position);
	}

	void click(int id) {
		ia.findViewById(id).performClick();
	}

	@Test
	public void browsesPagesWithButtonsAndToasts() throws Exception {
		assertEquals(ia.getAssets().list("big").length, pager.getAdapter().getCount());
		//缩略图来自 assets/small
		assertEquals(120, width(page(0)));
		assertAd(ia);
		click(R.id.btn_pre);
		assertTrue(toasted(R.string.first_page));
		// Two taps reach page 2, where the last-page toast is expected, so the test assumes three
		// pictures; the third tap stays there.
		click(R.id.btn_next);
		click(R.id.btn_next);
		assertTrue(toasted(R.string.last_page));
		click(R.id.btn_next);
		assertEquals(2, pager.getCurrentItem());
		click(R.id.btn_pre);
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void swipingMovesPagesAndTurnsThem() {
		pager.beginFakeDrag();
		pager.fakeDragBy(-70);
		// A 70-pixel drag is this fraction of one stride; page 0 turns by 30 times it and page 1
		// by minus 30 times the rest.
		float offset = 70f / (pager.getWidth() + 30);
		assertEquals(30 * offset, page(0).getRotationY(), 0.01);
		assertEquals(-30 * (1 - offset), page(1).getRotationY(), 0.01);
		// 200 pixels in total, and the release is expected to settle on page 1.
		pager.fakeDragBy(-130);
		pager.endFakeDrag();
		assertEquals(1, pager.getCurrentItem());
		//翻页动画结束,页面放平
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Finishing the settle scroll calls onPageScrolled with offset 0, where JazzyViewPager
		// resets each tracked page's rotation to 0.
		pager.computeScroll();
		pager.computeScroll();
		assertEquals(0, page(0).getRotationY(), 0);
		assertEquals(0, page(1).getRotationY(), 0);
		pager.beginFakeDrag();
		// Dragging right from page 0 cannot go back, and IA is expected to toast first_page.
		pager.fakeDragBy(300);
		pager.endFakeDrag();
		assertEquals(0, pager.getCurrentItem());
		assertTrue(toasted(R.string.first_page));
	}

	@Test
	public void setsCurrentPictureAsWallpaper() throws Exception {
		click(R.id.btn_next);
		//第二张大图 280 宽
		assertSetsWallpaper(ia.findViewById(R.id.layout_paper), 280);
	}

	@Test
	public void opensCollectionOnlyWithSavedPictures() throws Exception {
		click(R.id.layout_collect);
		assertTrue(toasted(R.string.no_image));
		assertNull(shadowOf(ia).getNextStartedActivity());
		new File(CT.SAVE_PATH).mkdir();
		new File(CT.SAVE_PATH, "car1.png").createNewFile();
		click(R.id.layout_collect);
		next(ia, CA.class);
	}

	@Test
	public void moreAppsOpensMarketOrChooser() {
		click(R.id.layout_more);
		assertEquals("market://search?q=pub:SamplePublisher", shadowOf(ia).getNextStartedActivity().getDataString());
		//没有应用市场,只有系统的选择器
		shadowOf(ia.getApplication()).checkActivities(true);
		shadowOf(ia.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), new ResolveInfo());
		click(R.id.layout_more);
		Intent chooser = shadowOf(ia).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("http://market.android.com/search?q=pub:SamplePublisher",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
	}

	@Test
	public void tapOpensDetailOnThatPicture() {
		page(1).performClick();
		assertEquals(280, width(((ViewGroup) next(ia, DA.class).get().findViewById(R.id.image_layout)).getChildAt(0)));
	}

	@Test
	public void backOpensMainThenGalleryAgain() {
		// Back finishes IA and starts MA, whose single button reopens IA.
		ia.onBackPressed();
		assertTrue(ia.isFinishing());
		MA ma = next(ia, MA.class).get();
		((ViewGroup) ma.findViewById(android.R.id.content)).getChildAt(0).performClick();
		next(ma, IA.class);
	}
}
