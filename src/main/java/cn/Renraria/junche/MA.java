/*
 * Start screen built in code: one button labelled from R.string.browse fills the activity and
 * opens IA when tapped.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/******
 * 主页面
 ******/
public class MA extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button button = new Button(this);
		button.setText(R.string.browse);
		button.setOnClickListener(this);
		setContentView(button);
	}

	//打开图片主页面
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, IA.class));
		// Finishing means back from IA does not return to this button.
		finish();
	}
}
