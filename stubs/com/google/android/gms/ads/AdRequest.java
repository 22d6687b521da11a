// 替身:Google 广告请求 AdRequest 的替身,不带任何内容。
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * The Builder offers only build(), unlike the SDK's Builder, which takes keywords and other
	 * settings.
	 */
	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
