/*
 * Menu for the user's points section, where each row opens a screen through clickView by switching
 * on the clicked view's id. initView only looks up two views and sets no listeners.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * @ClassName: PointsActivity
 * @Description: 我的悠币
 */
public class PointsActivity extends Activity {
    private RelativeLayout backLayout;
    private TextView pointsValueText;

    private void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
        pointsValueText = (TextView) findViewById(R.id.tv_points_points_value);
    }

    public void clickView(View v) {
        // A single Intent is reused, and each case sets its target class before starting it.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.backRelativeLayout:
            finish();
            break;
        // The rows for own points and for using points both open MyPointsActivity; the sign-in and
        // task rows open their own screens.
        case R.id.rllt_points_points:// 我的悠币
            intent.setClass(this, MyPointsActivity.class);
            startActivity(intent);
            break;
        case R.id.rllt_points_conversion:// 悠币利用
            intent.setClass(this, MyPointsActivity.class);
            startActivity(intent);
            break;
        case R.id.rllt_points_sign:// 每日签到
            intent.setClass(this, SignActivity.class);
            startActivity(intent);
            break;
        case R.id.rllt_points_smile:// 微笑做任务
            intent.setClass(this, TaskPointsActivity.class);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_points);
        initView();
    }

}
