/*
 * Launches a web app through a shared Dispatcher. startApp derives an app ID and base path.
 * openApp has the AppMgr build an AppInstance, configures and prepares it, binds the activity,
 * then startLoadedApp dispatches it and returns the AppView. attachApp and attachAppView place a
 * view into a container via the WindowMgr. Every call goes through the static dispatcher, so
 * setDispatcher must run first.
 */
package io.a.d.a.app;

import android.app.Activity;
import android.view.ViewGroup;

import io.host.common.api.AppInstance;
import io.host.common.api.AppLoadListener;
import io.host.common.api.AppResult;
import io.host.common.api.AppView;
import io.host.common.api.Dispatcher;
import io.host.common.api.ManagerType;
import io.host.common.util.ObjectUtil;
import io.app.core.common.support.PathConstants;

import java.io.File;

public class AppLauncher {
    /**
     * Shared by all static methods and stays null until setDispatcher is called.
     */
    static Dispatcher dispatcher = null;

    public static AppView startApp(Activity activity, String htmlPath, String appID, AppLoadListener appLoadProgressListener) {
        // An empty appID falls back to "Default_Appid". For ID "demo" with a '/' separator, the
        // base path is APP_ROOT_PATH + "demo/" + APP_SUBDIR.
        String resolvedAppID = ObjectUtil.isEmpty(appID) ? "Default_Appid" : appID;
        return openApp(activity, htmlPath, null, PathConstants.APP_ROOT_PATH + resolvedAppID + File.separatorChar + PathConstants.APP_SUBDIR, resolvedAppID, null, appLoadProgressListener);
    }

    public static AppView openApp(Activity activity, String htmlPath, String orientations, String basePath, String appID, String name, AppLoadListener appLoadProgressListener) {
        // last argument flags a page bundled in the APK assets
        AppInstance appInstance = createAppInstance(appID, orientations, htmlPath, (byte) (htmlPath.startsWith("file:///android_asset/") ? 1 : 0));
        io.host.common.runtime.app.AppIdHolder.setAppId(appID);
        appInstance.setLoadListener(appLoadProgressListener);
        appInstance.setBasePath(basePath);
        appInstance.setAttribute("name", name);
        appInstance.prepare();
        appInstance.attachActivity(activity);
        return startLoadedApp(appInstance, appLoadProgressListener);
    }

    public static AppView startLoadedApp(AppInstance appInstance, AppLoadListener appLoadProgressListener) {
        // The dispatch result is cast to AppResult, so a result of any other type throws
        // ClassCastException.
        return ((AppResult) dispatcher.dispatch(ManagerType.AppMgr, 9, new Object[]{appInstance, appLoadProgressListener})).getAppView();
    }

    private static AppInstance createAppInstance(String appID, String orientations, String htmlPath, byte isAndroidAssets) {
        // The assets flag travels as the string "1" or "0", since every argument is packed into a
        // String array.
        return (AppInstance) dispatcher.dispatch(ManagerType.AppMgr, 8, new String[]{appID, orientations, htmlPath, String.valueOf(isAndroidAssets)});
    }

    public static void initFeatures() {
        dispatcher.dispatch(ManagerType.FeatureMgr, 7, null);
    }

    public static void attachApp(ViewGroup container, AppView app) {
        // Recovers the instance from the view's host, so callers holding only the view can attach
        // it.
        attachAppView(container, app.getHost().getAppInstance(), app);
    }

    public static void attachAppView(ViewGroup container, AppInstance appInstance, AppView app) {
        // MATCH_PARENT both ways, so the app view fills the container.
        dispatcher.dispatch(ManagerType.WindowMgr, 16, new Object[]{container, appInstance, app, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)});
    }

    public static void setDispatcher(Dispatcher dispatcher) {
        AppLauncher.dispatcher = dispatcher;
    }
}
