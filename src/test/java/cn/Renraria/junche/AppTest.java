/*
 * Base for the Robolectric tests: before each test it deletes the saved-pictures folder and
 * recreates only its parent. Static helpers follow a started Intent into the next activity, check
 * the ad banner, pump the main looper until background results arrive, and compare toasts and
 * bitmap widths, including the wallpaper's.
 */
package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/******
 * 测试共用的步骤
 ******/
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	//CT.SAVE_PATH 在各测试间不变:每个测试从空的收藏夹开始
	@Before
	public void emptyCollection() {
		File dir = new File(CT.SAVE_PATH);
		File[] files = dir.listFiles();
		// listFiles gives null when the folder is missing, which the loop guard covers; only
		// direct entries are deleted.
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		dir.delete();
		// Leaving the folder absent but its parent present lets tests see the no-folder case and
		// still create it with mkdir.
		dir.getParentFile().mkdirs();
	}

	//按程序发出的 Intent 打开下一个页面
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume with the captured Intent, so its extras reach
		// onCreate.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	//广告横幅在 ll_ad 里
	static void assertAd(Activity activity) {
		assertTrue(((ViewGroup) activity.findViewById(R.id.ll_ad)).getChildAt(0) instanceof AdView);
	}

	//等后台线程的消息到达主线程
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about ten seconds, each draining posted main-thread messages.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	//最近的提示是不是这个字符串
	static boolean toasted(int id) {
		return RuntimeEnvironment.getApplication().getString(id).equals(ShadowToast.getTextOfLatestToast());
	}

	//图片控件里图片的宽
	static int width(View view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getWidth();
	}

	//点击后提示正在设置,然后壁纸是这个宽的图
	static void assertSetsWallpaper(View button, int width) throws InterruptedException {
		button.performClick();
		assertTrue(toasted(R.string.paper_setting));
		waitFor(() -> toasted(R.string.paper_setting_successful));
		assertEquals(width, shadowOf(WallpaperManager.getInstance(button.getContext()))
				.getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
	}
}
