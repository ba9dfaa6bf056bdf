/*
 * Main screen: it optionally embeds an ad view, starts the playback service and the notification
 * service, shows the app version and connects the four buttons to their listeners. The embedded
 * BookView holds the play state that the service last broadcast. The back key reads that state to
 * choose a dialog: the minimize dialog while playing or paused, and the exit dialog when nothing
 * has played or playback is stopped. Exiting goes through exitApp, which stops both services and
 * removes the notification before the activity finishes.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * 说明：APP主程序
 *
 */
public class Activity_Main extends Activity {
	private MainViewHolder holder;
	/**
	 * Kept as fields so that exitApp can stop the same services that onCreate started.
	 */
	Intent bookServiceIntent, bookNotificationIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_main);
		
		try{
			holder = new MainViewHolder(Activity_Main.this);
		
			if (getResources().getBoolean(R.bool.ad_enable))
			{
				AdProvider provider = AdProviderFactory.create();
				holder.adLayout = (LinearLayout)findViewById(R.id.ad_LinearLayout);
				View view = provider.createViewProvider(Activity_Main.this).getView();
				holder.adLayout.addView(view);
			}

			// 启动背景音乐与朗读声音服务
			bookServiceIntent = new Intent(Activity_Main.this, BookService.class);
			startService(bookServiceIntent);
		
			// 启动通知服务
			BookNotification.context = Activity_Main.this;
			// BookNotification.context is set just above, before this start, because the service's
			// onCreate registers its receiver through that static context and would throw if it
			// were still null.
			bookNotificationIntent = new Intent(Activity_Main.this, BookNotification.class);
			startService(bookNotificationIntent);
		
			holder.versionView = (TextView)findViewById(R.id.version_TextView);
			// versionName is read from the package manager, and a lookup failure lands in the
			// catch below.
			holder.versionView.setText("【版本号：" + Activity_Main.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName + "】");
		
			holder.startButton = (Button)findViewById(R.id.start_Button);
			holder.startButton.setOnClickListener(new StartClickListener(Activity_Main.this));

			holder.helpButton = (Button)findViewById(R.id.help_Button);
			holder.helpButton.setOnClickListener(new HelpClickListener(Activity_Main.this));
			
			holder.optionsButton = (Button)findViewById(R.id.options_Button);
			holder.optionsButton.setOnClickListener(new OptionsClickListener(Activity_Main.this));
			
			holder.exitButton = (Button)findViewById(R.id.exit_Button);
			holder.exitButton.setOnClickListener(new ExitClickListener(Activity_Main.this));
		
			holder.mediaView = (BookView)findViewById(R.id.bookMediaView);

		}catch(Exception e)
		{
			Log.d("测试","Activity_Main类异常：" + e.getMessage());
			// Any setup failure is rethrown unchecked with only its message, so the activity
			// crashes rather than showing a screen that is only partly set up.
			throw new RuntimeException("Activity_Main类异常：" + e.getMessage());
		}
	}

	private void showMinimizeDialog(){
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(Activity_Main.this);
		exitDialog.setIcon(R.drawable.icon);
		exitDialog.setTitle("最小化【" + getResources().getString(R.string.app_short_name) + "】");

		RelativeLayout exitView = (RelativeLayout) Activity_Main.this.getLayoutInflater().inflate(R.layout.exit_dialog_view, null);
		exitDialog.setView(exitView);

		exitDialog.setPositiveButton("最小化", new ConfirmClickListener(this));
		exitDialog.setNegativeButton("取消", new CancelClickListener(this));
		exitDialog.create().show();
	}

	/** 回到桌面 */
	static void goHome(Activity_Main main) {
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		// FLAG_ACTIVITY_NEW_TASK with CATEGORY_HOME brings up the launcher, and this activity is
		// not finished, so the services and the notification keep running.
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		main.startActivity(homeIntent);
	}

	/** 最小化：回到桌面 */
	final void onConfirm() {
		goHome(this);
	}

	/** 退出 */
	final void exit() {
		exitApp(this);
	}

	final void showExitDialog(){
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(Activity_Main.this);
		exitDialog.setIcon(R.drawable.icon);
		exitDialog.setTitle("退出【" + getResources().getString(R.string.app_short_name) + "】");

		RelativeLayout exitView = (RelativeLayout) Activity_Main.this.getLayoutInflater().inflate(R.layout.exit_dialog_view, null);
		exitDialog.setView(exitView);

		exitDialog.setPositiveButton("退出", new RetryClickListener(this));
		exitDialog.setNegativeButton("取消", new ExitCancelListener(this));
		exitDialog.create().show();
	}

	/** 停止服务，取消通知并退出 */
	static void exitApp(Activity_Main main) {
		main.stopService(main.bookServiceIntent);
		main.stopService(main.bookNotificationIntent);
		// cancelNotification goes through BookNotification's static context, which onCreate set to
		// this activity.
		BookNotification.cancelNotification();
		main.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {	
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK: //返回
			
			switch(holder.mediaView.getPlayState()) {		
				case 0: //空状态
					showExitDialog();
					break;
				case 1: //播放状态
					showMinimizeDialog();
					break;
				case 2: //暂停状态
					showMinimizeDialog();
					break;
				case 3: //停止状态
					showExitDialog();
					break;
			}
			// Back is consumed in every play state, so the default finish never runs. A state
			// outside 0 to 3 shows no dialog.
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		AdProvider provider = AdProviderFactory.create();
		provider.clear();
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session timing is paired: onResume here and onPause below must both be
		// reported.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
