/*
 * Start screen with a circular menu, a scrolling notice and an ad pager, and the entry point of a
 * one-tap help flow. onCreate registers with AppManager, compares version codes to decide on the
 * product tour, builds the views and API objects, then starts the ad request, LaunchService and
 * the update check. The help flow is a chain of callbacks: startLocation, then onLocationChanged,
 * then the address request, then onAddressLoaded, then the family request, then
 * onFamilyListLoaded. The last step texts each contact, posts a server message and dials the
 * default contact. Each step leaves currentLocation or address in a field for the later steps to
 * read.
 */
package com.torveto.wuyou.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.AdvPagerAdapter;
import com.torveto.wuyou.api.AddressRequest;
import com.torveto.wuyou.api.AdListApi;
import com.torveto.wuyou.api.FamilyLoader;
import com.torveto.wuyou.api.FamilyMessageSender;
import com.torveto.wuyou.checkupdate.UpdateChecker;
import com.torveto.wuyou.customWidget.AutoScrollTextView;
import com.torveto.wuyou.customWidget.CircleMenuLayout;
import com.torveto.wuyou.listener.AdvCallback;
import com.torveto.wuyou.listener.AddressLoadCallback;
import com.torveto.wuyou.listener.SetContactCallback;
import com.torveto.wuyou.model.AdvMdl;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.service.LaunchService;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.CollectionUtils;
import com.torveto.wuyou.util.ImageHelper;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面
 * 包含轮盘菜单，滚动广告，版本更新后显示功能简介
 *
 */
public class WelcomeActivity extends FragmentActivity implements AMapLocationListener,AdvCallback,AddressLoadCallback,SetContactCallback{

    ArrayList<String> contactNames = new ArrayList<String>();
    ArrayList<String> contactTels = new ArrayList<String>();

    /**
     * Shown when a location fix arrives and dismissed when the address request fails or the family
     * request ends. It is created in initViews, so the help flow must not start before initViews.
     */
    private Dialog loadingDialog;
    /**
     * A new client is created on each startLocation call.
     */
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Text of the form "longitude,latitude", for example "116.397,39.908". It is sent to the
     * address request and with the server help message.
     */
    private String currentLocation;
    /**
     * Set in onAddressLoaded before the family request starts, so the SMS and the server text
     * built later contain the resolved address.
     */
    private String address;
    /**
     * 相关布局控件
     */
    private CircleMenuLayout circleMenu;                //轮盘控件
    private AutoScrollTextView noticeText;              //滚动文字控件

    /**
     * 轮盘菜单项内容定义
     */
    String[] menuTitles = new String[]{"轨迹记录", "实时路况", "快捷救助", "个人中心", "电台活动","路况公告"};
    /**
     * Parallel to menuTitles: icon i is shown with title i, so both arrays must keep the same
     * length and order.
     */
    private int[] menuIcons = new int[]{
            R.drawable.welcome_note_track,
            R.drawable.welcome_road_condition,
            R.drawable.welcome_help,
            R.drawable.welcome_personal_center,
            R.drawable.welcome_radio_station,
            R.drawable.welcome_road_notice
    };

    /**
     * 广告详情
     */
    private LayoutInflater inflater;// 动态布局映射
    /**
     * These hold only the most recently created page and dot; advImageViews and pointViews keep
     * all of them.
     */
    private ImageView advImageView,pointView;                // 滚动广告控件
    private ViewGroup pointContainer;// 小圆点容器
    private ImageHelper imageLoader;// 加载网络图片类
    /**
     * Pages handed to the pager. showAdvertisements appends to this list without clearing it.
     */
    private ArrayList<ImageView> advImageViews;
    /**
     * One dot per ad. Index 0 starts with the current-dot background.
     */
    ImageView[] pointViews = null;
    ViewPager advPager = null;
    int currentPoint;



