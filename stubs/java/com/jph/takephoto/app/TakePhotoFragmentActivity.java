/*
 * Stand-in for the TakePhoto library's TakePhotoFragmentActivity (the library is served by no
 * registry here). getTakePhoto() starts the platform's pick (ACTION_PICK of images) and capture
 * (ACTION_IMAGE_CAPTURE into the given file Uri) intents; the activity result becomes a TResult
 * holding the photo's local file path (a content:// pick is copied to a file in the cache dir,
 * and a photo larger than the compress config's maxPixel is scaled down into one), handed to
 * takeSuccess, takeFail or takeCancel.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoFragmentActivity extends FragmentActivity {
    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAPTURE = 1002;
    private CompressConfig compressConfig;
    private Uri captureUri;
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                    // The showCompressDialog flag is ignored here, whereas the library shows a
                    // progress dialog while compressing.
                    compressConfig = config;
                }

                @Override
                public void onPickMultiple(int limit) {
                    // The limit is ignored: ACTION_PICK returns one image, whereas the library's
                    // onPickMultiple lets the user choose up to limit images.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK);
                }

                @Override
                public void onPickFromCapture(Uri outPutUri) {
                    captureUri = outPutUri;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
                    startActivityForResult(intent, REQUEST_CAPTURE);
                }
            };
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? captureUri : data == null ? null : data.getData();
        ArrayList<TImage> images = new ArrayList<TImage>();
        TResult result = new TResult(images);
        try {
            File file = toFile(uri);
            if (file == null || !file.isFile()) {
                takeFail(result, "没有找到图片");
                return;
            }
            images.add(new TImage(compress(file).getAbsolutePath()));
            takeSuccess(result);
        } catch (Exception e) {
            takeFail(result, e.toString());
        }
    }

    private File toFile(Uri uri) throws Exception {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private File compress(File file) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (compressConfig == null || longest <= compressConfig.getMaxPixel()) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // Only the longest side is scaled down to maxPixel, then saved as JPEG at quality 90. The
        // library's compression also works toward a byte-size limit, which this stub's config
        // lacks.
        float scale = compressConfig.getMaxPixel() / (float) longest;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        File out = new File(getCacheDir(), "compressed_" + file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out;
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
