/*
 * Shows the signed-in user's track records in a list and lets the user switch track recording on
 * or off. onCreate registers the activity, sets the layout and calls initView. initView wires the
 * views, shows a loading dialog and asks OrbitFetcher for the user's records. The fetcher answers
 * through this activity's OrbitCallback methods, which close the dialog and then either fill the
 * list or show a toast. The recording switch reads and writes a flag kept by AppPreferences, and
 * the collect bar appears only when the launching intent asks for it.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.OrbitAdapter;
import com.torveto.wuyou.api.CollectAddApi;
import com.torveto.wuyou.api.OrbitFetcher;
import com.torveto.wuyou.listener.OrbitCallback;
import com.torveto.wuyou.model.OrbitInfo;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrbitActivity extends Activity implements OrbitCallback {
    private RelativeLayout backLayout;// 返回键
    private RelativeLayout collectLayout;// 收藏键
    private ListView orbitList;
    /**
     * Starts empty and is replaced as a whole by the list from onSuccess rather than merged, so
     * each non-empty fetch swaps the data the adapter shows.
     */
    List<OrbitInfo> orbitInfos = new ArrayList<OrbitInfo>();
    private OrbitAdapter orbitAdapter;
    private OrbitFetcher orbitPresenter;
    private Dialog loadingDialog;
    /**
     * Read from the "col" intent extra in initView and defaults to 0 when that extra is absent;
     * onResume shows the collect bar only when this equals 1.
     */
    private int collectType;
    private ImageView switchImageView;
    CollectAddApi collectApi;

    private boolean isFirstLoad = true;

    /**
     * Asks for confirmation before adding the item at the given list position to favorites. The
     * position goes to the confirm listener, and cancel uses a separate dismiss listener, so
     * nothing is added unless the positive button is pressed.
     */
    void confirmAddToFavorites(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage("确定要添加到收藏夹吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new OrbitCollectConfirmListener(OrbitActivity.this,position));
        builder.setNegativeButton("取消", new OrbitDismissListener(OrbitActivity.this));
        builder.create().show();
    }

    private void initView() {
        loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
        collectType = getIntent().getIntExtra("col", 0);
        backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
        collectLayout = (RelativeLayout) findViewById(R.id.rllt_orb_data_collect);
        switchImageView = (ImageView) findViewById(R.id.iv_orbit_offon);

        // The switch image is set from the stored flag, so it matches the saved state each time
        // the screen opens.
        if (AppPreferences.isTrackRecordingEnabled()) {
            switchImageView.setBackgroundResource(R.drawable.on);
        } else {
            switchImageView.setBackgroundResource(R.drawable.off);
        }
        orbitList = (ListView) findViewById(R.id.lv_orbit);

        orbitPresenter = new OrbitFetcher(this);
        // The callback is set before fetchOrbits runs, so the result reaches onSuccess or onError
        // on this activity.
        orbitPresenter.callback = this;
        collectApi = new CollectAddApi(this);
        orbitList.setOnItemClickListener(new OrbitItemClickListener(this));
        orbitList.setOnItemLongClickListener(new OrbitItemLongClickListener(this));
        // The dialog opens before the request and is dismissed by whichever callback fires, so
        // both callbacks must dismiss it.
        loadingDialog.show();
        orbitPresenter.fetchOrbits(AppPreferences.getUserInfo(this).getUser_id());

    }

    @Override
    public void onError() {
        loadingDialog.dismiss();
        ToastUtils.show(getApplicationContext(),"网络超时");
    }

    @Override
    public void onSuccess(List<OrbitInfo> list) {
        loadingDialog.dismiss();
        // An empty result leaves the previous list and adapter untouched and only shows a toast,
        // so rows already displayed are not cleared.
        if (list.size() > 0) {
            orbitInfos = list;
            orbitAdapter = new OrbitAdapter(this, orbitInfos);
            orbitList.setAdapter(orbitAdapter);
        } else {
            ToastUtils.show(getApplicationContext(),"没有轨迹记录信息");
        }
    }


    /**
     * Public and taking a single View, the form a layout onClick attribute needs; it switches on
     * the clicked view's id.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.backRelativeLayout:
                finish();
                break;
            case R.id.iv_orbit_offon:
                // Reads the current flag and writes its opposite, keeping the image and the stored
                // preference in step. For example, if recording is on, the image turns to off and
                // the flag is set to false.
                if (AppPreferences.isTrackRecordingEnabled()) {
                    switchImageView.setBackgroundResource(R.drawable.off);
                    AppPreferences.setTrackRecordingEnabled(false);
                } else {
                    switchImageView.setBackgroundResource(R.drawable.on);
                    AppPreferences.setTrackRecordingEnabled(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_orbit);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // collectType changes only in initView, so this gives the same visibility on every resume.
        if (collectType == 1) {
            collectLayout.setVisibility(View.VISIBLE);
        } else {
            collectLayout.setVisibility(View.GONE);
        }
    }
}
