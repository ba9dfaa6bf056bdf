/*
 * Advances the full-screen window's play mode on each click and updates the mode icon.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 切换播放模式。
final class FullModeListener implements View.OnClickListener {
	// 全屏播放窗口。
	final Activity_Full activity;
	
	FullModeListener(Activity_Full activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Trace: mode 0 goes to 1, 1 goes to 3 and 3 goes back to 1, while 2 stays 2. The icon is
		// set to 2 only when leaving mode 1, and to 1 otherwise.
		switch (activity.getPlayMode()) {
			case 0:
				Activity_Full.updateModeIcon(activity, 1);
				activity.setPlayMode(1);
				break;
			case 1:
				Activity_Full.updateModeIcon(activity, 2);
				activity.setPlayMode(3);
				break;
			case 2:
				Activity_Full.updateModeIcon(activity, 1);
				activity.setPlayMode(2);
				break;
			case 3:
				Activity_Full.updateModeIcon(activity, 1);
				activity.setPlayMode(1);
				break;
			default:
				break;
		}
	}
	
}
