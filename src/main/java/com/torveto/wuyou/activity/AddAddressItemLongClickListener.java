/*
 * Opens the add-address screen's collect dialog for the long-pressed row, passing the list
 * position to showCollectDialog.
 */
package com.torveto.wuyou.activity;

import android.view.View;
import android.widget.AdapterView;

class AddAddressItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AddAddressActivity activity;

    AddAddressItemLongClickListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        activity.showCollectDialog(position);
        // Returning false reports the long press as unhandled, so the list may still go on to
        // treat it as a plain click.
        return false;
    }


}
