/*
 * Passes the result of a file-picking activity back to the page through the owner's file callback,
 * with the picked Uri or null.
 */
package io.webview.handler;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.app.runtime.api.SysEventListener;
import io.app.common.api.SysEventType;
import io.app.core.common.support.Logger;

class FileChooserResult implements SysEventListener {
    final ChromeHost owner;

    FileChooserResult(ChromeHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleEvent(SysEventType event, Object data) {
        Object[] params = (Object[]) data;
        int requestCode = (int) params[0];
        int resultCode = (int) params[1];

        // Unregisters before anything else, so each registration handles exactly one activity
        // result, whether or not it succeeds.
        owner.bridge.getContext().unregister(this, SysEventType.onActivityResult);

        boolean handled = false;

        // Any result other than RESULT_CANCELED counts as success, yet an intent that is null or
        // has no data still yields a null Uri.
        if (resultCode != Activity.RESULT_CANCELED && event == SysEventType.onActivityResult) {
            Intent intent = (Intent) params[2];

            Uri uri = intent == null ? null : intent.getData();

            Logger.debug("webview", "openFileChooserLogic  OnActivityResult url=" + uri);

            owner.fileCallback.onReceiveValue(uri);

            handled = true;
        } else {
            // Cancelled results and other event types still answer the callback with null, so the
            // callback is called on every path.
            owner.fileCallback.onReceiveValue(null);
        }

        return handled;
    }
}
