/*
 * Closes the splash when run unless the splash context's timeout value is -1, which
 * SplashLoadCallback writes once it has closed the splash itself. The timeout must parse as an
 * int; a missing or non-numeric value makes parseInt throw NumberFormatException.
 */
package io.app.root;

import io.app.common.api.AppContext;

class SplashTimeoutRunnable implements Runnable
{
    final RootDispatcher root;//save dispatcher object
    final AppContext splashInfo;
    final DHAppRootView parent;
    final int token;
    final DHFrameView frame;
    final int mode;

    SplashTimeoutRunnable(RootDispatcher dispatcher, AppContext info,
                          DHAppRootView parent, int token, DHFrameView frameView, int mode)
    {
        this.root = dispatcher;
        this.splashInfo = info;
        this.parent = parent;
        this.token = token;
        this.frame = frameView;
        this.mode = mode;
    }

    @Override
    public void run()
    {
        if(Integer.parseInt(this.splashInfo.get("timeout")) != -1)
        {
            this.parent.closeSplash(this.token, this.parent, this.frame, this.mode, true);
        }
    }
}
