/*
 * Closes the full-screen custom view when the back key is released, then stops listening, so it
 * acts once per registration.
 */
package io.webview.handler;

import android.view.KeyEvent;

import io.app.runtime.api.SysEventListener;
import io.app.common.api.SysEventType;

class CustomViewKeyHandler implements SysEventListener {
    final ChromeHost owner;

    CustomViewKeyHandler(ChromeHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleEvent(SysEventType event, Object data) {
        boolean handled = false;
        // Only key-up events are considered; key-down and other events return false.
        if (event == SysEventType.onKeyUp) {
            Object[] params = (Object[]) data;
            int keyCode = (int) params[0];

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                owner.onHideCustomView();
                // After unregistering, later back presses no longer reach this listener.
                owner.bridge.getContext().unregister(this,
                        SysEventType.onKeyUp);
                handled = true;
            }
        }
        return handled;
    }
}
