package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyWebTest {

    static final String URL = "http://backend.example/notice/1.html";

    @Test
    public void opensTheUrlInAShownWebViewAndBackGoesBackThenCloses() {
        Intent intent = new Intent().putExtra("url", URL);
        ActivityController<MyWeb> controller = Robolectric.buildActivity(MyWeb.class, intent).setup();
        MyWeb activity = controller.get();

        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup mainLayout = (ViewGroup) root.getChildAt(0);
        // Found by position: the web view is the first child of the layout's first child, so
        // reordering the layout breaks this.
        WebView webView = (WebView) mainLayout.getChildAt(0);
        ShadowWebView page = shadowOf(webView);
        assertEquals(URL, page.getLastLoadedUrl());
        // attached hidden until the page has loaded
        assertEquals(View.INVISIBLE, webView.getVisibility());
        page.getWebViewClient().onPageFinished(webView, URL);
        assertEquals(View.VISIBLE, webView.getVisibility());

        // Two history entries, so the first back can go back. The second has only the start behind
        // it and reaches the activity.
        page.pushEntryToHistory(URL);
        page.pushEntryToHistory(URL + "#more");
        pressBack(activity, webView);
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(page.wasDestroyCalled());
        assertFalse(activity.isFinishing());

        pressBack(activity, webView);
        assertTrue(activity.isFinishing());
    }

    /**
     * Delivers a back press as Android does while the page has the focus: to the page's key
     * listener first, and to the activity when the listener leaves it. Robolectric's WebView hands
     * its key events to no listener, so the listener is called here as View.dispatchKeyEvent would.
     */
    static void pressBack(MyWeb activity, WebView page) {
        Object listenerInfo = ReflectionHelpers.getField(page, "mListenerInfo");
        View.OnKeyListener listener = ReflectionHelpers.getField(listenerInfo, "mOnKeyListener");
        long now = SystemClock.uptimeMillis();
        // Both halves are sent because an activity acts on back at the key-up, not the key-down.
        for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP }) {
            KeyEvent event = new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0);
            // A listener that returns true has consumed the event, and the activity never sees it.
            if (!listener.onKey(page, KeyEvent.KEYCODE_BACK, event)) {
                activity.dispatchKeyEvent(event);
            }
        }
    }
}
