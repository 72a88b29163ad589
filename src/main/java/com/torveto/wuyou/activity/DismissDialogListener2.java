package com.torveto.wuyou.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final BailoutActivity activity;

    DismissDialogListener2(BailoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only closes the dialog; the held activity is never used.
        dialogInterface.dismiss();
    }
}
