/*
 * Runs LaunchService end to end against the server that backend() queries. One test cuts the
 * network so the warning fetch times out, then checks that positions are still uploaded and listed
 * by HistorySpoorActivity. The other adds a rescue message near a point, moves the phone there,
 * and checks both the spoken notice and the server's record of the received message. Each test
 * logs in its own user id and reuses the service helpers of TrackJobsTest.
 */
package com.torveto.wuyou.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.service.LaunchService;
import com.torveto.wuyou.util.VoiceNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static com.torveto.wuyou.activity.FavouriteJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Jobs.reset runs both before and after each test, so a test starts from that state even when
     * another class ran first, and it leaves that state for the next test.
     */
    @Before
    public void freshPhone() {
        Jobs.reset();
    }

    @After
    public void reset() {
        Jobs.reset();
    }

    /**
     * Reads the server's reply to the given path and query as UTF-8 text. An IOException is
     * rethrown unchecked, so callers, including idleUntil conditions and other test classes, need
     * no try block.
     */
    static String backend(String query) {
        try (InputStream in = new URL("http://backend.example/Applicationimport/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The positions HistorySpoorActivity lists. */
    ListView history() {
        HistorySpoorActivity history = Robolectric.buildActivity(HistorySpoorActivity.class,
                new Intent(app, HistorySpoorActivity.class)).setup().get();
        ListView list = (ListView) history.findViewById(R.id.lv_spoor);
        // The list has no adapter right after setup, so this waits until one is set before callers
        // read its rows.
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void positionsAreReportedAndListedEvenWhenTheWarningsFail() {
        Jobs.login(app, 801);
        Jobs.offline(true);
        // createService does not wait for a location client, so the timeout toast can appear while
        // the network is still off.
        ServiceController<LaunchService> service = TrackJobsTest.createService();
        MainLooper.idleUntil(() -> "网络超时".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.offline(false);
        // Ten seconds of main-looper time let the service's timed work run again now that the
        // network is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainLooper.idleUntil(() -> backend("positioninglist?userid=801").contains("address"));
        ListView list = history();
        // The service is destroyed before the assertion, so a failed check does not leave it
        // running.
        service.destroy();
        assertEquals("地 址: 北京市东城区东长安街1号天安门广场", rows(list, R.id.tv_spoor_address).get(0));
    }

    @Test
    public void enteringARescueFenceSoundsSpeaksAndReceivesTheRescue() throws Exception {
        // Sender 802 posts a rescue note at lnglats, which gives longitude first: 115.4700, then
        // 38.8800.
        backend("messageadd?sendid=802&lnglats=115.4700,38.8800&tel=13800000802&content="
                + URLEncoder.encode("车坏了", "UTF-8"));
        Jobs.login(app, 803);
        // The phone starts 0.08° of latitude south of the note, so the service's first fixes are
        // outside its area.
        System.setProperty("location.latitude", "38.80");
        System.setProperty("location.longitude", "115.40");
        ServiceController<LaunchService> service = TrackJobsTest.startService();
        // The next fixes report a position within 0.0001° of the note's point in both directions.
        System.setProperty("location.latitude", "38.8801");
        System.setProperty("location.longitude", "115.4701");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // Each poll advances the clock by 500 ms, so timed service work keeps running while the
        // test waits for the spoken notice.
        MainLooper.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return VoiceNavigator.getInstance(app).synthesizer.getSpokenTexts().contains("您接收到了一条爱心救护信息");
        });
        MainLooper.idleUntil(() -> backend("gmessagelist?type=1&receiveid=803").contains("车坏了"));
        service.destroy();
    }
}
