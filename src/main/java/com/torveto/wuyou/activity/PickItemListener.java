package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.torveto.wuyou.util.NaviConstants;

import java.io.File;

/**
 * Handles the upload chooser of the radio page: 0 picks an image from the gallery (request 1, or 2
 * for the Uri[] callback of resultMode 4), 1 takes a photo with the camera (request 3).
 */
class PickItemListener implements DialogInterface.OnClickListener {
    final RadioStationActivity activity;

    PickItemListener(RadioStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any item other than 0 takes the camera branch.
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, activity.resultMode == 4 ? 2 : 1);
        } else {
            File dir = new File(NaviConstants.PHOTO_DIR);
            dir.mkdirs();
            // cameraPath and savedName hold the same path, and the camera writes the photo to
            // cameraUri, which points at that file.
            activity.cameraPath = new File(dir, System.currentTimeMillis() + ".jpg").getPath();
            activity.savedName = activity.cameraPath;
            activity.cameraUri = Uri.fromFile(new File(activity.cameraPath));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            activity.startActivityForResult(intent, 3);
        }
    }
}
