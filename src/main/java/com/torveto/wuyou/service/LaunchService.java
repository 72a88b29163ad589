/*
 * Background service that tracks the device, reports its position, and turns nearby warnings into
 * geofences that trigger an alarm sound and speech. onCreate fetches warnings at once and then
 * every five minutes through PeriodicTask; onWarningsUpdated stops location and posts message 0,
 * so MessageHandler calls startLocationMonitoring one second later to remove the previous fences,
 * add new ones to fenceList and restart ten-second fixes. Each fix goes to onLocationChanged,
 * which collects or uploads the navigation trail and stores the city and address. FenceReceiver
 * calls onFenceEvent, which may send a help message and play the alarm, and WarnCompletionListener
 * then hands the fence's note to MessageHandler to speak.
 */
package com.torveto.wuyou.service;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.AddressRequest;
import com.torveto.wuyou.api.GroupMessageSender;
import com.torveto.wuyou.api.NearbyWarningApi;
import com.torveto.wuyou.api.PositionAddApi;
import com.torveto.wuyou.api.TrackUploader;
import com.torveto.wuyou.receiver.FenceListener;
import com.torveto.wuyou.receiver.FenceReceiver;
import com.torveto.wuyou.listener.TrackUploadCallback;
import com.torveto.wuyou.listener.AddressLoadCallback;
import com.torveto.wuyou.listener.WarningCallback;
import com.torveto.wuyou.model.Warnning;
import com.torveto.wuyou.model.WeiLan;
import com.torveto.wuyou.model.ZuoBiao;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LocationParser;
import com.torveto.wuyou.util.ToastUtils;
import com.torveto.wuyou.util.VoiceNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchService extends Service
        implements AMapLocationListener, TrackUploadCallback, WarningCallback,
        AddressLoadCallback, FenceListener {

    /**
     * Null until the first startLocationMonitoring; onNetworkTimeout and onDestroy test for null
     * to decide whether to create the client or tear it down.
     */
    public AMapLocationClient locationClient = null;
    private AMapLocationClientOption clientOption = null;

    private AddressRequest addressLoader;
    /**
     * Last fix as "longitude,latitude", for example "116.4,39.9"; it is sent as the position and
     * used for the address lookup.
     */
    private String lastLocation;
    private PositionAddApi locationSender;
    NearbyWarningApi warningFetcher;

    private GroupMessageSender aidNotifier;
    private TrackUploader trackUploader;

    /**
     * One broadcast for FenceReceiver.fenceAction with request code 0, shared by every fence, so
     * fences are told apart only by their request id.
     */
    PendingIntent geoFenceIntent;
    FenceReceiver receiver;
    /**
     * Compared with the top activity's component string; while this activity is on top, fixes go
     * into the trail instead of triggering an upload.
     */
    private String naviActivityName = "ComponentInfo{com.torveto.wuyou/com.torveto.wuyou.activity.NaviCustomActivity}";

    private LatLng lastLatLng;
    /**
     * Trail points collected while navigating; emptied only by onSuccess with status 1.
     */
    private List<ZuoBiao> trailPoints = new ArrayList<ZuoBiao>();
    private WeiLan currentFence;
    /**
     * warnings holds the latest fetched list; previousWarnings holds the list whose fences are
     * currently registered, so its indices reproduce the request ids to remove.
     */
    private List<Warnning> warnings;
    private List<Warnning> previousWarnings;

    /**
     * Rebuilt by startLocationMonitoring in the order fences are added, so positions line up with
     * request ids; null before the first build.
     */
    List<WeiLan> fenceList;
    private MediaPlayer player;
    VoiceNavigator voiceNavigator;

    AppPreferences preferences;
    /**
     * Send ids already announced as help requests: MessageHandler adds one after speaking, status
     * 2 removes every copy, and onFenceEvent skips the group message for ids listed here.
     */
    List<Integer> helpedSendIds;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = new AppPreferences(this);
        warnings = new ArrayList<>();
        previousWarnings = new ArrayList<>();
        helpedSendIds = new ArrayList<>();

        // The speech engine is started once here and is used by MessageHandler for every spoken
        // warning.
        voiceNavigator = VoiceNavigator.getInstance(this);
        voiceNavigator.startSynthesizer();

        // The alarm sound is loaded from a raw resource once, and the same player is reused for
        // every fence entry.
        try {
            player = new MediaPlayer();
            player = MediaPlayer.create(this, R.raw.warn);
            player.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        warningFetcher = new NearbyWarningApi(this);
        warningFetcher.callback = this;

        trackUploader = new TrackUploader(this);
        trackUploader.callback = this;
        locationSender = new PositionAddApi(this);

        addressLoader = new AddressRequest(this);
        addressLoader.listener = this;

        aidNotifier = new GroupMessageSender(this);

        // The service registers a receiver for fence broadcasts and adds itself to the static
        // listener list; onDestroy clears that list.
        receiver = new FenceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(FenceReceiver.fenceAction);
        registerReceiver(receiver, filter);
        FenceReceiver.listeners.add(this);

        Intent intent = new Intent(FenceReceiver.fenceAction);
        geoFenceIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);

        // The first fetch runs now, then every 300000 ms (five minutes) through PeriodicTask,
        // which reschedules itself.
        warningFetcher.requestNearbyWarnings();
        handler.postDelayed(periodicTask, 300000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
        // Clearing the listeners and removing periodicTask stop fence callbacks and further
        // fetches after the service ends.
        FenceReceiver.listeners.clear();
        handler.removeCallbacks(periodicTask);

        unregisterReceiver(receiver);
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only fixes with error code 0 are used; any others are dropped, and the next fix arrives
        // after the 10-second interval.
        if (0 == location.getErrorCode()) {
            lastLocation = location.getLongitude() + ","
                    + location.getLatitude();
            int locationType = location.getLocationType();
            if (preferences.isLoggedIn()) {
                // currentActivityName may return null, in which case equals on the constant yields
                // false and the upload branch runs.
                if (naviActivityName.equals(currentActivityName())) {
                    if (AppPreferences.isTrackRecordingEnabled()) {
                        ZuoBiao zb = new ZuoBiao(location.getLongitude(), location.getLatitude());
                        trailPoints.add(zb);
                    }
                } else {
                    // Leaving the navigation screen uploads the collected trail; points are
                    // cleared only when onSuccess reports status 1, so a failed upload is
                    // resent next fix.
                    if (trailPoints.size() > 0) {
                        JSONArray jsonary = new JSONArray();
                        for (int i = 0; i < trailPoints.size(); i++) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("lat", trailPoints.get(i).getLat());
                                json.put("log", trailPoints.get(i).getLog());
                                jsonary.put(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String jsonStr = jsonary.toString();
                        trackUploader.uploadTrack(jsonStr, AppPreferences.getUserInfo(this).getUser_id());
                    }
                }
            }
            // this location type has no parsed address, so request it separately
            if (locationType == 1) {
                addressLoader.loadAddress(lastLocation);
            } else {
                // The two sentinel strings mark a failed parse; when one appears, the stored city
                // or address keeps its previous value.
                String newCity = LocationParser.parseCity(location);
                String address = LocationParser.parseAddress(location);
                if (!newCity.equals("未定位到城市")) {
                    preferences.setCurrentCity(newCity);
                }
                if (!address.equals("未定位到地址")) {
                    preferences.setAddress(address);
                }
                if (preferences.isLoggedIn()) {
                    // The position is sent even when the address is the sentinel; only the stored
                    // copy is skipped.
                    locationSender.addPosition(AppPreferences.getUserInfo(this.getApplicationContext()).getUser_id(), lastLocation, address);
                }
            }
        }
    }

    @Override
    public void onError() {
        ToastUtils.show(getApplicationContext(), "网络超时");
    }

    @Override
    public void onAddressLoaded(String adCode, String address) {
        // Stores adCode as the current city, whereas a fix with parsed data stores the city name.
        preferences.setCurrentCity(adCode);
        preferences.setAddress(address);
        if (preferences.isLoggedIn()) {
            locationSender.addPosition(AppPreferences.getUserInfo(this.getApplicationContext()).getUser_id(), lastLocation, address);
        }
    }

    @Override
    public void onAddressFailure() {
        ToastUtils.show(getApplicationContext(), "网络超时");
    }

    @Override
    public void onNetworkTimeout() {
        ToastUtils.show(getApplicationContext(), "网络超时");
        // Without warnings the position is still reported; the next fetch sets the fences.
        if (locationClient == null) {
            startLocationMonitoring();
        }
    }

    @Override
    public void onWarningsUpdated(List<Warnning> warnings) {
        //stop location updates until the fences are rebuilt
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        // A new list, so previousWarnings keeps the fences the rebuild has to remove.
        this.warnings = new ArrayList<>();
        // An empty result keeps the fresh empty list, so the rebuild only removes the old fences.
        if (warnings.size() > 0) {
            this.warnings = warnings;
        }
        // Message 0 reaches MessageHandler after 1000 ms, which then calls
        // startLocationMonitoring.
        messageHandler.sendEmptyMessageDelayed(0, 1000);
    }

    final void startLocationMonitoring() {
        // One client for the service's life: it holds the fences that the rebuild removes.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }
        if (previousWarnings.size() > 0) {
            for (int i = 0; i < previousWarnings.size(); i++) {
                if (previousWarnings.get(i).getList_zuobiao().size() > 0) {
                    for (int j = 0; j < previousWarnings.get(i).getList_zuobiao().size(); j++) {
                        // Ids are "id" + i + "_" + j; removal relies on the same scheme.
                        String curRequestId = "id" + i + "_" + j;
                        locationClient.removeGeoFenceAlert(geoFenceIntent, curRequestId);
                    }
                }
            }
        }
        // For example, warning A with 2 points and warning B with 1 point give ids id0_0, id0_1
        // and id1_0, and fenceList holds them in that order.
        if (warnings.size() > 0) {
            fenceList = new ArrayList<WeiLan>();
            for (int i = 0; i < warnings.size(); i++) {
                if (warnings.get(i).getList_zuobiao().size() > 0) {
                    for (int j = 0; j < warnings.get(i).getList_zuobiao().size(); j++) {
                        lastLatLng = warnings.get(i).getList_zuobiao().get(j);
                        if (!lastLatLng.equals("null")) {
                            currentFence = new WeiLan("id" + i + "_" + j, warnings.get(i).getNote(),
                                    lastLatLng.longitude, warnings.get(i).getDistance(), lastLatLng.latitude,
                                    warnings.get(i).getType(), warnings.get(i).getId());
                            locationClient.addGeoFenceAlert("id" + i + "_" + j, lastLatLng.latitude, lastLatLng.longitude,
                                    warnings.get(i).getDistance(), -1, geoFenceIntent);
                            fenceList.add(currentFence);
                        }
                    }
                }
            }
        }
        // Kept by reference so the next rebuild removes exactly the ids added here.
        previousWarnings = warnings;
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        clientOption.setOnceLocation(false);
        clientOption.setNeedAddress(true);
        // Asks for continuous high-accuracy fixes every 10000 ms with addresses included, and this
        // service as the listener.
        clientOption.setInterval(10000);
        //设置定位参数
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    @Override
    public void onSuccess(int status) {
        if (status == 1) {
            trailPoints.clear();
        }
    }

    @Override
    public void onFenceEvent(int status, String customId) {
        int index = fenceIndex(customId);
        // An event of a fence that a rebuild has already replaced is dropped.
        if (index < 0) {
            return;
        }
        // Status 1 is logged as being inside the fence.
        if (status == 1) {
            Log.v("ly", "在地理围栏里面");
            // Type 2 fences send a group message for this user and the fence's sendid, unless that
            // sendid is already in helpedSendIds; when the list is empty the message is sent
            // directly.
            if (fenceList.get(index).getType() == 2) {
                if (preferences.isLoggedIn()) {
                    if (helpedSendIds.size() > 0) {
                        int notHelped = 1;
                        for (int i = 0; i < helpedSendIds.size(); i++) {
                            if (helpedSendIds.get(i) == fenceList.get(index).getSendid()) {
                                notHelped = 0;
                                break;
                            }
                        }
                        if (notHelped == 1) {
                            aidNotifier.addGroupMessage(AppPreferences.getUserInfo(
                                    getApplicationContext()).getUser_id(), fenceList.get(index).getSendid());
                        }
                    } else {
                        aidNotifier.addGroupMessage(AppPreferences.getUserInfo(
                                getApplicationContext()).getUser_id(), fenceList.get(index).getSendid());
                    }
                }
            }

            if (AppPreferences.isVoiceEnabled()) {
                if (!player.isPlaying()) {
                    player.start();
                }
            }
            // Both listeners are replaced on every entry, so only the latest fence's index is
            // spoken when the sound completes; the sound itself starts only when voice is enabled
            // and nothing is already playing.
            player.setOnCompletionListener(new WarnCompletionListener(this, index));
            player.setOnErrorListener(new WarnErrorListener(this));
        }
        if (status == 2) {
            int sendid = fenceList.get(index).getSendid();
            // Every copy goes, so the next entry into one of its fences may send the help again.
            while (helpedSendIds.remove(Integer.valueOf(sendid))) {
            }
        }

    }

    /**
     * Position in fenceList of the fence with the given request id.
     */
    int fenceIndex(String fenceId) {
        for (int i = 0; i < fenceList.size(); i++) {
            if (fenceList.get(i).getId().equals(fenceId)) {
                return i;
            }
        }
        // Returns -1 when no fence matches, for example an id left over from a rebuild that made
        // fewer fences.
        return -1;
    }

    Handler messageHandler = new MessageHandler(this);

    Handler handler = new Handler();
    Runnable periodicTask = new PeriodicTask(this);

    /**
     * Reads the top activity through getRunningTasks(1) and returns null when that list is null or
     * empty.
     */
    String currentActivityName() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningActivity = am.getRunningTasks(1);
        return runningActivity != null && runningActivity.size() > 0
                ? runningActivity.get(0).topActivity.toString() : null;
    }
}
