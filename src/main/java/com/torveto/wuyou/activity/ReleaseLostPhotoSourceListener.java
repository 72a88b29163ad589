/*
 * Photo source chooser for the release-lost screen. Item 0 picks one picture from the gallery
 * through TakePhoto, and item 1 captures a new photo into the Uri given at construction. Other
 * item indexes do nothing.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;

class ReleaseLostPhotoSourceListener
        implements android.content.DialogInterface.OnClickListener
{

    final TakePhoto takePhoto;
    final Uri photoUri;
    final ReleaseLostActivity releaseLostActivity;

    ReleaseLostPhotoSourceListener(ReleaseLostActivity releaseLostActivity, TakePhoto takePhoto, Uri uri)
    {
        super();
        this.releaseLostActivity = releaseLostActivity;
        this.takePhoto = takePhoto;
        photoUri = uri;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0: // '\0'
            Log.v("ly", "@@@@@@@@@@@手机相册@@@@@@@@@@@@@@@@");
            // onPickMultiple with 1 limits the gallery selection to a single image.
            takePhoto.onPickMultiple(1);
            break;

        case 1: // '\001'
            Log.v("ly", "@@@@@@@@@@@手机拍照@@@@@@@@@@@@@@@@");
            takePhoto.onPickFromCapture(photoUri);
            break;
        }
    }
}
