/*
 * Finishes the help activity when the attached view is clicked.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 关闭帮助窗口。
final class HelpCloseListener implements View.OnClickListener {
	// 帮助窗口。
	final Activity_Help activity;
	
	HelpCloseListener(Activity_Help activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
