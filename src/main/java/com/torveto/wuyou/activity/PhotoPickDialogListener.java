/*
 * Handles a photo-source dialog on MainActivity through TakePhoto. Item 0 picks one image from the
 * gallery with onPickMultiple(1), and item 1 captures with the camera into the Uri given at
 * construction. Any other item does nothing.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.net.Uri;

import com.jph.takephoto.app.TakePhoto;

class PhotoPickDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final TakePhoto photo;
    final Uri uri;

    PhotoPickDialogListener(MainActivity activity, TakePhoto photo, Uri uri) {
        this.activity = activity;
        this.photo = photo;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                photo.onPickMultiple(1);
                break;
            case 1:
                photo.onPickFromCapture(uri);
                break;
        }
    }
}
