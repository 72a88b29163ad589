/*
 * On press it creates a millisecond-named .amr file under files/voice and records the microphone
 * into it as AMR narrowband. On release it stops the recorder, closes the file and uploads it with
 * FileUploader as type sound. The upload result comes back to this listener, which passes the
 * server's file name to the SoundRecordCallback or shows a timeout toast. recorder, output and
 * soundFile hold one recording between the press and the release.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;

import com.torveto.wuyou.api.FileUploader;
import com.torveto.wuyou.customWidget.SoundRecordCallback;
import com.torveto.wuyou.listener.UploadCallback;
import com.torveto.wuyou.util.FileHelper;
import com.torveto.wuyou.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records while the button is held, uploads the recording as a chat sound when it is released and
 * hands the uploaded file name to the callback.
 */
class SoundRecordTouchListener implements View.OnTouchListener, UploadCallback {
    final Activity activity;
    final SoundRecordCallback callback;
    private MediaRecorder recorder;
    /**
     * The recorder writes through this stream's file descriptor, so the stream is closed only
     * after the recorder has stopped.
     */
    private FileOutputStream output;
    private File soundFile;

    SoundRecordTouchListener(Activity activity, SoundRecordCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Each press starts a new file and a new recorder.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                new FileHelper(activity).makeDir("voice");
                soundFile = new FileHelper(activity).getFile("voice/" + System.currentTimeMillis() + ".amr");
                output = new FileOutputStream(soundFile);
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(output.getFD());
                recorder.prepare();
                recorder.start();
            } else if (event.getAction() == MotionEvent.ACTION_UP && recorder != null) {
                recorder.stop();
                recorder.release();
                // Cleared so a later stray up event cannot stop or release the same recorder
                // again.
                recorder = null;
                output.close();
                FileUploader uploader = new FileUploader(activity);
                uploader.callback = this;
                // The file is uploaded under its own name, and onSuccess receives the name
                // reported by the upload.
                uploader.uploadFile(soundFile.getPath(), "sound", soundFile.getName());
            }
        } catch (IOException e) {
            ToastUtils.show(activity, "录音失败");
        }
        // Returning true on every event keeps the following touch events coming to this listener
        // after the press.
        return true;
    }

    @Override
    public void onSuccess(String fileName) {
        callback.onSoundRecorded(fileName);
    }

    @Override
    public void onError() {
        ToastUtils.show(activity, "网络超时");
    }
}
