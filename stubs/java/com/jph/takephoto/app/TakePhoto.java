/*
 * Stand-in for the TakePhoto library's TakePhoto: picking from the gallery or capturing with the
 * camera.
 */
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;

public interface TakePhoto {
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickMultiple(int limit);

    void onPickFromCapture(Uri outPutUri);
}
