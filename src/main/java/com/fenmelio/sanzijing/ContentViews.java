package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

// 详细内容界面上的控件组。
final class ContentViews {
	// 详细内容窗口。
	final Activity_Content content;
	
	// 布局容器。
	LinearLayout container;
	
	// 标题。
	TextView titleView;
	
	// 图标。
	ImageView iconView;
	
	// 释义。
	TextView explainView;
	
	// 书籍视图。
	BookView bookView;
	
	// 播放按钮。
	Button playButton;
	
	// 上一节按钮。
	Button prevButton;
	
	// 下一节按钮。
	Button nextButton;
	
	// 索引按钮。
	Button indexButton;
	
	// 关闭按钮。
	Button closeButton;
	
	/**
	 * Only the owning window is set here; every view field starts null until assigned.
	 */
	ContentViews(Activity_Content content) {
		this.content = content;
	}
}
