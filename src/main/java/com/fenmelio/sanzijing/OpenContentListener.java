/*
 * Opens the content activity from a book view, passing the view's current book index as the Index
 * extra.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// 打开内容窗口。
final class OpenContentListener implements View.OnClickListener {
	// 书籍视图。
	final BookView view;
	
	OpenContentListener(BookView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("Index", view.getBookIndex());
		// The activity is started from the book view's own context.
		Intent intent = new Intent(view.getContext(), Activity_Content.class);
		intent.putExtras(bundle);
		view.getContext().startActivity(intent);
	}
	
}
