/*
 * Finishes the full-screen activity when the attached view is clicked.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 关闭全屏播放窗口。
final class FullCloseListener implements View.OnClickListener {
	// 全屏播放窗口。
	final Activity_Full activity;
	
	FullCloseListener(Activity_Full activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
