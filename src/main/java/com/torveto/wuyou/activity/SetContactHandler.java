/*
 * Handler that reloads the family contacts for SetContactActivity when a message with what 0
 * arrives, using the current user's id from AppPreferences.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import com.torveto.wuyou.util.AppPreferences;

class SetContactHandler extends Handler
{

    final SetContactActivity setContactActivity;

    SetContactHandler(SetContactActivity setcontactactivity)
    {
        super();
        setContactActivity = setcontactactivity;
    }

    /**
     * Overriding dispatchMessage means only what is examined; posted Runnables and handleMessage
     * are not run.
     */
    public void dispatchMessage(Message message)
    {
        switch(message.what)
        {
            case 0:
                setContactActivity.contactPresenter.loadFamily(AppPreferences.getUserInfo(setContactActivity.getApplication()).getUser_id());
                break;
        }

    }
}
