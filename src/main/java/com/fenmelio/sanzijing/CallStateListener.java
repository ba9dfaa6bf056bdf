package com.fenmelio.sanzijing;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

// 电话状态监听器。
final class CallStateListener extends PhoneStateListener {
	// 后台服务。
	final BookService service;
	
	CallStateListener(BookService service) {
		this.service = service;
	}
	
	// 电话状态变化时触发。来电时暂停播放，挂断后恢复。
	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				// Resumes only if this listener did the pausing (pausedByCall is true) and the state is
				// still 2.
				if (service.pausedByCall && service.playState == 2) {
					service.audioPlayer.start();
					service.musicPlayer.start();
					service.playState = 1;
					service.pausedByCall = false;
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				// Pauses only from state 1 and sets pausedByCall so that idle resumes playback.
				// Off-hook changes nothing.
				if (service.playState == 1) {
					service.audioPlayer.pause();
					service.musicPlayer.pause();
					service.playState = 2;
					service.pausedByCall = true;
				}
				break;
			default:
				break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
	
}
