/*
 * Pages through every image listed under the assets big folder, showing the same-named file from
 * the small folder on each page and opening DA with that index on tap. currentPage is the shared
 * cursor: the page listener and the previous and next buttons both update it, and the wallpaper
 * action decodes the full-size image at that index. images must be listed before setupJazziness
 * builds the pager, and the pager must exist before initView attaches its listener, hence the
 * order in onCreate. Wallpaper results return through a handler using its own codes 1 and 0.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.Renraria.junche.p.JazzyViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/*****
 * 所有图片主页面
 *****/
public class IA extends Activity implements View.OnClickListener {
	
	private RelativeLayout colLayout, paperLayout, moreLayout;
	private JazzyViewPager viewPager;
	private MyPagerAdapter adapter;
	private Button preBtn, nextBtn;
	private int currentPage;
	private String[] images;

	//AD
    private LinearLayout adLayout;
	private AdView adView;

 	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	
			//从assets文件夹获取列表
			try {
				// An empty listing gives getCount 0 and so an empty pager.
				images = getAssets().list("big");
			} catch (IOException e) {
				e.printStackTrace();
			}
		
		
		setupJazziness(JazzyViewPager.TransitionEffect.Tablet);
		// currentPage is still 0 here, so the pager opens on the first image.
		viewPager.setCurrentItem(currentPage);
		
		//初始化控件
		initView();
		initAd();
	}
	
	
	/***
	 * //AD
	 */
	private void initAd(){
		adView = new AdView(this);
		adView.setAdUnitId(CT.key);
		adView.setAdSize(AdSize.BANNER);
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_ad);
		adLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	
	
	
	private void initView() {
		colLayout = (RelativeLayout) findViewById(R.id.layout_collect);
		paperLayout = (RelativeLayout) findViewById(R.id.layout_paper);
		moreLayout = (RelativeLayout) findViewById(R.id.layout_more);
		adLayout = (LinearLayout) findViewById(R.id.ll_ad);
		preBtn = (Button) findViewById(R.id.btn_pre);
		nextBtn = (Button) findViewById(R.id.btn_next);
		
		// Swipes reach this listener as well as button presses, keeping currentPage in step either
		// way; with 5 images the toasts fire on index 0 and 4, and with a single image only the
		// first-page toast shows because the checks are else-if.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				if(currentPage == 0){
					Toast.makeText(IA.this, R.string.first_page, Toast.LENGTH_SHORT).show();
				}else if(currentPage == images.length-1){
					Toast.makeText(IA.this, R.string.last_page, Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		colLayout.setOnClickListener(this);
		paperLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		preBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
	}

	private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		viewPager = (JazzyViewPager) findViewById(R.id.view_pager);
		// The effect is set before the adapter so pages are animated with it from the first
		// layout.
		viewPager.setTransitionEffect(effect);
		adapter = new MyPagerAdapter();
		viewPager.setAdapter(adapter);
		viewPager.setPageMargin(30);
	}


	@Override
	public void onClick(View v) {
		Intent intent;
		Intent marketIntent;
		switch(v.getId()){
			//打开收藏夹
			case R.id.layout_collect:
				// The folder is read on each tap, so images saved from DA since the last visit
				// count; with none saved the toast is shown instead of opening CA, which would
				// close itself at once on its own empty check.
				List<String> imagesList = new ArrayList<String>();
				imagesList.addAll(UTS.getFilesPath(CT.SAVE_PATH));
				if(imagesList.size()>0){
					intent = new Intent(this, CA.class);
					startActivity(intent);
				}else{
					Toast.makeText(this, R.string.no_image, Toast.LENGTH_SHORT).show();
				}
			break;
			case R.id.layout_paper:
				Toast.makeText(this, R.string.paper_setting, Toast.LENGTH_SHORT).show();
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						//读取资源文件Bitmap
						Bitmap bitMap = null;
						try {
							// Decodes from big rather than the small thumbnail shown in the pager,
							// using whatever currentPage holds when the thread runs.
							bitMap = BitmapFactory.decodeStream(getAssets().open("big/"+images[currentPage]));
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A failed decode posts nothing, so neither result toast appears.
						if(bitMap != null){
							try {
								setWallpaper(bitMap);
								handler.sendEmptyMessage(1);
							} catch (IOException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(0);
							}
						}
					}
				}).start();
			break;
			case R.id.layout_more:
				try
			    {
			      // Tries the store app's market scheme first; if no app handles it, startActivity
			      // throws ActivityNotFoundException and the same search opens through a chooser
			      // of web handlers.
			      marketIntent = new Intent(Intent.ACTION_VIEW);
			      marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			      marketIntent.setData(Uri.parse("market://search?q=pub:SamplePublisher"));
			      startActivity(marketIntent);
			    }
				catch (ActivityNotFoundException e)
			    {
			      Intent webIntent = new Intent(Intent.ACTION_VIEW);
			      webIntent.setData(Uri.parse("http://market.android.com/search?q=pub:SamplePublisher"));
			      startActivity(Intent.createChooser(webIntent, getString(R.string.more)));
			    }
			break;
			case R.id.btn_pre:
				// These guards keep currentPage within 0 to images.length-1; at either end the
				// button only shows a toast.
				if(currentPage>0){
					currentPage--;
					viewPager.setCurrentItem(currentPage);
				}else{
					Toast.makeText(this, R.string.first_page, Toast.LENGTH_SHORT).show();
				}
			break;
			case R.id.btn_next:
				if(currentPage<images.length-1){
					currentPage++;
					viewPager.setCurrentItem(currentPage);
				}else{
					Toast.makeText(this, R.string.last_page, Toast.LENGTH_SHORT).show();
				}
			break;
		}
		
	}
	
	/**
	 * Any code other than 1, including the 0 posted on failure, shows the error toast.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case 1:
					Toast.makeText(IA.this, R.string.paper_setting_successful, Toast.LENGTH_SHORT).show();
				break;
				default:
					Toast.makeText(IA.this, R.string.paper_setting_error, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	

	/**
	 * Builds each page on demand from images; position is final so each page's click listener
	 * opens DA with that page's own index.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView imageView = new ImageView(IA.this);
			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(IA.this, DA.class);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			});
			imageView.setPadding(30, 30, 30, 30);
			//得到图片名
			String imageName = images[position];
			//得到图片的Bitmap
			InputStream is=this.getClass().getResourceAsStream("/assets/small/"+imageName);
			Bitmap srcBitMap=BitmapFactory.decodeStream(is);
			imageView.setImageBitmap(srcBitMap);
			
			container.addView(imageView, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// Records which view belongs to this position in the pager.
			viewPager.setObjectForPosition(imageView, position);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Pages are the ImageViews themselves, so identity comparison suffices.
			return view == obj;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, MA is started explicitly, so back leads to MA rather
		// than only closing this screen.
		Intent intent = new Intent(this, MA.class);
		startActivity(intent);
		finish();
	}
}
