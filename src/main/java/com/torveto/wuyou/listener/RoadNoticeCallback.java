package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.RoadNotice;

import java.util.List;

public interface RoadNoticeCallback {

	void onSuccess(List<RoadNotice> list, List<RoadNotice> list2,
			List<RoadNotice> list3, List<RoadNotice> list4);

	void onError();

}
