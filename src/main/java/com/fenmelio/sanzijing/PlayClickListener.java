/*
 * Click handler for a group's play button that broadcasts the media service receiver action with
 * Control 1 and the page's index under Index.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class PlayClickListener implements View.OnClickListener {
	PlayClickListener(BookListAdapter adapter, BookPage page) {
		this.adapter = adapter;
		this.page = page;
	}

    final BookListAdapter adapter;

    private final BookPage page;

    @Override
    public final void onClick(View v) {
        try {
            String action = adapter.activity
                    .getResources().getString(R.string.BookMediaServiceReceiverAction);
            Intent intent = new Intent(action);
            intent.putExtra("Control", 1);
            intent.putExtra("Index", page.getIndex());
            adapter.activity.sendBroadcast(intent);
        } catch (Exception e) {
            // Any exception raised while building or sending the broadcast is rethrown unchecked.
            // Only its message is carried over, not its cause or stack trace.
            throw new RuntimeException(e.getMessage());
        }
    }

}
