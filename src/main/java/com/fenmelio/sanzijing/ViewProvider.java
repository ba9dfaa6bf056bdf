package com.fenmelio.sanzijing;

import android.view.View;

// 视图提供器接口。
public interface ViewProvider {
	// 获取广告视图。
	View getView();
}
