package com.fenmelio.sanzijing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 列表视图广播接收者：更新播放标记与循环标记 */
public class Activity_List$BookListReceiver extends BroadcastReceiver {
		final Activity_List activity;
		public Activity_List$BookListReceiver(Activity_List activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			activity.currentIndex = intent.getIntExtra("Index", activity.currentIndex);
			activity.loopStartIndex = intent.getIntExtra("StartIndex", activity.loopStartIndex);
			activity.loopEndIndex = intent.getIntExtra("EndIndex", activity.loopEndIndex);
			activity.adapter.notifyDataSetChanged();
		}
	}
