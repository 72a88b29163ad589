/*
 * Dialog button handler that only dismisses the dialog it was pressed on; the release-lost
 * screen's fields stay as they were.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class ReleaseLostDismissListener
        implements android.content.DialogInterface.OnClickListener
{

    final ReleaseLostActivity releaseLostActivity;

    ReleaseLostDismissListener(ReleaseLostActivity releaseLostActivity)
    {
        super();
        this.releaseLostActivity = releaseLostActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
