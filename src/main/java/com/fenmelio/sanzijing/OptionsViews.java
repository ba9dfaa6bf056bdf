/*
 * Groups the options window's container, the reading and music volume seek bars and the close
 * button under the owning activity. The view fields stay null until assigned.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

// 选项窗口控件。
final class OptionsViews {
	// 选项窗口。
	final Activity_Options options;
	
	// 布局容器。
	LinearLayout container;
	
	// 朗读音量拖动条。
	SeekBar audioSeekBar;
	
	// 背景音乐音量拖动条。
	SeekBar musicSeekBar;
	
	// 关闭按钮。
	Button closeButton;
	
	OptionsViews(Activity_Options options) {
		this.options = options;
	}
}
