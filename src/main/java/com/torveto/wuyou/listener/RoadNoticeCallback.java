/*
 * Callback delivering four RoadNotice lists at once (common, high, exigence and now), or a no-data
 * error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.RoadNotice;

import java.util.List;

public interface RoadNoticeCallback {

	void onSuccess(List<RoadNotice> common, List<RoadNotice> high,
			List<RoadNotice> exigence, List<RoadNotice> now);

	void onError();

}
