/*
 * Opens WelcomeActivity from the splash with a fade, then finishes the splash half a second later
 * through SplashFinishRunnable.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Handler;

class SplashStartRunnable
        implements Runnable
{

    final SplashActivity splashActivity;

    SplashStartRunnable(SplashActivity splashActivity)
    {
        super();
        this.splashActivity = splashActivity;
    }

    public void run()
    {
        splashActivity. startActivity(new Intent(splashActivity, WelcomeActivity.class));
        // The fade has to be set right after startActivity to apply to that transition.
        splashActivity. overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        (new Handler()).postDelayed(new SplashFinishRunnable(this), 500L);
    }
}
