/*
 * Reports whether external storage is mounted.
 */
package com.torveto.wuyou.util;

public class StorageHelper {

	private static StorageHelper instance = new StorageHelper();

	/**
	 * 判断外置存储卡是否存在
	 * 
	 * @return true if with sdcard.
	 */
	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts; a read-only mount reports a different state and yields false.
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

}
