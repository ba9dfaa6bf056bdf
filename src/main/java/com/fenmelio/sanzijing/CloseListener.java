/*
 * Finishes the content activity when the attached view is clicked.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 关闭内容窗口。
final class CloseListener implements View.OnClickListener {
	// 详细内容窗口。
	final Activity_Content content;
	
	CloseListener(Activity_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onClick(View v) {
		content.finish();
	}
	
}
