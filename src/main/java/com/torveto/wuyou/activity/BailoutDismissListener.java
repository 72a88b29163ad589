/*
 * Closes the dialog on a button press and does nothing else; the stored activity is never read.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class BailoutDismissListener implements DialogInterface.OnClickListener {
    final BailoutActivity activity;

    BailoutDismissListener(BailoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
