/*
 * Stand-in for the AdsMogo ad SDK's banner view, which cannot be had here. It shows no ads: it is
 * an empty view that keeps the listener it is given, so the app's ad code runs unchanged.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.LinearLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends LinearLayout {
	private AdsMogoListener listener;

	public AdsMogoLayout(Activity activity, String appId) {
		super(activity);
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		this.listener = listener;
	}

	/** Releases the ad service; the stand-in holds nothing. */
	public static void clear() {
	}
}
