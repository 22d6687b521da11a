/*
 * ImageView subclass that adds nothing beyond the context constructor.
 */
package cn.Renraria.junche;

import android.content.Context;
import android.widget.ImageView;

/******
 * 图片控件
 ******/
public class TI extends ImageView {

	public TI(Context context) {
		super(context);
	}
}
