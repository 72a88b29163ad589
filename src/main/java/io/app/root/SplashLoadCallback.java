/*
 * Reacts to load-state reports for the first page shown behind a splash. When the root state flag
 * is set, it marks point 5 on the timer recorder. A qualifying state closes the splash if
 * autoClose is set, clears the auto-close flag, and records the elapsed load time in the splash
 * context; state 4 also notifies the app manager.
 */
package io.app.root;

import io.app.core.common.support.Logger;
import io.app.common.api.AppContext;
import io.app.common.api.AppCallback;
import io.host.common.api.ManagerType;
import io.app.util.RuntimeState;
import io.app.util.TimeRecorder;
import io.app.util.WebviewTimer;

class SplashLoadCallback implements AppCallback
{
    final RootDispatcher root;
    final AppContext splashInfo;
    final boolean autoClose;
    final DHAppRootView parent;
    final int token;
    final DHFrameView frame;
    final int mode;
    final long startTime;

    SplashLoadCallback(RootDispatcher dispatcher, AppContext info, boolean autoClose,
                              DHAppRootView parent, int token, DHFrameView frameView, int mode, long startTime)
    {
        this.root = dispatcher;
        this.splashInfo = info;
        this.autoClose = autoClose;
        this.parent = parent;
        this.token = token;
        this.frame = frameView;
        this.mode = mode;
        this.startTime = startTime;
    }

    @Override
    public Object invoke(int state, Object param)
    {
        if((RuntimeState.isFlagSet(root.getRootState())))
        {
            TimeRecorder recorder = TimeRecorder.get(WebviewTimer.tTag);
            if(recorder != null)
            {
                recorder.markPoint(5);
            }
        }
        // Which state counts depends on the app key flag: 4 when it is set and 1 when it is not,
        // so reports of any other state change nothing here.
        if(((RuntimeState.isFlagSet(splashInfo.getAppKey())) && (state == 4)) || (RuntimeState.isFlagSet(splashInfo.getAppKey()) == false && (state == 1)))
        {
            if(autoClose)
            {
                // Writing -1 as the timeout makes a pending SplashTimeoutRunnable skip its own
                // closeSplash.
                splashInfo.put("timeout", "-1");
                parent.closeSplash(token, parent, frame, mode, true);
            }
            RuntimeState.setFlag(false, "f_need_auto_close_splash");
            // For example, a startTime 850 ms before now stores a loadedTime of "850".
            long loadTime = System.currentTimeMillis() - startTime;
            splashInfo.put("loadedTime", String.valueOf(loadTime));
            Logger.log("jdoe", "首页面loadtime="+loadTime);
            if(state == 4)
            {
                root.dispatch(ManagerType.AppMgr, 18, splashInfo);
            }
        }
        return null;
    }
}
