/*
 * Checks that UpdateChecker ignores a versionCode equal to the app's and offers a higher one. The
 * dialog shows the reply's updateMessage, and its positive button starts DownloadService with the
 * reply's url. The checker posts through a Handler on the main looper, so each step idles that
 * looper before looking.
 */
package com.torveto.wuyou.checkupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Test
    public void onlyAHigherVersionCodeOffersTheDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker checker = new UpdateChecker(activity, new Handler(Looper.getMainLooper()));

        // The manifest's versionCode is 1.
        checker.handleUpdateJson("{\"state\":1,\"versionCode\":1,\"url\":\"http://update-server.example/Uploads/apk/a.apk\",\"updateMessage\":\"same\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // With versionCode 1, equal to the manifest's, no dialog is created at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        checker.handleUpdateJson("{\"state\":1,\"versionCode\":2,\"url\":\"http://update-server.example/Uploads/apk/b.apk\",\"updateMessage\":\"newer\"}");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("newer", shadowOf(dialog).getMessage());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started service's intent carries the url of the newer reply, not the first one.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://update-server.example/Uploads/apk/b.apk", started.getStringExtra("url"));
    }
}
