/*
 * Handler for the contact-family screen that accepts every message and does nothing with it,
 * whatever its what code.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

class ContactFamilyHandler extends Handler {
    final ContactFamilyActivity activity;

    ContactFamilyHandler(ContactFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                break;
            default:
                break;
        }
    }
}
