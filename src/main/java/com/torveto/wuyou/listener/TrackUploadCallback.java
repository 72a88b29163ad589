/*
 * Callback for a track upload: an int state on success, or an error.
 */
package com.torveto.wuyou.listener;

public interface TrackUploadCallback {
	void onError();
	void onSuccess(int state);
}