    /**
     * Passed to UpdateChecker so that it can report back on this activity's thread.
     */
    Handler handler = new WelcomeHandler(this);
    private AdListApi advListApi;
    private FamilyLoader familyLoader;
    private AddressRequest addressRequest;
    private FamilyMessageSender helpModel;


    /**
     * 程序切换活动管理相关变量
     */
    private long lastBackPressTime = 0;// 上次退出的时间

    /**
     * 首次启动检查，版本更新检查
     */
    AppPreferences userInfo;//用户SharePrfs相关信息

    /**
     * Read in checkFirstLaunch before initViews overwrites the stored value with the installed
     * version.
     */
    private int savedVersionCode;//SharePrfs中保存的用户上次版本号
    /**
     * Stays 0 if the package lookup throws, and 0 never exceeds a saved code of 0 or more, so the
     * tour is then skipped.
     */
    private int currentVersionCode;//程序当前对应的版本号



    /**
     * 初始化滚动广告栏，轮盘菜单
     */
    private void initViews(){


        // Created first so that every later callback in the help flow can show or dismiss it.
        loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在尝试联系...");

        /**
         * 实例化轮盘菜单部分
         */
        circleMenu = (CircleMenuLayout) findViewById(R.id.id_menulayout);
        // The menu takes both arrays together and pairs them by index.
        circleMenu.setMenuItems(menuIcons, menuTitles);

        /**
         * 实例化滚动文字布局
         */
        noticeText = (AutoScrollTextView) findViewById(R.id.tv_zhongjiang);
        noticeText.init(this.getWindowManager());
        noticeText.startScroll();
        noticeText.setText(NaviConstants.slogan);
        noticeText.init(this.getWindowManager());

        /**
         * 设置轮盘菜单监听事件
         */
        circleMenu.setOnMenuItemClickListener(new WelcomeMenuListener(this));

        inflater = getLayoutInflater();

        advPager = (ViewPager) findViewById(R.id.vp_welcome_adv);

        pointContainer = (ViewGroup) findViewById(R.id.llt_welcome_adv);

        imageLoader = new ImageHelper(this);

        advImageViews = new ArrayList<ImageView>();


        // Each API object gets this activity as its callback before any request is made.
        // startBackgroundServices uses advListApi, so initViews must run first.
        advListApi = new AdListApi(getApplicationContext());
        advListApi.callback = this;

        familyLoader = new FamilyLoader(this);
        familyLoader.callback = this;

        addressRequest = new AddressRequest(this);
        addressRequest.listener = this;

        helpModel = new FamilyMessageSender(this);


        /**
         * 获取APP的版本号并保存
         */
        try {
            String pkName = this.getPackageName();
            int versionCode = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionCode;
            // Stores the installed version at once. For example, with saved 3 and installed 4,
            // checkFirstLaunch has already shown the tour, and the next launch reads 4 and skips
            // it.
            userInfo.setVersionCode(versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * 程序启动时，加载广告，启动后台服务，检查版本更新
     */
    private void startBackgroundServices(){

        //加载广告图片网络列表
        advListApi.loadAdvList();
        //启动后台服务
        Intent intent = new Intent(this, LaunchService.class);
        // The service is stopped by the confirming back press in dispatchKeyEvent, not in
        // onDestroy.
        startService(intent);
        //判断程序版本，升级
        UpdateChecker.checkUpdate(this, "http://update-server.example/Applicationimport/code", handler);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering here lets AppManager.exitApp close this screen on exit.
        AppManager.getInstance().addActivity(this);

        // userInfo must exist before checkFirstLaunch and initViews, because both read or write
        // the version code through it.
        userInfo = new AppPreferences(WelcomeActivity.this);//记录用户相关信息
        //版本更新后首次启动时显示产品介绍页面
        checkFirstLaunch();

        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_welcome);

        initViews();

        startBackgroundServices();

    }

    /**
     * 检测程序启动状态
     * 比较保存的版本号与当前版本号，当前版本较新时启动产品介绍页面
     */
    private void checkFirstLaunch() {
        savedVersionCode= userInfo.getVersionCode();
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            currentVersionCode = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For example, saved 3 and current 4 start ProductTourActivity with a fade. The welcome
        // screen still goes on building its own views under it.
        if (currentVersionCode > savedVersionCode) {
            Intent intent = new Intent(WelcomeActivity.this,
                    ProductTourActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }

    }

    // 广告自动轮播
    WelcomeWeakHandler autoSwitchHandler = new WelcomeWeakHandler(new WeakReference<WelcomeActivity>(this));


    /**
     * 开始位置相关请求
     */
    final void startLocation(){
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //只定位一次。
        locationOption.setOnceLocation(true);

        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //定位间隔时间
        locationOption.setInterval(1 * 60 * 1000);
        // The option is applied only after all its fields are set. With once-location on, a single
        // fix is delivered per call, so the one-minute interval takes no effect.
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A non-zero error code ends the flow silently: no dialog, no address request.
        if (aMapLocation.getErrorCode() == 0) {
            // Longitude comes first, matching the format the address request and the server
            // message receive.
            currentLocation = String.valueOf(aMapLocation.getLongitude())+","+String.valueOf(aMapLocation.getLatitude());
            loadingDialog.show();
            addressRequest.loadAddress(currentLocation);
        }
    }


    /**
     * 获取到联系人列表，开始发送请求
     * @param contacts
     */
    @Override
    public void onFamilyListLoaded(List<SetContact> contacts) {

        // Dismissed before branching, so the empty-list path also hides the dialog.
        loadingDialog.dismiss();

        // An empty list sends the user to SetContactActivity instead of sending anything.
        if(contacts.size()>0) {

            String tels = "";
            String firstTel = null;

            for (int i = 0; i < contacts.size(); i++) {

                // Each number is followed by a comma, so "111" and "222" give "111,222," with a
                // trailing comma.
                tels += contacts.get(i).getTel()+",";
                // A contact whose default flag is 1 becomes the number dialled after all SMS are
                // sent; if several have it, the last wins, and if none has it nobody is dialled.
                if (contacts.get(i).getDefau()==1){
                    firstTel = contacts.get(i).getTel();
                }
                // Messages go out inside the loop, one contact at a time, before the server
                // message is posted and before any call is dialled.
                sendHelpSms(contacts.get(i).getTel());
            }

            // The server message has the same text as the SMS and also carries currentLocation and
            // the comma-joined numbers.
            helpModel.sendMessage(AppPreferences.getUserInfo(getApplicationContext()).getUser_id(), currentLocation, "你的朋友" + AppPreferences.getUserInfo(getApplicationContext()).getPhone_tel() + "在:" + address + "通过安行平台向你发出了求助信息,请你及时联系", tels);

            if (firstTel != null) {
                dialPhone(firstTel);
            }

        }else{

            Intent intent = new Intent(WelcomeActivity.this, SetContactActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onFamilyListFailed() {
        // The dialog is cleared on failure so the screen is not left blocked.
        loadingDialog.dismiss();
        ToastUtils.show(WelcomeActivity.this, "网络连接超时");
    }

    /**
     * 动态获取图标的广告信息
     * @param ads
     */
    @Override
    public void showAdvertisements(final List<AdvMdl> ads) {

        // Each ad inflates its own page, and its click listener gets the full list plus the index
        // i.
        for (int i = 0; i < ads.size(); i++) {

            //从inflater中一定要使用想要放入的那个布局文件来定义
            View view = inflater.inflate(R.layout.viewpager_item, null);

            advImageView = (ImageView) view.findViewById(R.id.imageView);
            imageLoader.displayImage(ads.get(i).getImg_link(), advImageView);
            advImageView.setOnClickListener(new AdClickListener(WelcomeActivity.this,ads,i));
            advImageViews.add(advImageView);
        }
        //设置Adapter
        advPager.setAdapter(new AdvPagerAdapter(advImageViews));
        // Sized from ads, not from advImageViews, so the dot count matches only the latest
        // response.
        pointViews = new ImageView[ads.size()];

        // Old dots are removed before the new set is added.
        pointContainer.removeAllViews(); // 清除所有点

        // 中间小点
        for (int i = 0; i < ads.size(); i++) {

            pointView = new ImageView(getApplicationContext());
            // Each dot is 19 by 19 pixels.
            pointView.setLayoutParams(new ViewGroup.LayoutParams(19, 19));
            pointViews[i] = pointView;
            if (i == 0) {
                pointViews[i].setBackgroundResource(R.drawable.feature_point_cur);
            } else {
                pointViews[i].setBackgroundResource(R.drawable.feature_point);
            }

            pointContainer.addView(pointViews[i]);

        }
        advPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
        // The pager opens at four times the page count; for example, 3 images give item 12.
        int idx = CollectionUtils.size(advImageViews) * 4;
        advPager.setCurrentItem(idx);

        autoSwitchHandler.sendEmptyMessageDelayed(3, 2000);

    }


    /**
     * 开始发送求助短信
     * @param tel
     */
    private void sendHelpSms(String tel) {

        // Built with the address that onAddressLoaded stored earlier in the chain.
        String text = "你的朋友"+AppPreferences.getUserInfo(getApplicationContext()).getPhone_tel()+"在:"+address+"通过安行平台向你发出了求助信息,请你及时联系";
        SmsManager smsManager = SmsManager.getDefault();

        // 70 characters is the length of one SMS for non-Latin text. Longer text is split by
        // divideMessage, and each part is sent as a separate message.
        if (text.length() > 70) {
            List<String> msgs = smsManager.divideMessage(text);
            for (String msg : msgs) {
                smsManager.sendTextMessage(tel, null, msg, null, null);
            }
        } else {
            // No sent or delivery intents are given, so the outcome of each message is not
            // reported back here.
            smsManager.sendTextMessage(tel, null, text, null, null);
        }

    }

    /**
     * 拨出求助电话
     * @param phone
     */
    private void dialPhone(String phone) {
        // ACTION_CALL places the call without a confirmation screen and needs the CALL_PHONE
        // permission; without it, startActivity throws a SecurityException.
        Intent intent = new Intent();
        // 模拟一个拨号的动作
        intent.setAction("android.intent.action.CALL");
        // 拨打指定电话
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @Override
    public void onAddressFailure() {
        // Ends the help flow here: the family request is never made and no SMS is sent.
        loadingDialog.dismiss();
        ToastUtils.show(WelcomeActivity.this, "网络连接超时");
    }

    @Override
    public void onAddressLoaded(String json,String addrs) {

        address = addrs;

        // The family request starts only after the address is known, which is why each message can
        // include it.
        familyLoader.loadFamily(AppPreferences.getUserInfo(getApplicationContext()).getUser_id());


    }

    /**
     * 监听退出返回键，会执行退出拦截器
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two presses within 2000 ms exit. For example, presses at 0 and 1500 ms exit, while a
            // second press at 2500 ms only shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                /** 第一次点后退键，插抬示信息  */
                Toast.makeText(getApplicationContext(),"再按一次退出程序",Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                /** 第两次点后退键，关闭程序  */
                Intent intent = new Intent(WelcomeActivity.this, LaunchService.class);
                // The background service is stopped before AppManager closes the activities.
                stopService(intent);//结束后台服务
                AppManager.getInstance().exitApp();
            }
            // The back press is always consumed, so the default finish never runs on this screen.
            return true;
        }
        // Any other key, and the back key's up event, is returned as unhandled without going
        // through super.dispatchKeyEvent.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestTimeout() {
        ToastUtils.show(WelcomeActivity.this, "网络连接超时");
    }


}
