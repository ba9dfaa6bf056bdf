/*
 * Click handler for a page's loop start button that broadcasts the media service receiver action,
 * passing Control 7 and the page index as StartIndex.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class LoopStartClickListener implements View.OnClickListener {
	LoopStartClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		this.page = page;
	}

    final BookListAdapter adapter;

    private final BookPage page;

    @Override
    public final void onClick(View v) {
        // Only pages at or before the playing one can start the loop. With currentIndex 5, page 3
        // sends StartIndex 3, while page 7 sends nothing.
        if (page.getIndex() <= adapter.activity.currentIndex) {
            String action = adapter.activity
                    .getResources().getString(R.string.BookMediaServiceReceiverAction);
            Intent intent = new Intent(action);
            intent.putExtra("Control", 7);
            intent.putExtra("StartIndex", page.getIndex());
            adapter.activity.sendBroadcast(intent);
        }
    }

}
