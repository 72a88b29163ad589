/*
 * Shows a web page whose address arrives as the "url" intent extra inside a ProgressWebView, and
 * passes the page's file-upload requests on to Android pickers and the camera. initWebView turns
 * on scripting, file access, zoom and a density-based default zoom, then attaches the two client
 * classes and starts the load. Upload results come back through onActivityResult, keyed by request
 * code 1, 2 or 3. Each result goes to whichever of the two stored WebView callbacks is waiting,
 * and that callback is then cleared. The layout's back button and the hardware back key both step
 * back through the page history first; once it is exhausted they wipe cookies and close.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.ProgressWebView;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageUtil;

import java.io.File;

public class RadioStationActivity extends Activity implements View.OnClickListener {
    private ProgressWebView webView;

    /*
     * 用于保存上传文件路径
     */
    public ValueCallback<Uri[]> filePathCallback;
    //只支持选择一个文件的回调
    ValueCallback uploadCallback;
    private RelativeLayout backLayout;

    private String url;

    private AppPreferences preferences;

    private Dialog pickerDialog;
    /**
     * setItems shows these in this order, so an entry's position here is the index its click
     * listener receives.
     */
    private String[] pickOptions = {"从手机相册选择", "从相机拍照"};
    /**
     * cameraPath names the file the camera wrote and cameraUri is what the page receives for it;
     * both are read only when request code 3 comes back OK.
     */
    String cameraPath;
    Uri cameraUri;
    /**
     * Chooses the receiver of a camera result: 4 sends it to filePathCallback, and any other
     * value, including this initial -1, sends it to uploadCallback.
     */
    int resultMode = -1;
    private boolean enabled = true;

    /**
     * Destination name handed to ImageUtil.compressAndSave for the compressed copy of each camera
     * shot.
     */
    String savedName = "";


    //把图片插入到系统图库
    private void insertImageToGallery(File file) {
        // The platform refuses a row naming the file (_data) from this target SDK on, so the row
        // gets the name and the image is copied into it.
        ContentValues initialValues = new ContentValues();
        initialValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        initialValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // insert returns the new row's content Uri, which is then opened for writing so the JPEG
        // bytes are stored under that row.
        Uri row = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, initialValues);
        try (java.io.OutputStream out = getContentResolver().openOutputStream(row)) {
            java.nio.file.Files.copy(file.toPath(), out);
        } catch (Exception e) {
            // Failures are printed, not rethrown, so saveCameraImage still goes on to its
            // compression step.
            e.printStackTrace();
        }
    }

    private void initWebView() {
        preferences = new AppPreferences(this);
        backLayout = (RelativeLayout) this.findViewById(R.id.backRelativeLayout);
        backLayout.setOnClickListener(this);
        webView = (ProgressWebView) findViewById(R.id.wv_webview);
        //获取WebSettings
        WebSettings webSettings = webView.getSettings();

//如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
//设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Maps screen density to a default zoom: high, extra-high and TV screens get FAR, low gets
        // CLOSE, and medium or any density not listed gets MEDIUM; a 480 dpi screen, for example,
        // matches none of these constants and ends up MEDIUM.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // The WebViewClient is installed before loadUrl, so it is already in place for the first
        // navigation.
        webView.setWebViewClient(new RadioStationWebViewClient(this));
        webView.loadUrl(url);
        webView.setWebChromeClient(new RadioStationChromeClient(this));

    }


    //保存相机照片并插入图库
    private void saveCameraImage() {
        // Both the gallery copy and the compressed copy read this same file, in that order.
        File imageFile = new File(cameraPath);
        //插入到系统图库
        insertImageToGallery(imageFile);

        ImageUtil.compressAndSave(imageFile.getPath(), savedName);
    }

    final void showPickDialog() {
        pickerDialog = new AlertDialog.Builder(this)
                .setTitle("上传图片")
                .setCancelable(false)
                .setItems(pickOptions, new PickItemListener(this))
                .setNegativeButton("取消", new RadioStationFileChooserCancelListener(this))
                .show();
    }

    //清除cookie
    public void clearCookies() {
        // CookieManager is process-wide, so this clears the cookies of every WebView in the app,
        // not just this page's.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Request code 1 feeds the single-Uri uploadCallback, 2 the Uri-array filePathCallback, and 3
     * a camera shot to either one; any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //文件选择
        if (requestCode == 1) {
            Uri selectedUri = null;
            if (uploadCallback != null) {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    selectedUri = data.getData();
                }

                // On cancel or missing data the page receives null; the callback is then dropped
                // so a later result cannot reach it.
                uploadCallback.onReceiveValue(selectedUri);
                uploadCallback = null;
            }
        } else if (requestCode == 2) {
            if (filePathCallback != null) {
                Uri selectedUri = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    selectedUri = data.getData();
                }

                if (selectedUri != null) {
                    filePathCallback.onReceiveValue(new Uri[]{selectedUri});
                } else {
                    // A cancelled pick here yields an empty array rather than null.
                    filePathCallback.onReceiveValue(new Uri[]{});
                }
                filePathCallback = null;
            }

        } else if (requestCode == 3) {
            // A cancelled shot leaves no file: nothing is saved and the page gets no image.
            Uri selectedUri = null;
            if (resultCode == Activity.RESULT_OK) {
                saveCameraImage();
                selectedUri = cameraUri;
            }
            // Unlike code 2, a cancel on this path passes null rather than an empty array.
            // Whichever callback resultMode selects must be non-null when this result arrives.
            if (resultMode == 4) {
                filePathCallback.onReceiveValue(selectedUri == null ? null : new Uri[]{selectedUri});
                filePathCallback = null;
            } else {
                uploadCallback.onReceiveValue(selectedUri);
                uploadCallback = null;
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.backRelativeLayout:
                // With no history left, cookies are wiped before the activity closes.
                if (!webView.canGoBack()) {
                    clearCookies();
                    finish();
                } else {
                    webView.goBack();
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_station);
        // A missing extra leaves url null, and initWebView passes it to loadUrl as it is.
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    /**
     * 返回键先在网页内后退，无法后退时关闭页面.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!webView.canGoBack()) {
                clearCookies();
                finish();
                return false;
            } else {
                // Returning true after goBack consumes the key, so the default handler does not
                // also close the activity.
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
