/*
 * Dialog button handler that only dismisses the dialog it was pressed on; OftenAddressActivity and
 * its list are left as they were.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class OftenAddressDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    final OftenAddressActivity oftenAddressActivity;

    OftenAddressDismissListener(OftenAddressActivity oftenaddressactivity)
    {
        super();
        oftenAddressActivity = oftenaddressactivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
