/*
 * Broadcast receiver that, for intents whose action equals fenceAction, reads an int event and a
 * fence id from the extras and passes them to every FenceListener in the shared static list.
 */
package com.torveto.wuyou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class FenceReceiver extends BroadcastReceiver {

	public static String fenceAction = "com.bxtx.WARNING";
	/**
	 * Shared by all receiver instances; a listener that adds or removes entries during
	 * onFenceEvent would break the for-each loop.
	 */
	public static ArrayList<FenceListener> listeners = new ArrayList<FenceListener>();
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(fenceAction)) {
			Bundle bundle = intent.getExtras();
			// Bundle.getInt yields 0 when the "event" extra is absent.
			int event = bundle.getInt("event");
			String fenceId = bundle.getString("fenceid");
			if (listeners.size()>0){
				for (FenceListener listener : listeners){
					listener.onFenceEvent(event, fenceId);
				}
			}
			
		}

	}

}
