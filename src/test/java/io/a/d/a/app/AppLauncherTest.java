/*
 * Wraps a RuntimeDispatcher so each AppMgr request with code 8 is recorded before being passed on,
 * then starts two apps and checks the recorded arrays. An empty app id becomes Default_Appid. The
 * last entry is "1" for an android_asset URL and "0" for an http one.
 */
package io.a.d.a.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import io.host.common.api.Dispatcher;
import io.host.common.api.ManagerType;
import io.host.common.api.RuntimeDispatcher;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void anEmptyAppIdFallsBackToTheDefaultAndAnAssetPageIsMarked() {
        final ArrayList<String[]> created = new ArrayList<String[]>();
        final RuntimeDispatcher runtime = new RuntimeDispatcher();
        AppLauncher.setDispatcher(new Dispatcher() {
            @Override
            public Object dispatch(ManagerType type, int code, Object data) {
                if (type == ManagerType.AppMgr && code == 8) {
                    created.add((String[]) data);
                }
                // Every request still reaches the runtime, so startApp behaves as it would without
                // the recorder.
                return runtime.dispatch(type, code, data);
            }
        });
        // The activity is only created, not set up, which is enough for startApp here.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        AppLauncher.startApp(activity, "file:///android_asset/index.html", "", null);
        AppLauncher.startApp(activity, "http://backend.example/notice.html", "notice", null);

        assertArrayEquals(new String[] { "Default_Appid", null, "file:///android_asset/index.html", "1" }, created.get(0));
        assertArrayEquals(new String[] { "notice", null, "http://backend.example/notice.html", "0" }, created.get(1));
    }
}
