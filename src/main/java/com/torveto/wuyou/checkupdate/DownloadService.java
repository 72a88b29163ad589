/*
 * Downloads a file from the URL in the intent's url extra on the IntentService worker thread and
 * saves it under the app's download directory, showing progress in a notification. When the stream
 * ends, it makes the file world-readable and switches the notification to a success message that
 * opens the installer when tapped. It then starts the installer directly. A failure at any step is
 * logged, and both streams are closed in finally.
 */
package com.torveto.wuyou.checkupdate;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.torveto.wuyou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * download apk file
 */
public class DownloadService extends IntentService {

    /**
     * Both fields are created at the start of onHandleIntent and used by updateProgress, so
     * updateProgress works only during a download.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public DownloadService() {
        super("DownloadService");
        Log.v("ly", "DownloadService()执行了");
    }

    /**
     * Reposts notification id 0 with the percentage text and a determinate bar out of 100; each
     * call replaces the shown notification instead of adding a new one.
     */
    private void updateProgress(int progress) {
        Log.v("ly", "updateProgress()执行了");
        notificationBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);

        Intent notificationIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationManager.notify(0,notificationBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.v("ly", "onHandleIntent()执行了");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        String title = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(title)
                .setSmallIcon(icon)
                .setTicker("正在下载交通侠");
        String urlString = intent.getStringExtra("url");

        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            // The total size from the response header is the divisor for the percentage below.
            long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            inputStream = urlConnection.getInputStream();
            File fullPath = DownloadDirectory.getDownloadDir(this);
            // The file is named after the last path segment of the URL; for example, a URL ending
            // in /app.apk saves app.apk, and an existing file with that name is overwritten.
            String fileName = urlString.substring(urlString.lastIndexOf("/") + 1, urlString.length());
            File apkFile = new File(fullPath, fileName);
            outputStream = new FileOutputStream(apkFile);
            byte[] buffer = new byte[1024 * 10];
            int oldProgress = 0;
            while ((byteread = inputStream.read(buffer)) != -1) {
                bytesum += byteread;
                outputStream.write(buffer, 0, byteread);
                // Example: with a total of 2,000,000 bytes and 510,000 read, 510000 * 100 /
                // 2000000 = 25. Multiplying as a long before dividing avoids int overflow on large
                // files.
                int progress = (int) (bytesum * 100L / bytetotal);
                // Only a change in the whole percentage reposts the notification, so most 10 KB
                // reads do not touch it.
                if (progress != oldProgress) {
                    updateProgress(progress);
                }
                oldProgress = progress;
            }
            notificationBuilder.setContentText(getString(R.string.download_success))
                    .setProgress(0, 0, false);

            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // chmod 644 makes the saved file readable by other apps so the package installer can
            // open it; the process is started but not waited on.
            String[] chmodCommand = { "chmod", "644", apkFile.toString() };
            ProcessBuilder processBuilder = new ProcessBuilder(chmodCommand);
            processBuilder.start();
            installIntent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            // FLAG_UPDATE_CURRENT puts this install intent's data into any matching existing
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            // Assigning flags replaces any flags the builder set, leaving only auto-cancel, so a
            // tap removes the notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(0,notification);

            // The new-task flag is needed because the activity is started from a service, not from
            // an activity.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(installIntent);
        } catch (Exception e) {
            // URL, network and file errors all end here; the notification then stays at its last
            // progress state.
            Log.e("DownloadService", "download apk file error", e);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
