/*
 * Opens the delete confirmation for the long-pressed rescue row through showDeleteConfirm.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

//用户删除确认
class LovingHeartRescueItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LovingHeartRescueActivity activity;

    LovingHeartRescueItemLongClickListener(LovingHeartRescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showDeleteConfirm(position);
        // Returning true consumes the long press, so the row does not also receive a click.
        return true;
    }
}
