/*
 * Forwards a long press on a list row to the activity's delete dialog for that row's position.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactFamilyLongClickListener implements AdapterView.OnItemLongClickListener{

    ContactFamilyActivity activity;

    ContactFamilyLongClickListener(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.showDeleteReceptionDialog(position);
        // Returning true consumes the long press.
        return true;
    }
}
