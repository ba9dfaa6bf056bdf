/*
 * Help screen: loads the bundled help.html asset into a WebView and wires two buttons, prev to a
 * close listener and next to a link listener that is given this activity. isOnline reports whether
 * a network is connected. HelpTest shows the link opening the home page with a network active and
 * showing a toast without one.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 说明：帮助
 *
 */
public class Activity_Help extends Activity {
	private HelpViewHolder holder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_help);

		try{
			holder = new HelpViewHolder(Activity_Help.this);
			holder.contentLayout = (LinearLayout)findViewById(R.id.help_LinearLayout);

			holder.webView = (WebView)findViewById(R.id.help_WebView);
			holder.webView.loadUrl("file:///android_asset/help.html");

			holder.prevButton = (Button)findViewById(R.id.prev_Button);
			holder.prevButton.setOnClickListener(new HelpCloseListener(Activity_Help.this));

			holder.nextButton = (Button)findViewById(R.id.next_Button);
			holder.nextButton.setOnClickListener(new HelpLinkListener(Activity_Help.this));
		}catch(Exception e)
		{
			Log.d("测试","Activity_Help类异常：" + e.getMessage());
			throw new RuntimeException("Activity_Help类异常：" + e.getMessage());
		}
	}

	/** 是否联网 */
	final boolean isOnline() {
		ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, which counts as offline, the
		// same as a network that exists but is not connected.
		return info != null && info.isConnected();
	}
}
