/*
 * Listener receiving an int event code and a fence id string from FenceReceiver.
 */
package com.torveto.wuyou.receiver;

public interface FenceListener {
	void onFenceEvent(int event, String fenceId);

}
