/*
 * Dialog button listener that runs the update dialog's confirm action and then closes it, so
 * onConfirm runs while the dialog is still open.
 */
package com.torveto.wuyou.checkupdate;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    ConfirmClickListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        dialog.onConfirm();
        dialog.closeDialog();
    }
}
