/*
 * Checks VoiceNavigator's speech queue through its synthesizer's record of spoken texts, and its
 * spoken guidance during an emulated AMapNavi drive. Each test clears the static instance before
 * and after, and destroys the AMapNavi singleton, so no navigator or navigation outlives a test.
 */
package com.torveto.wuyou.util;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceNavigatorTest {
    private VoiceNavigator navigator;

    @Before
    public void setUp() {
        VoiceNavigator.instance = null;
        navigator = VoiceNavigator.getInstance(RuntimeEnvironment.getApplication());
        navigator.startSynthesizer();
    }

    @After
    public void tearDown() {
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
        VoiceNavigator.instance = null;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void textArrivingWhileSpeakingIsDroppedUntilSpeechCompletes() {
        navigator.speak("前方路口右转");
        // Idling for zero seconds runs only tasks already due, so the first text is still being
        // spoken when the second arrives.
        idleFor(0);
        navigator.speak("前方有测速摄像头");
        // After ten seconds the first speech has completed, so 您已偏航 is accepted while the dropped
        // text never comes back.
        idleFor(10);
        navigator.speak("您已偏航");
        assertEquals(Arrays.asList("前方路口右转", "您已偏航"), navigator.synthesizer.getSpokenTexts());
    }

    @Test
    public void speakDirectCutsInAndStoppingFreesTheQueue() {
        navigator.speak("前方路口右转");
        idleFor(0);
        navigator.speakDirect("紧急求助已发送");
        // Stopping right after speakDirect frees the queue, so the next speak is accepted at once.
        navigator.stopVoice();
        idleFor(0);
        navigator.speak("您已偏航");
        assertEquals(Arrays.asList("前方路口右转", "紧急求助已发送", "您已偏航"),
                navigator.synthesizer.getSpokenTexts());
    }

    @Test
    public void emulatedNavigationSpeaksRouteGuidanceAndArrival() {
        AMapNavi navi = AMapNavi.getInstance(RuntimeEnvironment.getApplication());
        navi.setAMapNaviListener(navigator);
        assertTrue(navi.calculateDriveRoute(
                Collections.singletonList(new NaviLatLng(39.9088, 116.3975)),
                Collections.singletonList(new NaviLatLng(39.9163, 116.3972)), null, 0));
        idleFor(10);
        navi.setEmulatorNaviSpeed(100);
        navi.startNavi(AMapNavi.EmulatorNaviMode);
        // 120 seconds of clock time let the emulated drive reach the destination and end.
        idleFor(120);
        assertEquals(Arrays.asList("路径给你计算就绪啦", "直行834米后到达目的地", "恭喜你,到达目的地了",
                "导航服务结束"), navigator.synthesizer.getSpokenTexts());
    }
}
