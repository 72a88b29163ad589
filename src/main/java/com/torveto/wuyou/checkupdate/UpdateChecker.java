/*
 * checkUpdate is the entry point. It wraps the caller's context and handler in a checker and
 * starts UpdateCheckThread with the release address. getUpdateJson blocks on the network, so it
 * has to run off the main thread. handleUpdateJson compares versions and posts the dialog back
 * through the handler, so the dialog is created on that handler's thread.
 */
package com.torveto.wuyou.checkupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the release info (JSON: versionCode, url, updateMessage) on UpdateCheckThread and, when its
 * versionCode is above the installed one, has the caller's handler show UpdateDialog.
 */
public class UpdateChecker {

	private Context context;
	private Handler handler;

	UpdateChecker(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public static void checkUpdate(Context context, String url, Handler handler) {
		new UpdateCheckThread(new UpdateChecker(context, handler), url).start();
	}

	String getUpdateJson(String url) {
		InputStream inputStream = null;
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and reading each get 10 seconds. A stalled server lands in the catch, and
			// the method returns null.
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);
			// Any code other than 200 yields null. No stream has been opened yet, so the finally
			// has nothing to close.
			if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			inputStream = urlConnection.getInputStream();
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int byteread;
			while ((byteread = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, byteread);
			}
			// The whole body is decoded at once, so UTF-8 characters split across 1024-byte reads
			// stay intact.
			return outputStream.toString("UTF-8");
		} catch (Exception e) {
			Log.e("UpdateChecker", "update check error", e);
			return null;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Malformed JSON or a missing versionCode or url is logged and nothing is shown. updateMessage
	 * is optional and defaults to an empty string.
	 */
	void handleUpdateJson(String json) {
		try {
			JSONObject release = new JSONObject(json);
			int versionCode = release.getInt("versionCode");
			final String apkUrl = release.getString("url");
			final String description = release.optString("updateMessage");
			// Only a strictly greater code prompts the user. For example, a remote 12 against an
			// installed 12 shows nothing, while 13 shows the dialog.
			if (versionCode > installedVersionCode()) {
				// The dialog is built inside the posted Runnable, so it is created on the
				// handler's thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						new UpdateDialog(context, apkUrl, description).show();
					}
				});
			}
		} catch (JSONException e) {
			Log.e("UpdateChecker", "bad update json", e);
		}
	}

	private int installedVersionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package counts as version 0, so any positive remote code offers the
			// update.
			return 0;
		}
	}
}
