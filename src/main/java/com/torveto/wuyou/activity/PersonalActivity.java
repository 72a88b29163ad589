/*
 * Personal centre screen that lists shortcuts to other screens, shows the user's name or a login
 * prompt, and displays weather and traffic data placed in static fields by other code. initView
 * sets this activity as click listener on every row and copies the weather and traffic values
 * once. Later changes to those fields therefore show only when the screen is created again.
 * onClick maps each row id to a target screen, and some rows send the user to LoginActivity when
 * nobody is logged in. onResume refreshes the name and head image each time the screen comes to
 * the front.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.TrafficMdl;
import com.torveto.wuyou.model.WeatherMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageHelper;
import com.torveto.wuyou.util.ToastUtils;

public class PersonalActivity extends Activity implements View.OnClickListener {
    private RelativeLayout backLayout, peccancyLayout, ordersLayout, settingsLayout, walletLayout,
            addressLayout, aboutLayout, lostPropertyLayout, feedbackLayout, moreLayout, headLayout,
            serviceLayout, restrictionLayout, signLayout;
    private AppPreferences loginManager;
    private TextView nameText, addressText, weatherText, lowTempText, highTempText, windDirText,
            windSpeedText, trafficTitleText;
    private ImageView headImage;
    /**
     * Static and shared across instances. It is read only in initView and skipped when null, so
     * the labels keep their layout text unless a value is set before the screen is created.
     */
    public static WeatherMdl weather;
    public static TrafficMdl traffic;
    private ImageHelper imageHelper;

    private void initView() {
        // 实例化用户管理类
        loginManager = new AppPreferences(this);
        imageHelper = new ImageHelper(this);

        // Every row from here through the head area shares this activity as listener, so onClick's
        // switch on the view id decides the action. Adding a row means setting the listener here
        // and adding a case there.
        backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
        backLayout.setOnClickListener(this);
        peccancyLayout = (RelativeLayout) findViewById(R.id.rllt1);
        peccancyLayout.setOnClickListener(this);
        ordersLayout = (RelativeLayout) findViewById(R.id.rllt2);
        ordersLayout.setOnClickListener(this);
        walletLayout = (RelativeLayout) findViewById(R.id.rllt4);
        walletLayout.setOnClickListener(this);
        settingsLayout = (RelativeLayout) findViewById(R.id.rllt3);
        settingsLayout.setOnClickListener(this);
        addressLayout = (RelativeLayout) findViewById(R.id.rllt5);
        addressLayout.setOnClickListener(this);
        aboutLayout = (RelativeLayout) findViewById(R.id.rllt6);
        aboutLayout.setOnClickListener(this);
        lostPropertyLayout = (RelativeLayout) findViewById(R.id.rllt7);
        lostPropertyLayout.setOnClickListener(this);
        feedbackLayout = (RelativeLayout) findViewById(R.id.rllt8);
        feedbackLayout.setOnClickListener(this);
        moreLayout = (RelativeLayout) findViewById(R.id.rllt9);
        moreLayout.setOnClickListener(this);
        serviceLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
        serviceLayout.setOnClickListener(this);
        restrictionLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
        restrictionLayout.setOnClickListener(this);
        signLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
        signLayout.setOnClickListener(this);
        headLayout = (RelativeLayout) findViewById(R.id.headRelativeLayout);
        headLayout.setOnClickListener(this);
        nameText = (TextView) findViewById(R.id.loginTextView);
        nameText.setOnClickListener(this);
        addressText = (TextView) findViewById(R.id.addressTextView);
        weatherText = (TextView) findViewById(R.id.weatherTextView);
        lowTempText = (TextView) findViewById(R.id.weatherTextView1);
        highTempText = (TextView) findViewById(R.id.weatherTextView4);
        windDirText = (TextView) findViewById(R.id.windTextView);
        windSpeedText = (TextView) findViewById(R.id.windTextView3);
        headImage = (ImageView) findViewById(R.id.headImageView);
        trafficTitleText = (TextView) findViewById(R.id.xx2TextView);
        // Weather values are copied as returned, with no formatting here.
        if (weather != null) {
            addressText.setText(weather.getCity());
            weatherText.setText(weather.getWeather());
            lowTempText.setText(weather.getL_tmp());
            highTempText.setText(weather.getH_tmp());
            windDirText.setText(weather.getWd());
            windSpeedText.setText(weather.getWs());
        }
        if (traffic != null) {
            trafficTitleText.setText(traffic.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and given a target class only in the branches that open a
        // screen; branches that show a toast or finish leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.backRelativeLayout:
                finish();
                break;
            case R.id.rllt1:// 查询违章
                intent.setClass(this, QueryPeccancyActivity.class);
                startActivity(intent);
                break;
            // These two rows only show a toast and open no screen.
            case R.id.rllt2:
                ToastUtils.show(this, "敬请期待");
                break;
            case R.id.rllt4:
                ToastUtils.show(this, "敬请期待");
                break;
            case R.id.relativeLayout2:
                //今日签到功能
                intent.setClass(this, SignActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout3:// 限行查询
                intent.setClass(this, RestrictionTrafficQueryActivity.class);
                startActivity(intent);
                break;
            // The head area opens the account screen for a logged-in user and the login screen
            // otherwise, so a tap on it always leads to one of the two.
            case R.id.headRelativeLayout:// 跳转到账户或登录界面
                if (loginManager.isLoggedIn()) {
                    intent.setClass(this, MyAccountActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // The name label reacts only when logged out; when logged in it shows the user name
            // and a tap does nothing.
            case R.id.loginTextView:
                if (!loginManager.isLoggedIn()) {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rllt3:
                intent.setClass(this, SettingsActivity.class);
                startActivity(intent);
                break;
            // Common addresses, lost property and feedback all require login; without it the user
            // is sent to LoginActivity instead of the requested screen.
            case R.id.rllt5://常用地址
                if (loginManager.isLoggedIn()) {
                    intent.setClass(this, OftenAddressActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // About us needs no login and always opens.
            case R.id.rllt6://关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.rllt7://丢失物品
                if (loginManager.isLoggedIn()) {
                    intent.setClass(this, LostPropertyActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rllt8://意见反馈
                if (loginManager.isLoggedIn()) {
                    intent.setClass(this, FeedBackActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rllt9://更多设置
                intent.setClass(this, MoreActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_personal);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from login or logout updates the header without
        // recreating the screen.
        if (loginManager.isLoggedIn()) {
            nameText.setText(AppPreferences.getUserInfo(this)
                    .getUser_name());
            // Only an empty portrait string resets the image to the default. A non-empty one
            // leaves whatever image is already shown, since no image is loaded here.
            if (AppPreferences.getUserInfo(this)
                    .getPortrait().equals("")) {
                headImage.setImageDrawable(getResources().getDrawable(R.drawable.head_bg));
            }
        } else {
            // When logged out, the default head image and the login/register prompt replace any
            // earlier user data.
            headImage.setImageDrawable(getResources().getDrawable(R.drawable.head_bg));
            nameText.setText("登录/注册");
        }
    }
}
