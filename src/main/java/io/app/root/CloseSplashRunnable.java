/*
 * Holds everything needed to close the splash screen and, when run, logs the delayed close and
 * passes the stored values to the parent view's closeSplash with the last flag true.
 */
package io.app.root;

import io.app.core.common.support.Logger;

class CloseSplashRunnable implements Runnable
{
    final RootDispatcher root;//save dispatcher object
    final DHAppRootView parent;
    final int token;
    final DHFrameView frame;
    final int mode;

    /**
     * Every value is kept final and forwarded unchanged on run, so what gets closed is fixed when
     * the runnable is created.
     */
    CloseSplashRunnable(RootDispatcher dispatcher, DHAppRootView parent, int token, DHFrameView frameView,
                     int mode)
    {
        this.root = dispatcher;//dispatcher object
        this.parent = parent;//root view object
        this.token = token;//token
        this.frame = frameView;//frame object
        this.mode = mode;
    }

    @Override
    public void run()
    {
        Logger.log("delay 6s closeSplashScreen");
        this.parent.closeSplash(this.token, this.parent, this.frame, this.mode, true);
    }
}
