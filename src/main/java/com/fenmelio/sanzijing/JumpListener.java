/*
 * Moves the content window to the index chosen in its book view. Views are refreshed and the book
 * reloaded only when that index differs from the current one, so choosing the same chapter does
 * nothing.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 跳转到指定页。
final class JumpListener implements View.OnClickListener {
	// 详细内容窗口。
	final Activity_Content content;
	
	JumpListener(Activity_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onClick(View v) {
		if (content.index != content.views.bookView.getBookIndex()) {
			content.index = content.views.bookView.getBookIndex();
			content.updateViews();
			content.loadBook();
		}
	}
	
}
