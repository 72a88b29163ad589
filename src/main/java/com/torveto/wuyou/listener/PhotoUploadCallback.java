/*
 * Callback for a photo upload: a result string on success, or an error.
 */
package com.torveto.wuyou.listener;

public interface PhotoUploadCallback {
	void onError();
	void onSuccess(String result);
}
