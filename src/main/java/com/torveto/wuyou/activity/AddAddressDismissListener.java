/*
 * Dialog button handler that does nothing but dismiss the dialog it belongs to, leaving the
 * add-address screen's state untouched.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class AddAddressDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    final AddAddressActivity addAddressActivity;

    AddAddressDismissListener(AddAddressActivity addaddressactivity)
    {
        super();
        addAddressActivity = addaddressactivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
