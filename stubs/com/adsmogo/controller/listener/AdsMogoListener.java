/*
 * Stand-in for the AdsMogo ad SDK's listener interface: the callbacks the app implements.
 */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

@SuppressWarnings("rawtypes")
public interface AdsMogoListener {
	void onReceiveAd(ViewGroup adView, String info);

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);

	boolean onCloseAd();

	void onClickAd(String info);

	void onRequestAd(String info);

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onRealClickAd();
}
