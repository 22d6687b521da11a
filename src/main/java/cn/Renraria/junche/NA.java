/*
 * Shows one saved picture full-screen in a TI, chosen by the "position" extra as an index into the
 * saved folder's name-sorted files.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/******
 * 收藏图片详细页面
 ******/
public class NA extends Activity {

	private TI touchImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int position = getIntent().getIntExtra("position", 0);
		touchImageView = new TI(this);
		// A missing extra means index 0; an index past the current file count throws
		// IndexOutOfBoundsException.
		touchImageView.setImageBitmap(BitmapFactory.decodeFile(UTS.getFilesPath(CT.SAVE_PATH).get(position)));
		setContentView(touchImageView);
	}
}
