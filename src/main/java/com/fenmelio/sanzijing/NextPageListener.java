/*
 * Advances the content window's index by one, with no upper bound check here, then refreshes its
 * views and reloads the book.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 跳转到下一页。
final class NextPageListener implements View.OnClickListener {
	// 详细内容窗口。
	final Activity_Content content;
	
	NextPageListener(Activity_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onClick(View v) {
		content.index++;
		content.updateViews();
		content.loadBook();
	}
	
}
