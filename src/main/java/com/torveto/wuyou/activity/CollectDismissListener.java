/*
 * Closes the delete dialog without deleting anything; the stored activity is never read.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

/**
 * 隐藏删除对话框
 */
class CollectDismissListener implements DialogInterface.OnClickListener {
    final CollectActivity activity;

    CollectDismissListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
