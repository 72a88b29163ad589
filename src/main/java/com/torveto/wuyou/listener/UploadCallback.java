/*
 * Callback for an upload: a content string on success, or an error.
 */
package com.torveto.wuyou.listener;

public interface UploadCallback {
	void onSuccess(String content);
	void onError();
}
