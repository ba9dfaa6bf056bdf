/*
 * Hands the end of each background music track to the service's playNextTrack, ignoring which
 * player finished.
 */
package com.fenmelio.sanzijing;

import android.media.MediaPlayer;

// 播放完背景音乐之后，自动播放下一个。
final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
	// 后台服务。
	final BookService service;
	
	TrackCompletionListener(BookService service) {
		this.service = service;
	}
	
	// 播放完毕。
	@Override
	public final void onCompletion(MediaPlayer mp) {
		service.playNextTrack();
	}
	
}
