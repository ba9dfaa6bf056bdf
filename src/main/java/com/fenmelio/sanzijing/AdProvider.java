package com.fenmelio.sanzijing;

import android.content.Context;

// 广告提供器接口。
public interface AdProvider {
	// 创建视图提供器。
	ViewProvider createViewProvider(Context context);
	
	// 清除资源。
	void clear();	
}
