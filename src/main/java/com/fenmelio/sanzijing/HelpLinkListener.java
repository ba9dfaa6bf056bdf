/*
 * On click, opens the homepage URL from resources with an ACTION_VIEW intent when the help
 * activity reports it is online. Otherwise it shows the net_none message in a long toast.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// 点击主页链接。
final class HelpLinkListener implements View.OnClickListener {
	// 帮助窗口。
	final Activity_Help activity;
	
	HelpLinkListener(Activity_Help activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.isOnline()) {
			Uri uri = Uri.parse(activity.getResources().getString(R.string.homepage));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} else {
			String info = activity.getResources().getString(R.string.net_none);
			Toast.makeText(activity, info, Toast.LENGTH_LONG).show();
		}
	}
}
