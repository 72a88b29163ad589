package com.torveto.wuyou.checkupdate;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where DownloadService saves the apk: the app's external download folder, else its files folder.
 */
class DownloadDirectory {

	static File getDownloadDir(Context context) {
		// getExternalFilesDir returns null when shared storage is unavailable. In that case the
		// app's internal files folder is used.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
