/*
 * Confirm button of OftenAddressActivity's delete dialog: it calls deleteCollect with the current
 * user's id, the id of the address at the captured position and the literal "2".
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.util.AppPreferences;

class OftenAddressDeleteConfirmListener
        implements android.content.DialogInterface.OnClickListener
{

    final int position;
    final OftenAddressActivity oftenAddressActivity;

    OftenAddressDeleteConfirmListener(OftenAddressActivity oftenaddressactivity, int position)
    {
        super();
        oftenAddressActivity = oftenaddressactivity;
        this.position = position;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position is read only at this point, so it must still be a valid index into locations
        // when the button is pressed.
        oftenAddressActivity.deletePresenter.deleteCollect(AppPreferences.getUserInfo(oftenAddressActivity.getApplicationContext()).getUser_id(),oftenAddressActivity.locations.get(position).getId(),"2");
    }
}
