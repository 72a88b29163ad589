/*
 * Turns off the owning page client's back handling when a system event carries the back key code.
 */
package io.webview.handler;

import android.view.KeyEvent;

import io.app.runtime.api.SysEventListener;
import io.app.common.api.SysEventType;

class BackKeyHandler implements SysEventListener {
    final PageClient owner;

    BackKeyHandler(PageClient owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleEvent(SysEventType event, Object data) {

        // Any event type is accepted, and data must be an Object[] that holds the key code first.
        Object params[] = (Object[]) data;
        int keyCode = (int) params[0];
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.owner.setBackEnabled(false);
        }
        return false;
    }


}
