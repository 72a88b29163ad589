/*
 * Dialog click listener that ignores every click, for buttons needing no action.
 */
package io.app.util;

import android.content.DialogInterface;

final class NoopClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
