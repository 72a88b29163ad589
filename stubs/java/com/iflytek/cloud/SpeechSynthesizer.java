/*
 * Stand-in for the iFlytek speech SDK's SpeechSynthesizer (a speech device). It keeps, in order,
 * the texts it is asked to speak (getSpokenTexts) and plays nothing: on the main looper it calls
 * onSpeakBegin and, after a time for the text's length (200 ms a character) or at once when
 * stopped or interrupted by the next text, onCompleted.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static final long MS_PER_CHAR = 200;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private final List<String> spoken = new ArrayList<String>();
    private Runnable completion;

    private SpeechSynthesizer() {
    }

    /**
     * This stub never calls listener. The SDK reports its init result code through onInit.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        spoken.add(text);
        Log.i("SpeechSynthesizer", text);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSpeakBegin();
            }
        });
        completion = new Runnable() {
            @Override
            public void run() {
                completion = null;
                listener.onCompleted(null);
            }
        };
        handler.postDelayed(completion, MS_PER_CHAR * text.length());
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        if (completion != null) {
            handler.removeCallbacks(completion);
            handler.post(completion);
        }
    }

    public List<String> getSpokenTexts() {
        return Collections.unmodifiableList(spoken);
    }
}
