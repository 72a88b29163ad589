/*
 * Collects speech recognition results for LovingHeartRescueActivity. Each partial result is parsed
 * to text and stored in voiceResults under its "sn" field, and the full text is rebuilt from every
 * stored piece. On the last result, that text is spoken with a prefix and written into
 * descriptionEdit. An error only asks the user, by voice, to speak louder.
 */
package com.torveto.wuyou.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.torveto.wuyou.util.JsonResultParser;

import org.json.JSONException;
import org.json.JSONObject;

class SpeechRecognizerListener implements RecognizerDialogListener {
    final LovingHeartRescueActivity activity;

    SpeechRecognizerListener(LovingHeartRescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        String text = JsonResultParser.parse(results.getResultString());
        String sn;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
            // If the result string is not valid JSON, the piece is stored under a null key.
            sn = null;
        }
        // Keying by sn means a repeated sn replaces its earlier text instead of adding it twice.
        activity.voiceResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : activity.voiceResults.keySet()) {
            resultBuffer.append(activity.voiceResults.get(key));
        }
        if (isLast) {
            showRecognizedText(resultBuffer.toString());
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        activity.voiceNavigator.speak("请你说话声音大一点");
    }

    private void showRecognizedText(String text) {
        activity.voiceNavigator.speak("正在为你填写" + text);
        activity.descriptionEdit.setText(text);
    }
}
