// 替身:Google 广告尺寸 AdSize 的替身,只有 BANNER。
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Carries no size, unlike the SDK's BANNER, which is 320×50.
	 */
	public static final AdSize BANNER = new AdSize();
}
