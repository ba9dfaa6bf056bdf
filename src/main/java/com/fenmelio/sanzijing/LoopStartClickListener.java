package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class LoopStartClickListener implements View.OnClickListener {
	LoopStartClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		track = page;
	}

    final BookListAdapter adapter;

    private final BookPage track;

    /**
     * Sends control code 7 with this page as the loop start. It does so only for pages at or
     * before the current one, which matches the enabled buttons in BookListAdapter.
     */
    @Override
    public final void onClick(View v) {
        if (track.getIndex() <= adapter.activity.currentIndex) {
            String BookMediaServiceReceiverAction = adapter.activity
                    .getResources().getString(R.string.BookMediaServiceReceiverAction);
            Intent intent = new Intent(BookMediaServiceReceiverAction);
            intent.putExtra("Control", 7);
            intent.putExtra("StartIndex", track.getIndex());
            adapter.activity.sendBroadcast(intent);
        }
    }

}
