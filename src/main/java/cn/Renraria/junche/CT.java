/*
 * Holds values shared by the activities: the ad unit id read by each banner, the external-storage
 * folder where saved images go, and the what-codes that worker threads post to a Handler.
 */
package cn.Renraria.junche;

import android.os.Environment;

import java.io.File;

public class CT {

	public static String key = "YOUR_AD_UNIT_ID";
	
	/**路径常量*****/
	//SD卡上的路径
	public static final String SAVE_FOLDER = "car_exp";
	/**
	 * Resolved once when the class loads, so it reflects the external storage root at that moment.
	 */
	public static final String SAVE_PATH = 
			Environment.getExternalStorageDirectory() + File.separator + SAVE_FOLDER;

	
	/**各种状态常量*****/
	//正在保存界面
	public static final int SAVING = 1000;
	
	//保存成功
	public static final int SAVE_SUCCESSFUL = 1001;
	
	//保存失败
	public static final int SAVE_FAILED = 1002;
		
	//壁纸设置成功
	public static final int PAPER_SETTING_OK = 1003;
	
	//壁纸设置失败
	public static final int PAPER_SETTING_ERROR = 1004;
	
	
}
