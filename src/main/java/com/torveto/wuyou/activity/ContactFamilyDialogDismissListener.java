/*
 * Dialog button handler for the contact-family screen that only dismisses its own dialog; the held
 * activity is not used.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

//取消关闭对话框
class ContactFamilyDialogDismissListener implements DialogInterface.OnClickListener {
    final ContactFamilyActivity activity;

    ContactFamilyDialogDismissListener(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
