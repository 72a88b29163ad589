/*
 * Dialog button handler that only dismisses its dialog, leaving OrbitActivity and its list
 * unchanged.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class OrbitDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    final OrbitActivity orbitActivity;

    OrbitDismissListener(OrbitActivity orbitactivity)
    {
        super();
        orbitActivity = orbitactivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
