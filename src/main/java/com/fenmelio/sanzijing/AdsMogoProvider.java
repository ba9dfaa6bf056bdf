/*
 * Implements AdProvider over the AdsMogo library. Each createViewProvider call hands out a fresh
 * AdsMogoViewProvider, and clear goes to the library's static AdsMogoLayout.clear.
 */
package com.fenmelio.sanzijing;

import android.content.Context;

import com.adsmogo.adview.AdsMogoLayout;

// AdsMogo广告提供器。
public final class AdsMogoProvider implements AdProvider {
	// 创建视图提供器。
	@Override
	public final ViewProvider createViewProvider(Context context) {
		return new AdsMogoViewProvider(this, context);
	}
	
	// 清除广告。
	@Override
	public final void clear() {
		AdsMogoLayout.clear();
	}
	
}
