/*
 * Volume settings screen: it loads the stored speech and background-music volumes and shows them
 * as SeekBar positions from 0 to 100, with a volume listener on each bar. markVolumeChanged sets a
 * flag. The back key writes both volumes back to BookOptions through saveVolumes only when that
 * flag is set.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.umeng.analytics.MobclickAgent;

/**
 * 说明：设置对话框
 * 
 */
public class Activity_Options extends Activity {
	private OptionsViews holder;
	/**
	 * Stays false until markVolumeChanged runs. While it is false, leaving with back writes
	 * nothing.
	 */
	boolean volumeChanged = false;
	float audioVolume, musicVolume;
	
	final boolean saveVolumes() {
		BookOptions bookOptions = new BookOptions(Activity_Options.this);
		bookOptions.setAudioVolume(audioVolume);
		// The value returned is the result of the music write only; the outcome of the audio write
		// is not returned.
		return bookOptions.setMusicVolume(musicVolume);
	}
	
	/** 标记音量已修改 */
	static void markVolumeChanged(Activity_Options options) {
		options.volumeChanged = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_options);
		
		try{
			holder = new OptionsViews(Activity_Options.this);
			
			if (getResources().getBoolean(R.bool.ad_enable))
			{
				AdProvider provider = AdProviderFactory.create();
				holder.container = (LinearLayout)findViewById(R.id.ad_LinearLayout);
				View view = provider.createViewProvider(Activity_Options.this).getView();
				holder.container.addView(view);
			}
			
			
			audioVolume = new BookOptions(Activity_Options.this).getAudioVolume();
			musicVolume = new BookOptions(Activity_Options.this).getMusicVolume();
			
			holder.closeButton = (Button)findViewById(R.id.back_Button);
			holder.closeButton.setOnClickListener(new OptionsCloseListener(Activity_Options.this));
			
			holder.audioSeekBar = (SeekBar)findViewById(R.id.audioVolume_SeekBar);
			// The volume fraction is scaled to the bar, so 0.75 gives 75. The cast truncates, so
			// 0.555 gives 55.
			holder.audioSeekBar.setProgress((int)(audioVolume * 100));
			holder.audioSeekBar.setOnSeekBarChangeListener(new AudioVolumeListener(Activity_Options.this));
			
			holder.musicSeekBar = (SeekBar)findViewById(R.id.musicVolume_SeekBar);
			holder.musicSeekBar.setProgress((int)(musicVolume * 100));
			holder.musicSeekBar.setOnSeekBarChangeListener(new MusicVolumeListener(Activity_Options.this));
		}catch(Exception e)
		{
			Log.d("测试","Activity_Options类异常：" + e.getMessage());
			throw new RuntimeException("Activity_Options类异常：" + e.getMessage());
		}
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {   
		
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK: //返回
			if (volumeChanged) saveVolumes();
			break; 
		}
		
		// After saving, back still falls through to the default handling, so the screen closes as
		// usual.
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
