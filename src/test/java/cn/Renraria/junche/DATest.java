/*
 * Tests DA, the picture detail screen, opened with position 1 as for the second picture: the shown
 * width, dragging the image, setting the wallpaper, saving once as PNG, and failing without
 * storage or with a file blocking the folder path.
 */
package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

public class DATest extends AppTest {

	DA da;
	File saved;

	//图片主页面点第二张图时的 Intent
	@Before
	public void open() {
		// Mounted is the baseline; the failure test switches it off to reach the no-SD-card toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		da = Robolectric.buildActivity(DA.class, new Intent().putExtra("position", 1)).setup().get();
		// The test expects position 1 to be saved under this name.
		saved = new File(CT.SAVE_PATH, "car2.png");
	}

	void click(int id) {
		da.findViewById(id).performClick();
	}

	@Test
	public void showsPictureAndFollowsFinger() {
		View image = ((ViewGroup) da.findViewById(R.id.image_layout)).getChildAt(0);
		assertEquals(280, width(image));
		assertAd(da);
		int left = image.getLeft(), top = image.getTop();
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 25, 0));
		// A move from (10,10) to (40,25) should shift the view by (30,15) without resizing it.
		assertEquals(left + 30, image.getLeft());
		assertEquals(top + 15, image.getTop());
		assertEquals(280, image.getWidth());
	}

	@Test
	public void setsPictureAsWallpaper() throws Exception {
		assertSetsWallpaper(da.findViewById(R.id.text_paper), 280);
	}

	@Test
	public void collectsPictureOnceAsPng() throws Exception {
		click(R.id.text_collect);
		waitFor(() -> toasted(R.string.save_successful));
		assertTrue(ShadowToast.showedToast(da.getString(R.string.saving)));
		assertEquals(280, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		// PNG files begin with byte 0x89 followed by the ASCII letters PNG, so bytes 1 to 3
		// confirm the format.
		assertEquals("PNG", new String(Files.readAllBytes(saved.toPath()), 1, 3, "US-ASCII"));
		//再收藏一次:提示已存在,不再写文件
		try (FileWriter writer = new FileWriter(saved)) {
			writer.write("x");
		}
		click(R.id.text_collect);
		assertTrue(toasted(R.string.image_exist));
		// The pause gives any background save time to run; the one-byte marker must stay
		// untouched.
		Thread.sleep(200);
		assertEquals(1, saved.length());
	}

	@Test
	public void collectFailsWithoutStorageOrFolder() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		click(R.id.text_collect);
		assertTrue(toasted(R.string.no_sdcard));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		//car_exp 是个文件而不是文件夹
		new File(CT.SAVE_PATH).createNewFile();
		click(R.id.text_collect);
		waitFor(() -> toasted(R.string.save_failed));
		assertFalse(saved.exists());
	}
}
