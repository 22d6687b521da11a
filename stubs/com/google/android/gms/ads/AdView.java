// 替身:Google 广告横幅 AdView 的替身,只有本应用调用的成员;不联网,不显示内容。
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;
	private AdRequest adRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * Only stores it; Google's AdView fetches an ad.
	 */
	public void loadAd(AdRequest adRequest) {
		this.adRequest = adRequest;
	}
}
