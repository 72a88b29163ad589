package com.torveto.wuyou.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the app's open activities, so that exitApp can finish them all.
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	public static AppManager getInstance() {
		// Created on the first call.
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void exitApp() {
		for (Activity activity : activities) {
			// Skips activities already finishing so finish() is not called on them again. The
			// stack is emptied either way.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
