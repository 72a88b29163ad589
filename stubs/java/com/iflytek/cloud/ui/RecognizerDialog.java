/*
 * Stand-in for the iFlytek speech SDK's RecognizerDialog (the microphone and a speech service).
 * show() hands back, on the main looper, the text of the setting "recognizer.text" (a system
 * property, else stubs/speech.properties): one RecognizerResult per sentence, as JSON of the form
 * {"sn":1,"ls":false,"ws":[{"cw":[{"w":"..."}]}]}, the last with isLast true. With no text set it
 * reports onError (no speech heard).
 */
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubsupport.StubSettings;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    /**
     * This stub never calls initListener. The SDK reports its init result code through onInit.
     */
    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RecognizerDialogListener l = listener;
        if (l == null) {
            return;
        }
        String text = StubSettings.get("speech.properties", "recognizer.text");
        final String[] sentences = text == null ? new String[0]
                : text.trim().split("(?<=[。！？，,.!?])");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sentences.length == 0 || sentences[0].isEmpty()) {
                    l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "您好像没有说话哦"));
                    return;
                }
                for (int i = 0; i < sentences.length; i++) {
                    boolean last = i == sentences.length - 1;
                    l.onResult(new RecognizerResult(json(i + 1, last, sentences[i])), last);
                }
            }
        });
    }

    private static String json(int sn, boolean last, String text) {
        try {
            return new JSONObject().put("sn", sn).put("ls", last).put("ws", new JSONArray()
                    .put(new JSONObject().put("cw", new JSONArray()
                            .put(new JSONObject().put("w", text))))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
