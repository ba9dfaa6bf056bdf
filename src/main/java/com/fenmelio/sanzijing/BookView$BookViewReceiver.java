package com.fenmelio.sanzijing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 播放服务广播接收者 */	
public class BookView$BookViewReceiver extends BroadcastReceiver {
		final BookView view;
		public BookView$BookViewReceiver(BookView view) {
			super();
			this.view = view;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// 获得参数	
			int index = intent.getIntExtra("Index", 1);
			int ps = intent.getIntExtra("PlayState", 0);
			
			view.showBook(index);
			view.playState = ps;
			
			// 更新播放按钮
			switch(view.playState) {
				case 0://初始
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
					
				case 1://播放中
					view.playButton.setBackgroundResource(R.drawable.button_pause);
					break;
					
				case 2://暂停播放中
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
					
				case 3://停止播放
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
			}
		}
	}
