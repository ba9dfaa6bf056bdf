/*
 * Changes playback from a book view: it reads the current play state, switches the play icon and
 * sends a control code.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 切换播放状态。
final class PlayModeListener implements View.OnClickListener {
	// 书籍视图。
	final BookView view;
	
	PlayModeListener(BookView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Trace: state 0 or 3 sends control 1 with icon 1, state 1 sends 3 with icon 2, and state
		// 2 sends 2 with icon 1. Any other state does nothing.
		switch (view.getPlayState()) {
			case 0:
				view.updatePlayIcon(1);
				view.sendControl(1);
				break;
			case 1:
				view.updatePlayIcon(2);
				view.sendControl(3);
				break;
			case 2:
				view.updatePlayIcon(1);
				view.sendControl(2);
				break;
			case 3:
				view.updatePlayIcon(1);
				view.sendControl(1);
				break;
			default:
				break;
		}
	}
	
}
