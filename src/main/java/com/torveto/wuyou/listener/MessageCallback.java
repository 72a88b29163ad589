/*
 * Callback for a feedback submission: an int result, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface MessageCallback {
	public void onFeedbackFailure();
	public void onFeedbackResult(int result);
}
