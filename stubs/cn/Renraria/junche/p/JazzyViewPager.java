// 替身:第三方库 JazzyViewPager 的小型替身(没有仓库提供),只有 IA 调用的成员;Tablet 效果真实可用。
package cn.Renraria.junche.p;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class JazzyViewPager extends ViewPager {

	/**
	 * Only Tablet exists here; the library has other effects, such as CubeIn.
	 */
	public enum TransitionEffect {
		Tablet
	}

	//Tablet 效果下页面最大转角
	private static final float ROTATION = 30f;

	private TransitionEffect effect;
	private HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		this.effect = effect;
	}

	public void setObjectForPosition(Object obj, int position) {
		objects.put(position, obj);
	}

	//滑动时,可见的两页绕竖轴按偏移量转动;停下后放平
	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		for (Map.Entry<Integer, Object> entry : objects.entrySet()) {
			float rotation = 0;
			if (effect == TransitionEffect.Tablet && offset > 0) {
				if (entry.getKey() == position) {
					rotation = ROTATION * offset;
				} else if (entry.getKey() == position + 1) {
					rotation = -ROTATION * (1 - offset);
				}
			}
			((View) entry.getValue()).setRotationY(rotation);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}
}
