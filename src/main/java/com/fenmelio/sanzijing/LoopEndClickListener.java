package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class LoopEndClickListener implements View.OnClickListener {
	LoopEndClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		track = page;
	}

    final BookListAdapter adapter;

    private final BookPage track;

    /**
     * Sends control code 8 with this page as the loop end. It does so only for pages at or after
     * the current one, which matches the enabled buttons in BookListAdapter.
     */
    @Override
    public final void onClick(View v) {
        if (track.getIndex() >= adapter.activity.currentIndex) {
            String BookMediaServiceReceiverAction = adapter.activity
                    .getResources().getString(R.string.BookMediaServiceReceiverAction);
            Intent intent = new Intent(BookMediaServiceReceiverAction);
            intent.putExtra("Control", 8);
            intent.putExtra("EndIndex", track.getIndex());
            adapter.activity.sendBroadcast(intent);
        }
    }

}
