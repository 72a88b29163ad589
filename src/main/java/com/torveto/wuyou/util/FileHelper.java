/*
 * Resolves names against the app's internal files directory, letting callers get a File, create a
 * directory, or test existence.
 */
package com.torveto.wuyou.util;

import android.content.Context;

import java.io.File;

public class FileHelper {

	private Context context;
	private String dirPath;
	

	
	
	public FileHelper(Context context) {
		this.context = context;
		// Ends with "/" so names append directly: "a/b.txt" becomes the files directory plus
		// /a/b.txt.
		dirPath = this.context.getFilesDir().getAbsolutePath()+"/";
		
	}
		
	/**
	 * 获取文件
	 * @param fileName
	 */
	public File getFile(String fileName){
		
		return new File(dirPath+fileName);
	}
	
	/**
	 * 创建目录
	 * @param fileName
	 */
	public void makeDir(String fileName){
		File newFile=new File(dirPath+fileName);
		if(!newFile.exists()){
			// mkdir creates a single level and its false result is ignored, so a missing parent
			// leaves nothing created.
			newFile.mkdir();
		}
	}
	
	/**
	 * 判断文件有无
	 * @param fileName
	 */
	public boolean exists(String fileName){
		return new File(dirPath+fileName).exists();
	}
	
}
