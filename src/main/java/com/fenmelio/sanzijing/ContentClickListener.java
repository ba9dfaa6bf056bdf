package com.fenmelio.sanzijing;

import android.view.View;

final class ContentClickListener implements View.OnClickListener {
	ContentClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		track = page;
	}

    final BookListAdapter adapter;

    private final BookPage track;

    /**
     * Shows the text of the page this row belongs to.
     */
    @Override
    public final void onClick(View v) {
		adapter.activity.showContent(track.getIndex());
    }

}
