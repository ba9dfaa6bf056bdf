/*
 * Asks for the content window's current chapter to be played. It broadcasts an intent whose action
 * comes from the BookMediaServiceReceiverAction string, with Control set to 1 and Index set to the
 * window's current index.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

// 开始播放当前章节。
final class PlayListener implements View.OnClickListener {
	// 详细内容窗口。
	final Activity_Content content;
	
	PlayListener(Activity_Content content) {
		this.content = content;
	}
	
	@Override
	public final void onClick(View v) {
		String action = content.getResources().getString(R.string.BookMediaServiceReceiverAction);
		Intent intent = new Intent(action);
		intent.putExtra("Control", 1);
		intent.putExtra("Index", content.index);
		content.sendBroadcast(intent);
	}
	
}
