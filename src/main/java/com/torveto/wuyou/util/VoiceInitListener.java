package com.torveto.wuyou.util;

import com.iflytek.cloud.InitListener;

/**
 * Init callback passed whenever VoiceNavigator creates its synthesizer; it ignores the result
 * code.
 */
class VoiceInitListener implements InitListener {
	final VoiceNavigator navigator;
	
	VoiceInitListener(VoiceNavigator navigator) {
		super();
		this.navigator = navigator;
	}

	@Override
	public void onInit(int code) {
		
	}
}
