package com.fenmelio.sanzijing;

import android.content.Intent;
import android.widget.SeekBar;

// 更新朗读音量。
final class AudioVolumeListener implements SeekBar.OnSeekBarChangeListener {
	final Activity_Options options;
	
	AudioVolumeListener(Activity_Options options) {
		this.options = options;
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is divided by 100 to give 0..1, e.g. 75 becomes 0.75.
		options.audioVolume = (float) progress / 100;
		String action = options.getResources().getString(R.string.BookMediaServiceReceiverAction);
		Intent intent = new Intent(action);
		intent.putExtra("Control", 10);
		intent.putExtra("AudioVolume", options.audioVolume);
		// Broadcasts on every change, including changes not made by the user, then marks the
		// volumes as changed so that closing the window saves them.
		options.sendBroadcast(intent);
		Activity_Options.markVolumeChanged(options);
	}
}
