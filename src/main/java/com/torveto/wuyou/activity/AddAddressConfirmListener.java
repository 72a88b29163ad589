/*
 * Dialog click handler that saves the entry at a fixed position as a favourite through the
 * activity's presenter, sending the user id, the coordinates as "longitude,latitude", a name and
 * the type "1".
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.torveto.wuyou.util.AppPreferences;

class AddAddressConfirmListener implements DialogInterface.OnClickListener {
    final AddAddressActivity activity;
    final int index;

    AddAddressConfirmListener(AddAddressActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Blank search text (after trimming) means the list on screen is the saved-address list.
        // Otherwise it is the search results, and the name sent is the item's string form.
        if (TextUtils.isEmpty(activity.searchEdit.getText().toString().trim())) {
            activity.presenter.collectAdd(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.collectList.get(index).getPoint().getLongitude() + "," + activity.collectList.get(index).getPoint().getLatitude(),
                    activity.collectList.get(index).getAddress_name(), "1");
        } else {
            activity.presenter.collectAdd(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.poiItems.get(index).getLatLonPoint().getLongitude() + "," + activity.poiItems.get(index).getLatLonPoint().getLatitude(),
                    activity.poiItems.get(index) + "", "1");
        }
    }
}
