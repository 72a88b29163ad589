/*
 * Serves as a menu of five image tiles plus a back area, routing each tap to another screen.
 * onCreate registers the activity with AppManager, inflates the layout and then runs initViews,
 * which creates the preferences object that clickView reads, so clickView relies on onCreate
 * having finished. The bail-out, rescue and group-chat tiles open their screen only for a
 * logged-in user and send everyone else to LoginActivity. The maintenance tile opens without a
 * login check, and the first tile only shows a toast.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

// 快速报警
public class FasterAppealActivity extends Activity
{
    private RelativeLayout backLayout;

    private ImageView comingSoonImageView, bailoutImageView, rescueImageView, groupChatImageView, maintainImageView;

    private AppPreferences preferences;

    /**
     * The preferences object must exist before any tile tap, since three branches of clickView
     * query it.
     */
    private void initViews()
    {
        preferences = new AppPreferences(this);

        backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);

        comingSoonImageView = (ImageView) this.findViewById(R.id.imageView1);
        bailoutImageView = (ImageView) this.findViewById(R.id.imageView2);
        rescueImageView = (ImageView) this.findViewById(R.id.imageView3);
        groupChatImageView = (ImageView) this.findViewById(R.id.imageView4);
        maintainImageView = (ImageView) this.findViewById(R.id.imageView5);
    }

    public void clickView(View v)
    {
        // One Intent is built up front and given its target class by whichever branch needs it;
        // the back and first-tile branches leave it unused.
        Intent intent = new Intent();

        switch (v.getId())
        {
            case R.id.backRelativeLayout:
                finish();
                break;

            case R.id.imageView1:
                ToastUtils.show(this, "敬请期待");
                break;

            case R.id.imageView2:

                // The login state is read at tap time, so after logging in and coming back, the
                // next tap goes straight to BailoutActivity instead of LoginActivity.
                if (preferences.isLoggedIn())
                {
                    intent.setClass(
                            getApplicationContext(), BailoutActivity.class);
                    startActivity(intent);
                }
                else
                {
                    intent.setClass(
                            getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.imageView3:

                if (preferences.isLoggedIn())
                {
                    intent.setClass(getApplicationContext(),
                            LovingHeartRescueActivity.class);
                    startActivity(intent);
                }
                else
                {
                    intent.setClass(
                            getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.imageView4:

                // 跳转到群聊界面
                if (preferences.isLoggedIn())
                {
                    intent.setClass(
                            getApplicationContext(), GroupChatActivity.class);
                    startActivity(intent);
                }
                else
                {
                    intent.setClass(
                            getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;

            // No login check here, unlike the three tiles above.
            case R.id.imageView5:

                // 车辆维护
                intent.setClass(getApplicationContext(), MaintainActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_faster_appeal);
        initViews();
    }
}
