package com.torveto.wuyou.customWidget;

/**
 * Told the file name of a finished sound recording.
 */
public interface SoundRecordCallback {
	void onSoundRecorded(String audioFileName);
}
