package com.fenmelio.sanzijing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 全屏页面广播接收者 */
public class Activity_Full$FullReceiver extends BroadcastReceiver {
		final Activity_Full activity;
		public Activity_Full$FullReceiver(Activity_Full activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			activity.showPage(intent.getIntExtra("Index", activity.index));
			activity.playMode = intent.getIntExtra("PlayState", 0);
			Activity_Full.updateModeIcon(activity, activity.playMode);
		}
	}
