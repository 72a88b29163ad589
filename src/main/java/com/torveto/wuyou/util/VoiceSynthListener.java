package com.torveto.wuyou.util;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Keeps VoiceNavigator.speechIdle in step with playback: clears it when speaking begins and sets
 * it again on completion, whether or not onCompleted reports an error. Buffer, progress, pause,
 * resume and generic events are ignored, so they leave the flag unchanged.
 */
class VoiceSynthListener implements SynthesizerListener {
	final VoiceNavigator navigator;
	
	VoiceSynthListener(VoiceNavigator navigator) {
		super();
		this.navigator = navigator;
	}
	
	@Override
	public void onBufferProgress(int arg0, int arg1, int arg2, String arg3) {
		
	}

	@Override
	public void onCompleted(SpeechError speechError) {
		navigator.speechIdle = true;
	}

	@Override
	public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		
	}

	@Override
	public void onSpeakBegin() {
		navigator.speechIdle = false;
	}

	@Override
	public void onSpeakPaused() {
		
	}

	@Override
	public void onSpeakProgress(int arg0, int beginPos, int endPos) {
		
	}

	@Override
	public void onSpeakResumed() {
		
	}
}
