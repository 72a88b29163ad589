/*
 * Speaks navigation events aloud: as a navigation listener it turns route, arrival, deviation and
 * guidance callbacks into text for the speech synthesizer. getInstance hands out one shared
 * instance, and the synthesizer is created lazily by speak or directly by startSynthesizer, each
 * followed by applyParams. The speechIdle flag, flipped by VoiceSynthListener, makes speak drop
 * new text while a sentence plays; speakDirect ignores it.
 */
package com.torveto.wuyou.util;

import android.content.Context;
import android.media.AudioManager;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class VoiceNavigator implements AMapNaviListener {
	/**
	 * Created on the first getInstance call with that caller's context, which later calls reuse.
	 */
	public static VoiceNavigator instance;
	private Context context;
	private String engineType = "cloud";  // default cloud
	private String voiceName = "xiaoyan"; // default Xiao yan
	private InitListener initListener = new VoiceInitListener(this);
	VoiceNavigator(Context context) {
		this.context = context;
	}
	
	public static VoiceNavigator getInstance(Context context) {
		if(instance == null) {
			instance = new VoiceNavigator(context);
		}
		return instance;
	}
	
	public SpeechSynthesizer synthesizer;
	/**
	 *  语音合成:start
	 */
	boolean speechIdle = true;
	private SynthesizerListener synthListener = new VoiceSynthListener(this);
	/**
	 * 设置合成参数
	 */
	private void applyParams() {
		synthesizer.setParameter("params", null);
		if(engineType.equals("cloud")) {
			synthesizer.setParameter("engine_type", "cloud");
			synthesizer.setParameter("voice_name", voiceName);
			synthesizer.setParameter("speed", "30");
			synthesizer.setParameter("pitch", "50");
			synthesizer.setParameter("volume", "50");
		} else {
			synthesizer.setParameter("engine_type", "local");
			synthesizer.setParameter("voice_name", "");
		}
		synthesizer.setParameter("stream_type", AudioManager.STREAM_MUSIC + "");
		synthesizer.setParameter("request_audio_focus", "true");
	}
	
	/**
	 * Builds a new synthesizer on every call, replacing any earlier one.
	 */
	public void startSynthesizer() {
		synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
		applyParams();
	}
	
	public void speak(String words) {
		if(speechIdle) {
			if(synthesizer == null) {
				synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
				applyParams();
			}
			synthesizer.startSpeaking(words, synthListener);
		}
	}
	
	public void stopVoice() {
		if(synthesizer != null){ 
			synthesizer.stopSpeaking();
		}
	}
	
	/**
	 * Skips the idle check, so it can start while another sentence plays; does nothing until a
	 * synthesizer exists.
	 */
	public void speakDirect(String words) {
		if(synthesizer != null){ 
		   synthesizer.startSpeaking(words, synthListener);
		}
	}
	
	public void stopPlayback() {
		 if(synthesizer != null){ 
			 synthesizer.stopSpeaking();
		 }
	}
	
	/**
	 * Empty callbacks satisfy the listener interface and ignore their events.
	 */
	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {
		
	}

	@Override
	public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {
		
	}

	@Override
	public void hideCross() {
		
	}

	@Override
	public void hideLaneInfo() {
		
	}

	@Override
	public void onArriveDestination() {
		speak("恭喜你,到达目的地了");
		
	}

	@Override
	public void onArrivedWayPoint(int arg0) {
		
	}

	@Override
	public void onCalculateMultipleRoutesSuccess(int[] arg0) {
		
	}

	@Override
	public void onCalculateRouteFailure(int arg0) {
		speak("路径计算失败，请检查网络或输入参数");
		
	}

	@Override
	public void onCalculateRouteSuccess() {
		speak("路径给你计算就绪啦");
		
	}

	@Override
	public void onEndEmulatorNavi() {
		speak("导航服务结束");
		
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		// Guidance text from the navigation engine is spoken whatever its type.
		speak(text);
		
	}

	@Override
	public void onGpsOpenStatus(boolean arg0) {
		
	}

	@Override
	public void onInitNaviFailure() {
		
	}

	@Override
	public void onInitNaviSuccess() {
		
	}

	@Override
	public void onLocationChange(AMapNaviLocation arg0) {
		
	}

	@Override
	public void onNaviInfoUpdate(NaviInfo arg0) {
		
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo arg0) {
		
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
		speak("前方路线拥堵，请重新给你规划路径");
		
	}

	@Override
	public void onReCalculateRouteForYaw() {
		speak("您已偏航");
		
	}

	@Override
	public void onStartNavi(int arg0) {
		
	}

	@Override
	public void onTrafficStatusUpdate() {
		
	}

	@Override
	public void showCross(AMapNaviCross arg0) {
		
	}

	@Override
	public void showLaneInfo(AMapLaneInfo[] arg0, byte[] arg1, byte[] arg2) {
		
	}

	@Override
	public void notifyParallelRoad(int arg0) {
		
	}
}
