/*
 * Opens TreatyActivity with the link of one ad when that ad's view is clicked. The list and index
 * are fixed at construction, so each ad view gets its own listener.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.view.View;

import com.torveto.wuyou.model.AdvMdl;

import java.util.List;

/**
 * 广告点击事件处理
 */
class AdClickListener implements View.OnClickListener {
    final WelcomeActivity activity;
    final List adList;
    final int position;

    AdClickListener(WelcomeActivity activity, List adList, int position) {
        this.activity = activity;
        this.adList = adList;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), TreatyActivity.class);
        // The raw list is cast on each click, so every element must be an AdvMdl and position must
        // still be in range.
        intent.putExtra("url", ((AdvMdl) adList.get(position)).getAd_link());
        activity.startActivity(intent);
    }
}
