/*
 * Callback for an address load: a no-data failure, or result and message strings.
 */
package com.torveto.wuyou.listener;

public interface AddressLoadCallback {
	void onAddressFailure();
	void onAddressLoaded(String result, String msg);
}
