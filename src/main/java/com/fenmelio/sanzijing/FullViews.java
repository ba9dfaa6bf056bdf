/*
 * Groups the full-screen window's title view and its mode and close buttons. The view fields stay
 * null until assigned.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.TextView;

// 全屏播放界面上的控件组。
final class FullViews {
	// 全屏播放窗口。
	final Activity_Full activity;
	
	// 标题。
	TextView titleView;
	
	// 切换播放模式。
	Button modeButton;
	
	// 关闭。
	Button closeButton;
	
	FullViews(Activity_Full activity) {
		this.activity = activity;
	}
}
