/*
 * Runnable that uploads startup statistics. It builds a form-encoded message from the
 * start_statistics_data preferences with StatisticsDataBuilder and skips the upload when the
 * message is empty. Otherwise it posts the message with HttpUtil.postWithHeaders.
 */
package io.app.task;

import android.content.SharedPreferences;
import android.text.TextUtils;

import io.app.common.api.AppContext;
import io.app.core.common.support.PrefsStore;
import io.app.util.HttpUtil;
import io.app.util.StatisticsDataBuilder;

import java.util.HashMap;

/**
 * 开启统计数据上传
 */
class StatisticsUploadRunnable implements Runnable {

	final AppTask task;
	final AppContext context;
	StatisticsUploadRunnable(AppTask task, AppContext context) {
		this.task=task;
		this.context=context;
	}

	@Override
	public void run() {
		HashMap<String, String> properties = new HashMap<String, String>();
		properties.put("Content-Type",
				"application/x-www-form-urlencoded;charset=utf-8");
		SharedPreferences sharedPreferences = PrefsStore
				.getPreferences("start_statistics_data");
		String message = StatisticsDataBuilder
				.build(context, sharedPreferences);
		if (!TextUtils.isEmpty(message)) {
			Object httpResult = HttpUtil.postWithHeaders("https://service.appvendor.example/collect/plusapp/startup", 
					message, properties);
			// 上传成功之后，更新最后一次上传的时间
			if (null != httpResult) {
				// A non-null result counts as success, and only a message carrying the app list
				// (&apps=) updates commit_app_list_time, so the stored time marks the last
				// app-list upload.
				if(message.contains("&apps=")){
					sharedPreferences.edit()
					.putLong("commit_app_list_time",
							System.currentTimeMillis()).commit();
				}
			}
		}
	}

}
