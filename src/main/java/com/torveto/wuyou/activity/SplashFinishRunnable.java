/*
 * Runnable that finishes the SplashActivity, reached through the SplashStartRunnable that
 * scheduled it.
 */
package com.torveto.wuyou.activity;

class SplashFinishRunnable
        implements Runnable
{

    final SplashStartRunnable splashRunnable;

    SplashFinishRunnable(SplashStartRunnable splashRunnable)
    {
        super();
        this.splashRunnable = splashRunnable;
    }

    public void run()
    {
        splashRunnable. splashActivity.finish();
    }
}
