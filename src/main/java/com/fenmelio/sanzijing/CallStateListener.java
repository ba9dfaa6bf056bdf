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
				// Resumes only if this listener did the pausing (started is true) and the state is
				// still 2.
				if (service.started && service.playState == 2) {
					service.audioPlayer.start();
					service.musicPlayer.start();
					service.playState = 1;
					service.started = false;
				}
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				// Pauses only from state 1 and sets started so that idle resumes playback.
				// Off-hook changes nothing.
				if (service.playState == 1) {
					service.audioPlayer.pause();
					service.musicPlayer.pause();
					service.playState = 2;
					service.started = true;
				}
				break;
			default:
				break;
		}
		super.onCallStateChanged(state, incomingNumber);
	}
	
}
