/*
 * Dialog button listener that only closes the update dialog, without calling its confirm action;
 * it ignores the index of the clicked button.
 */
package com.torveto.wuyou.checkupdate;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateDialog dialog;

    DismissClickListener(UpdateDialog updateDialog) {
        dialog = updateDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        dialog.closeDialog();
    }
}
