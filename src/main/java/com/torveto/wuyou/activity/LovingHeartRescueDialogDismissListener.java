/*
 * Cancel handler for the rescue delete dialog that only dismisses the dialog; the held activity is
 * not used.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

//取消删除确认
class LovingHeartRescueDialogDismissListener implements DialogInterface.OnClickListener {
    final LovingHeartRescueActivity activity;

    LovingHeartRescueDialogDismissListener(LovingHeartRescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
