/*
 * Shows one full-size image from the assets big folder, chosen by the position extra, and lets the
 * user drag it, set it as wallpaper, or save it as a PNG into the shared save folder. Both actions
 * run on a worker thread that only posts CT status codes to the handler, which turns each code
 * into a toast on the main thread. The bitmap and file name set in onCreate are read later by
 * those threads, so loading must complete there before either button is used.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/******
 * 详细页面
 ******/
public class DA extends Activity implements View.OnClickListener {

	private LinearLayout imageLayout;
	private ImageView imageView;
	private Bitmap bitmap;
	private TextView paperText, collectText;
	private TI touchImageView;
	private String[] images;
	private int position;
	private String fileName;
	private boolean savebl;
	
	//AD
    private LinearLayout adLayout;
	private AdView adView;
 	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		// Defaults to 0, the first asset, when the extra is missing.
		position = getIntent().getIntExtra("position", 0);
		
			try {
				// The index is resolved against this screen's own listing of big, so it names the
				// image the caller meant only when both listings come back in the same order.
				images = getAssets().list("big");
				fileName = images[position];
				bitmap = BitmapFactory.decodeStream(getAssets().open("big" + "/" + images[position]));
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		
			imageLayout = (LinearLayout) findViewById(R.id.image_layout);
			Log.d("debug", bitmap.getWidth() + " " + bitmap.getHeight());
			imageView = new ImageView(this);
			imageView.setImageBitmap(bitmap);
			imageView.setOnTouchListener(movingEventListener);
			// The view is sized to the bitmap's own pixel width and height, so a large image
			// extends past the layout and is revealed by dragging.
			imageView.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
			imageLayout.addView(imageView);
		
		
		paperText = (TextView) findViewById(R.id.text_paper);
		paperText.setOnClickListener(this);
		
		collectText = (TextView) findViewById(R.id.text_collect);
		collectText.setOnClickListener(this);
		
		initAd();
	}
	
	//ad
	private void initAd(){
		adView = new AdView(this);
		adView.setAdUnitId(CT.key);
		adView.setAdSize(AdSize.BANNER);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad);
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_paper:
			Toast.makeText(this, R.string.paper_setting, Toast.LENGTH_SHORT).show();
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// If no bitmap was decoded the thread ends without posting, so no result toast
					// appears.
					if(bitmap != null){
						try {
							setWallpaper(bitmap);
							handler.sendEmptyMessage(CT.PAPER_SETTING_OK);
						} catch (IOException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(CT.PAPER_SETTING_ERROR);
						}
					}
					
				}
			}).start();
			break;
		case R.id.text_collect:
			savebl = true;
			if(sdCardExist()){
				//如果文件已经存在
				if(UTS.fileExist(CT.SAVE_PATH + File.separator + fileName)){
					Toast.makeText(this, R.string.image_exist, Toast.LENGTH_SHORT).show();
					savebl = false;
				}else{
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							
							// SAVING is posted before any disk work so the user sees a toast while
							// the write runs.
							handler.sendEmptyMessage(CT.SAVING);
							File fileDir = new File(CT.SAVE_PATH);

							// mkdir creates only the last folder level; if it does not succeed,
							// opening the output stream below throws and the save is reported as
							// failed.
							if (!fileDir.exists()) {
								fileDir.mkdir();
							} else if (!fileDir.isDirectory()) {
								fileDir.mkdir();
							}
							File targetFile = new File(CT.SAVE_PATH, fileName);
							try {
								FileOutputStream outFile = new FileOutputStream(targetFile);
								// PNG is lossless, so compress ignores the quality argument of 0.
								bitmap.compress(Bitmap.CompressFormat.PNG, 0, outFile);
								outFile.close();
								handler.sendEmptyMessage(CT.SAVE_SUCCESSFUL);
								savebl = false;
							} catch (Exception e) {
								// Any failure, including one from compress or close, deletes the
								// partial file so the exists check above does not block a later
								// save.
								targetFile.delete();
								handler.sendEmptyMessage(CT.SAVE_FAILED);
								savebl = false;
							}
							
							
						}
					}).start();
				}
			}else{
				Toast.makeText(this, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
				savebl = false;
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Drags the view by shifting its layout bounds by the raw finger delta between events: down at
	 * x=100 then a move to x=130 gives dx=30, moving left and right by 30, and lastX becomes 130
	 * so the next move is measured from there.
	 */
	private View.OnTouchListener movingEventListener = new View.OnTouchListener() {

		int lastX;
		int lastY;

		public boolean onTouch(View v, MotionEvent ev) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = (int) ev.getRawX();
				lastY = (int) ev.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:
				int dx = (int) ev.getRawX() - lastX;
				int dy = (int) ev.getRawY() - lastY;

				int l = v.getLeft() + dx;
				int b = v.getBottom() + dy;
				int r = v.getRight() + dx;
				int t = v.getTop() + dy;
				v.layout(l, t, r, b);
				lastX = (int) ev.getRawX();
				lastY = (int) ev.getRawY();
				break;

			case MotionEvent.ACTION_UP:
				break;
			}
			// Returning true claims the gesture so the MOVE events keep arriving after DOWN.
			return true;
		}
	};
	
	/**
	 * Created during field initialization on the main thread, so handleMessage runs there and may
	 * show toasts; codes not listed are ignored.
	 */
	private Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			switch(msg.what){
			case CT.SAVING:
				Toast.makeText(DA.this, R.string.saving, Toast.LENGTH_SHORT).show();
				break;
			case CT.SAVE_SUCCESSFUL:
				Toast.makeText(DA.this, R.string.save_successful, Toast.LENGTH_SHORT).show();
				break;
			case CT.SAVE_FAILED:
				Toast.makeText(DA.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
				break;
			case CT.PAPER_SETTING_OK:
				Toast.makeText(DA.this, R.string.paper_setting_successful, Toast.LENGTH_LONG).show();
				break;
			case CT.PAPER_SETTING_ERROR:
				Toast.makeText(DA.this, R.string.paper_setting_error, Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	
	/**
	 * True only for MEDIA_MOUNTED, which means mounted with read and write access; read-only or
	 * removed storage counts as absent.
	 */
	private boolean sdCardExist(){
		String state;
		state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
			return true;
		}else{
			return false;
		}
	}
	
	

}
