/*
 * Each call to create builds a new AdsMogoProvider, stores it in the static provider field and
 * returns it.
 */
package com.fenmelio.sanzijing;

// 广告提供器工厂类。
public final class AdProviderFactory {
	// 广告提供器。
	private static AdProvider provider;
	
	// 创建AdsMogoProvider。
	public static AdProvider create() {
		provider = new AdsMogoProvider();
		return provider;
	}
}
