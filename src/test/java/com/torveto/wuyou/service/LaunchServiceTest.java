/*
 * Places LaunchService at a position and hands it two fence warnings directly, then checks that
 * only the fence whose points include that position is spoken. Voice is switched on and the
 * warning sound is registered with the shadow player before the service is created.
 */
package com.torveto.wuyou.service;

import android.app.Application;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.R;
import com.torveto.wuyou.listener.WarningCallback;
import com.torveto.wuyou.model.Warnning;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.VoiceNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchServiceTest {

    @After
    public void forgetPosition() {
        // Clearing the position properties keeps later tests from starting at this test's
        // position.
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
    }

    @Test
    public void enteringAFenceWarnsWithThatFencesNote() {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app);
        AppPreferences.setVoiceEnabled(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.warn), new ShadowMediaPlayer.MediaInfo(100, 0));
        System.setProperty("location.latitude", "38.87");
        System.setProperty("location.longitude", "115.46");

        LaunchService service = Robolectric.buildService(LaunchService.class).create().get();
        // The warnings come from the test, not from the server's first answer.
        service.warningFetcher.callback = new WarningCallback() {
            public void onWarningsUpdated(List<Warnning> warnings) { }
            public void onNetworkTimeout() { }
        };
        // The phone stands at the second point of the second warning.
        List<Warnning> warnings = new ArrayList<Warnning>(Arrays.asList(
                new Warnning("前方学校", 200, Arrays.asList(new LatLng(38.80, 115.40), new LatLng(38.81, 115.41)), 1, 7),
                new Warnning("前方急弯", 200, Arrays.asList(new LatLng(38.82, 115.42), new LatLng(38.87, 115.46)), 1, 8)));
        // The first fence's points lie 0.06° of latitude or more from the phone, so the spoken
        // list should hold only the second fence's note.
        service.onWarningsUpdated(warnings);
        // Three seconds of main-looper time let the service check the fences and start speech; the
        // warn sound registered above lasts 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals("[前方急弯]", VoiceNavigator.getInstance(app).synthesizer.getSpokenTexts().toString());
    }
}
