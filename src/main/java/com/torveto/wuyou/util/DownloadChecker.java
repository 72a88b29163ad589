/*
 * Checks whether a file exists under the app's internal files directory and, if not, starts a
 * background FileDownloadThread for it, reporting which path was taken as a string.
 */
package com.torveto.wuyou.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class DownloadChecker {
	
	private Context context;
	Handler handler;
	
	public DownloadChecker(Context context, Handler handler) {
		this.context=context;
		this.handler=handler;
	}

	/**
	 * 下载或判断文件是否存在
	 */
	public String checkOrDownload(String url,String dirPath,String fileName){
		String result="";
		
		try {
			FileHelper fileHelper = new FileHelper(context);

			Log.v("ly", "@@@@@@@@@@@@@@@@文件有没有@@@@@@@@@@@@22"
					+ fileHelper.exists(dirPath + fileName));
			// Returns "fileExist", "downloadOk" once the thread has started (not finished), or
			// "downloadError" on an exception here; dirPath and fileName are joined directly, so
			// dirPath needs its own trailing slash.
			if (fileHelper.exists(dirPath + fileName)) {
				result="fileExist";
			} else {
				new FileDownloadThread(this,url,fileHelper,dirPath,fileName).start();
				result="downloadOk";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result="downloadError";
		}
		return result;
		
	}
	
	
}
