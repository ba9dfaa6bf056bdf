/*
 * Full-screen player that shows the current chapter's title and one play/pause button. setPlayMode
 * broadcasts a control code, together with the shown index, to the playback service. The
 * FullReceiver registered in onCreate takes the service's broadcasts and uses them to update
 * index, title, playMode and the button image. onCreate shows the chapter saved in BookOptions and
 * then sends control 9 to ask for the current state. The receiver stays registered from onCreate
 * until onDestroy.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

/**
 * 说明：全屏播放
 *
 */
public class Activity_Full extends Activity {
	FullViews views;
	/** 显示的章节序号 */
	int index;
	/** 播放状态：0 初始，1 播放中，2 暂停，3 停止 */
	int playMode = 0;
	private FullReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full);

		try{
			views = new FullViews(Activity_Full.this);
			views.titleView = (TextView)findViewById(R.id.fullTitle_TextView);

			views.modeButton = (Button)findViewById(R.id.mode_Button);
			views.modeButton.setOnClickListener(new FullModeListener(Activity_Full.this));

			views.closeButton = (Button)findViewById(R.id.close_Button);
			views.closeButton.setOnClickListener(new FullCloseListener(Activity_Full.this));

			// 广播接收者
			String receiverAction = getResources().getString(R.string.Activity_FullReceiverAction);
			// The receiver is registered before the request below is sent, so the state reply has
			// a listener to arrive at.
			receiver = new FullReceiver(this);
			registerReceiver(receiver, new IntentFilter(receiverAction));

			showPage(new BookOptions(Activity_Full.this).getIndex());

			// 请求播放状态以更新页面
			setPlayMode(9);
		}catch(Exception e)
		{
			Log.d("测试","Activity_Full类异常：" + e.getMessage());
			throw new RuntimeException("Activity_Full类异常：" + e.getMessage());
		}
	}

	/** 显示章节标题 */
	final void showPage(int index) {
		this.index = index;
		views.titleView.setText(new BookPage(Activity_Full.this, BookProvider.getBookId(Activity_Full.this), index).getTitle());
	}

	final int getPlayMode() {
		return playMode;
	}

	/** 向播放服务发送控制 */
	final void setPlayMode(int control) {
		Intent intent = new Intent(getResources().getString(R.string.BookMediaServiceReceiverAction));
		intent.putExtra("Control", control);
		// The shown index goes with every control, so the service learns which page this screen is
		// on.
		intent.putExtra("Index", index);
		sendBroadcast(intent);
	}

	/** 更新模式按钮：1 播放中显示暂停，其余显示播放 */
	static void updateModeIcon(Activity_Full activity, int mode) {
		// Only state 1 (playing) shows the pause image; 0, 2, 3 and any other value show play.
		// FullTest sees button_pause after the media bar started playing and button_play on a
		// fresh start.
		activity.views.modeButton.setBackgroundResource(mode == 1 ? R.drawable.button_pause : R.drawable.button_play);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** 全屏页面广播接收者 */
	public static class FullReceiver extends BroadcastReceiver {
		final Activity_Full activity;
		public FullReceiver(Activity_Full activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without "Index" keeps the current chapter. One without "PlayState"
			// resets playMode to 0, which the icon then shows as play.
			activity.showPage(intent.getIntExtra("Index", activity.index));
			activity.playMode = intent.getIntExtra("PlayState", 0);
			Activity_Full.updateModeIcon(activity, activity.playMode);
		}
	}
}
