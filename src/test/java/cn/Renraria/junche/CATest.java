/*
 * Tests the favourites grid: two PNGs of known widths are saved, CA is opened from IA's collect
 * button, then the grid order, the position sent on tap, NA's picture and CA closing once the
 * folder empties are checked.
 */
package cn.Renraria.junche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

public class CATest extends AppTest {

	ActivityController<CA> controller;
	CA ca;
	GridView grid;

	static void save(String name, int width) throws Exception {
		try (FileOutputStream out = new FileOutputStream(new File(CT.SAVE_PATH, name))) {
			// Only the width is read back later, so it identifies each file.
			Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
		}
	}

	//收藏两张图,从图片主页面打开收藏夹
	@Before
	public void open() throws Exception {
		new File(CT.SAVE_PATH).mkdir();
		// Writing z first makes the sorted order, a.png (10 wide) then z.png (20 wide), differ
		// from write order.
		save("z.png", 20);
		save("a.png", 10);
		IA ia = Robolectric.setupActivity(IA.class);
		ia.findViewById(R.id.layout_collect).performClick();
		controller = next(ia, CA.class);
		ca = controller.get();
		grid = ca.findViewById(R.id.grid_view);
	}

	@Test
	public void listsSavedPicturesAndClosesWhenEmpty() {
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(10, width(grid.getAdapter().getView(0, null, grid)));
		assertEquals(20, width(grid.getAdapter().getView(1, null, grid)));
		assertAd(ca);
		grid.performItemClick(null, 1, 1);
		assertEquals(1, shadowOf(ca).getNextStartedActivity().getIntExtra("position", -1));
		emptyCollection();
		// Pause and resume rerun CA's resume path with no folder; the test expects CA to finish.
		controller.pause().resume();
		assertTrue(ca.isFinishing());
	}

	@Test
	public void tapShowsThatSavedPicture() {
		grid.performItemClick(null, 1, 1);
		NA na = next(ca, NA.class).get();
		assertEquals(20, width(((ViewGroup) na.findViewById(android.R.id.content)).getChildAt(0)));
	}
}
