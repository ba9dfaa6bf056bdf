/*
 * Handles AdsMogo ad callbacks for a layout built by AdsMogoViewProvider. Every callback here
 * ignores its event, so ad requests, receipts, clicks, failures and dialog closes leave all app
 * state unchanged.
 */
package com.fenmelio.sanzijing;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.controller.listener.AdsMogoListener;

// AdsMogo广告事件监听器。
@SuppressWarnings("rawtypes")
final class AdsMogoEventListener implements AdsMogoListener {
	final AdsMogoViewProvider viewProvider;
	
	AdsMogoEventListener (AdsMogoViewProvider viewProvider) {
		this.viewProvider = viewProvider;
	}
	
	@Override
	public final void onReceiveAd(ViewGroup adView, String info) {
	}
	
	@Override
	public final Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform) {
		// Returns null for every platform, so no custom platform adapter class is supplied.
		return null;
	}
	
	@Override
	public final boolean onCloseAd() {
		// Returns false for every close request.
		return false;
	}
	
	@Override
	public final void onClickAd(String info) {
	}
	
	@Override
	public final void onRequestAd(String info) {
	}
	
	@Override
	public final void onCloseMogoDialog() {
	}
	
	@Override
	public final void onFailedReceiveAd() {
	}
	
	@Override
	public final void onRealClickAd() {
	}
	
}
