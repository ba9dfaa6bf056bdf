/*
 * Click handler for a page's content button; it asks the list activity, reached through the
 * adapter, to show that page's content by index.
 */
package com.fenmelio.sanzijing;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
	ContentClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		this.page = page;
	}

    final BookListAdapter adapter;

    private final BookPage page;

    @Override
    public final void onClick(View v) {
		adapter.activity.showContent(page.getIndex());
    }

}
