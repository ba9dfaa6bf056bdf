/*
 * Starts the full-screen activity from the book view's context on click, passing no extras.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

// 打开全屏窗口。
final class OpenFullListener implements View.OnClickListener {
	// 书籍视图。
	final BookView view;
	
	OpenFullListener(BookView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(view.getContext(), Activity_Full.class);
		view.getContext().startActivity(intent);
	}
	
}
