/*
 * Splash screen that fills a progress bar on a one-second timer, then opens IA. The timer thread
 * only adds 40 and posts; the main-thread handler draws it, and once progress reaches 100 it stops
 * the timer, opens IA and finishes. Ticks give 40, 80, then 120, so IA opens on the third tick,
 * about three seconds in.
 */
package cn.Renraria.junche;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class LA extends Activity {

	private ProgressBar progressBar;
	private int progress;
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);
		progressBar = (ProgressBar) findViewById(R.id.prgress);
		timer = new Timer();
		timer.schedule(task, 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//离开或旋转时停止计时,不再打开下一个界面
		timer.cancel();
		// Dropping pending messages keeps an already posted tick from opening IA after this screen
		// is gone.
		handler.removeCallbacksAndMessages(null);
	}
	
	TimerTask task = new TimerTask() {
		
		@Override
		public void run() {
			progress += 40;
			handler.sendEmptyMessage(progress);
		}
	};
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			// Reads the progress field rather than msg.what; 120 on the third tick takes the else
			// branch, clamping the bar to 100.
			if(progress < 100){
				progressBar.setProgress(progress);
			}else{
				timer.cancel();
				progressBar.setProgress(100);
				Intent intent = new Intent(LA.this, IA.class);
				startActivity(intent);
				finish();
			}
		}
	};
	

}
