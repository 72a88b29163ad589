/*
 * Collects speech recognition results for BailoutActivity. Each partial result is parsed to text
 * and stored in resultMap under its sn field. On the last result, the joined text is passed to
 * fillContent. Errors ask the user by voice to speak louder.
 */
package com.torveto.wuyou.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.torveto.wuyou.util.JsonResultParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别结果监听
 */
class SpeechResultListener implements RecognizerDialogListener {

    final BailoutActivity activity;

    SpeechResultListener(BailoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SpeechError error) {
        activity.voiceManager.speak("请你说话声音大一点");
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        String text = JsonResultParser.parse(result.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(result.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If the JSON cannot be parsed, sn stays null and the text is stored under that key. A
        // repeated sn replaces the earlier text.
        activity.resultMap.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Segments are joined in the map's key order, so their order depends on the map type the
        // activity uses.
        for (String key : activity.resultMap.keySet()) {
            resultBuffer.append(activity.resultMap.get(key));
        }

        // Results are gathered on every call but handed on only when isLast is true.
        if (isLast) {
            activity.fillContent(resultBuffer.toString());
        }

    }

}
