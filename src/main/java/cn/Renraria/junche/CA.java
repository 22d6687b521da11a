/*
 * Shows the images found in the save folder as a grid with a banner ad, and closes itself once
 * that folder holds no images. The nativeImages list is handed to the grid adapter once and is
 * then refilled in place on every resume, so the adapter sees the new contents after
 * notifyDataSetChanged without being replaced.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/******
 * 收藏夹页面
 ******/
public class CA extends Activity {

	private GridView gridView;
	private CAD collectionAdapter;
	private ArrayList<String> nativeImages;
	
	//ad
	private LinearLayout adLayout;
	private AdView adView;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection);
		nativeImages = new ArrayList<String>();
		nativeImages.addAll(UTS.getFilesPath(CT.SAVE_PATH));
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
		gridView = (GridView) findViewById(R.id.grid_view);
		// The adapter gets this same list object, which is why later reloads must change its
		// contents rather than assign a new list.
		collectionAdapter = new CAD(CA.this, nativeImages);
		gridView.setAdapter(collectionAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CA.this, NA.class);
				intent.putExtra("position", position);
				startActivity(intent);
			}
			
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the folder now holds zero images the screen closes instead of showing an empty
		// grid.
		nativeImages.clear();
		nativeImages.addAll(UTS.getFilesPath(CT.SAVE_PATH));
		if(nativeImages.size()>0){
			collectionAdapter.notifyDataSetChanged();
		}else{
			finish();
		}
		
	}
	
	
}
