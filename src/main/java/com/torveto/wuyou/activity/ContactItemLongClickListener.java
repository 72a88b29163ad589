/*
 * Opens the delete-or-send dialog for the long-pressed emergency contact and consumes the event,
 * so no item click follows.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 设置紧急联系人列表长按监听
 */
class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ContactFamilyActivity activity;

    ContactItemLongClickListener(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showDeleteSendDialog(position);
        return true;
    }
}
