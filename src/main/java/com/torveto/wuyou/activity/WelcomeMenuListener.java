/*
 * Routes the welcome screen's menu clicks. The centre button starts location for logged-in users,
 * and the contact button opens emergency contacts or the login screen. Item clicks are matched by
 * the title text at that index in menuTitles to decide which screen to open.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.view.View;

import com.torveto.wuyou.customWidget.MenuClickCallback;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 菜单点击事件处理
 */
class WelcomeMenuListener implements MenuClickCallback {
    final WelcomeActivity activity;
    /**
     * One Intent is reused for every click. Its target class is reset each time, but extras put
     * earlier, such as url or traffic, stay on it.
     */
    Intent intent;


    WelcomeMenuListener(WelcomeActivity activity) {
        this.activity = activity;
        intent = new Intent();
    }

    @Override
    public void onCenterClick(View view) {
        if (activity.userInfo.isLoggedIn()) {
            activity.startLocation();
        } else {
            ToastUtils.show(activity.getApplicationContext(), "请登录");
        }
    }


    @Override
    public void onItemClick(View view, int position) {

        // Titles are compared by exact text, so a title matching none of these branches does
        // nothing.
        if (activity.menuTitles[position].equals("轨迹记录")) {
            // Track recording needs a login; otherwise the login screen opens.
            if (activity.userInfo.isLoggedIn()) {
                intent.setClass(activity.getApplicationContext(), OrbitActivity.class);
                activity.startActivity(intent);
            } else {
                intent.setClass(activity.getApplicationContext(), LoginActivity.class);
                activity.startActivity(intent);
            }

        } else if (activity.menuTitles[position].equals("实时路况")) {
            intent.setClass(activity.getApplicationContext(), MainActivity.class);
            intent.putExtra("traffic", 1);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals("快捷救助")) {
            intent.setClass(activity.getApplicationContext(), FasterAppealActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals("电台活动")) {
            // The radio page opens either way. Logged-in users get their user id and islogin=1,
            // while guests get an empty id and islogin=2; the city name is fixed in the query.
            if (activity.userInfo.isLoggedIn()) {
                intent.setClass(activity.getApplicationContext(), RadioStationActivity.class);
                String url = "http://app-server.example/wap/index?android_userid=" + AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id() + "&android_cityname=保定&android_islogin=1";
                intent.putExtra("url", url);
                activity.startActivity(intent);


            } else {
                intent.setClass(activity.getApplicationContext(), RadioStationActivity.class);
                String url = "http://app-server.example/wap/index?android_userid=&android_cityname=保定&android_islogin=2";
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        } else if (activity.menuTitles[position].equals("个人中心")) {
            intent.setClass(activity.getApplicationContext(), PersonalActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals("路况公告")) {
            intent.setClass(activity.getApplicationContext(), RoadNoticeActivity.class);
            activity.startActivity(intent);
        }

    }

    /**
     * 查看紧急联系人
     */
    @Override
    public void onContactClick(View view) {
        if (activity.userInfo.isLoggedIn()) {
            intent.setClass(activity.getApplicationContext(), ContactFamilyActivity.class);
            activity.startActivity(intent);
        } else {
            intent.setClass(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
