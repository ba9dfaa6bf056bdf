/*
 * When a chapter's audio ends, moves the service to the next chapter, wrapping to startIndex after
 * endIndex. It then refreshes the display, track, saved state, notification and status, in that
 * order.
 */
package com.fenmelio.sanzijing;

import android.media.MediaPlayer;

// 章节播放完毕之后，自动播放下一章节。
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	// 后台服务。
	final BookService service;
	
	PlaybackCompletionListener(BookService service) {
		this.service = service;
	}
	
	// 播放完毕。
	@Override
	public final void onCompletion(MediaPlayer mp) {
    	// For example, with startIndex 0 and endIndex 9, finishing chapter 9 or later plays 0, and
    	// finishing 4 plays 5.
    	if (service.index >= service.endIndex) {
    		service.playIndex(service.startIndex);
    	} else {
    		service.playIndex(service.index + 1);
    	}
		service.refreshDisplay();
		service.loadTrack();
		service.saveState();
		service.updateNotification();
		service.sendStatus();
	}
	
}
