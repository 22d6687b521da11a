/*
 * Static java.io.File helpers: an existence check and a directory listing as full paths.
 */
package cn.Renraria.junche;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/******
 * 工具类
 ******/
public class UTS {

	//文件是否存在
	public static boolean fileExist(String path) {
		return new File(path).exists();
	}

	//目录下所有文件的完整路径,按文件名排序;目录不存在时为空
	public static List<String> getFilesPath(String dir) {
		List<String> paths = new ArrayList<String>();
		String[] names = new File(dir).list();
		if (names != null) {
			// String order puts a.png before z.png, so repeated listings of an unchanged folder
			// keep each file at the same index.
			Arrays.sort(names);
			for (String name : names) {
				paths.add(dir + File.separator + name);
			}
		}
		return paths;
	}
}
