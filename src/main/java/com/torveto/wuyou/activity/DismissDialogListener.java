/*
 * Dialog button handler for MainActivity that closes whichever dialog delivered the click,
 * whatever button was pressed.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
