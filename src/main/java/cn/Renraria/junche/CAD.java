/*
 * Grid adapter over a list of image file paths: each cell is an ImageView showing the file at that
 * position, decoded from disk, and a recycled ImageView is reused when the grid passes one in.
 */
package cn.Renraria.junche;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/******
 * 收藏夹适配器
 ******/
public class CAD extends BaseAdapter {

	private Context context;
	private ArrayList<String> images;

	public CAD(Context context, ArrayList<String> images) {
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		// Decodes full size on every call without caching; a path that fails to decode gives null
		// and leaves the cell empty.
		imageView.setImageBitmap(BitmapFactory.decodeFile(images.get(position)));
		return imageView;
	}
}
