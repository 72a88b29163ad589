// Stands in for the web runtime's core (an engine not in this repository): the context of one running app.
package io.app.common.api;

import android.app.Activity;

import io.app.runtime.api.SysEventListener;
import io.host.common.api.Dispatcher;

public interface AppContext {
    Activity getActivity();

    String getAppId();

    String getAppName();

    String getAppKey();

    String get(String key);

    void put(String key, String value);

    /** 0: width, 1: height. */
    int getSize(int which);

    void unregister(SysEventListener listener, SysEventType event);

    Dispatcher getManagers();
}
