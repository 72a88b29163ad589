/*
 * Reloads the user's emergency contacts on a long press, showing the progress dialog first.
 */
package com.torveto.wuyou.activity;

import android.view.View;

import com.torveto.wuyou.util.AppPreferences;

/**
 * 紧急联系人长按监听
 */
class ContactLongClickListener implements View.OnLongClickListener {
    final ContactFamilyActivity activity;

    ContactLongClickListener(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // 显示进度框并发起请求
        activity.progressDialog.show();
        activity.familyLoader.loadFamily(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id());
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
