/*
 * Builds a new AdsMogo ad layout on every getView call, using the client id from the mogo_id
 * string resource and attaching an AdsMogoEventListener to it.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;

final class AdsMogoViewProvider implements ViewProvider {
	final AdsMogoProvider provider;
	
	private Context context;
	
	public AdsMogoViewProvider(AdsMogoProvider provider, Context context) {
		this.provider = provider;
		this.context = context;
	}
	
	@Override
	public final View getView() {
		String client_id = context.getResources().getString(R.string.mogo_id);
		// The stored context must be an Activity, or this cast throws ClassCastException.
		AdsMogoLayout layout = new AdsMogoLayout((Activity) context, client_id);
		AdsMogoListener listener = new AdsMogoEventListener(this);
		layout.setAdsMogoListener(listener);
		return layout;
	}
	
}
