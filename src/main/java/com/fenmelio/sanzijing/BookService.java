/*
 * Background playback service: it owns two MediaPlayers, one for the spoken page audio and one for
 * background music, and broadcasts carrying a Control code drive it. onCreate must run first. It
 * registers the receiver, creates both players with the stored volumes, starts listening for call
 * state and restores the current index and the start/end range from BookOptions. After each
 * control, the receiver rebroadcasts the index and play state to the player view and the
 * full-screen page, sends the range to the list view and, unless nothing has played yet, updates
 * the notification.
 */
package com.fenmelio.sanzijing;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;

/**
 * 说明：服务类。播放背景影音，更新内容页
 * 
 */
public class BookService extends Service {
	private TelephonyManager telephonyManager;
	private PhoneStateListener listener;
	private BookServiceReceiver bookMediaServiceReceiver;
	/** 词语背景语音播放器 */
	MediaPlayer audioPlayer, musicPlayer;	
	/** 当前序号、开始序号与结束序号 */
	int index, startIndex, endIndex;
	/** 当前背景音乐序号 */
	int musicIndex;
	/**
	 * Loaded on the first play that has music enabled, then reused by later plays.
	 */
	Book bookLoader = null;
	
	/**
	 * 0 means nothing has played yet, 1 playing, 2 paused and 3 stopped. It is broadcast as
	 * PlayState to the views and to the notification.
	 */
	int playState = 0;
	boolean pausedByCall = false;
	
	void setAudioVolume(float value) {
		audioPlayer.setVolume(value, value);
		Log.d("测试","语音朗读音量：" + value);
	}
	
	/**
	 * Both the field and the stored value change, so the same range is restored when onCreate runs
	 * again.
	 */
	void setStartIndex(int index) {
		startIndex = index;
		BookOptions bookOptions = new BookOptions(BookService.this);
		bookOptions.setStartIndex(startIndex);
	}
	
	final void playFile(MediaPlayer player, String fileName) {
		// R.integer.Storage selects the source: 0 reads from the APK assets and 1 from the
		// audiobook folder on external storage. Any other value plays nothing.
		switch(getResources().getInteger(R.integer.Storage)) {
			case 0: {
				try {
					//清理播放器
					player.reset();
			
					// 声明AssetFileDescriptor变量
					AssetFileDescriptor afd;
			
					// 打开音频文件并获取asset下的音频文件
					afd = getAssets().openFd(fileName);
			
					// 装入声音文件数据
					player.setDataSource(afd.getFileDescriptor() ,afd.getStartOffset() ,afd.getLength());
					// The player does not need the asset descriptor once setDataSource returns, so
					// it is closed before prepare.
					afd.close();
			
					// 装入声音文件
					player.prepare();
					// 启动播放
					player.start();
			
				} catch (Exception e) {
					// Any failure, such as a missing asset, is rethrown unchecked with only its
					// message.
					throw new RuntimeException(e.getMessage());
				}	
			
				break;
			}
			case 1: {
				try {
					//清理播放器
					player.reset();
		
					// fileName is appended to this fixed folder under the external storage root.
					String filePath = Environment.getExternalStorageDirectory().getPath() + "/acmebooks/audiobook/";
				
					File mFilePath = new File(filePath + fileName);
					FileInputStream mFis = new FileInputStream(mFilePath);
					// 装入声音文件数据
					try {
						player.setDataSource(mFis.getFD());
					} finally {
						// The stream is closed in finally, even when setDataSource throws.
						mFis.close();
					}
					// 装入声音文件
					player.prepare();
					// 启动播放
					player.start();

					break;
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage());
				}		
			}
		}
	}
	
	void setMusicVolume(float value) {
		musicPlayer.setVolume(value, value);
		Log.d("测试","背景音乐音量：" + value);
	}
	
	/** 设置要播放的章节 */
	void playIndex(int index) {
		this.index = index;
	}
	
	/** 播放当前章节的录音 */
	void loadTrack() {
		// Looks up the page for the current index and restarts the speech player on its audio
		// file. It does not change playState or broadcast anything.
		BookPage page = new BookPage(this, BookProvider.getBookId(this), index);
		playFile(audioPlayer, page.getAudioFile());
	}
	
	/** 保存当前章节 */
	void saveState() {
		new BookOptions(this).setIndex(index);
	}
	
	/** 播放视图与全屏页面广播 */
	void refreshDisplay() {
		sendState(R.string.BookMediaViewReceiverAction);
		sendState(R.string.Activity_FullReceiverAction);
	}
	
	/** 通知广播 */
	void updateNotification() {
		sendState(R.string.BookNotificationReceiverAction);
	}
	
	/**
	 * Shared by refreshDisplay and updateNotification. Every target gets the same Index and
	 * PlayState extras, which BookView and BookNotification read back.
	 */
	private void sendState(int actionId) {
		Intent intent = new Intent(getResources().getString(actionId));
		intent.putExtra("Index", index);
		intent.putExtra("PlayState", playState);
		sendBroadcast(intent);
	}
	
	/** 列表视图广播 */
	void sendStatus() {
		String bookExpandableListViewReceiverAction = getResources().getString(R.string.BookExpandableListViewReceiverAction);
		Intent bookExpandableListViewIntent = new Intent(bookExpandableListViewReceiverAction);
		bookExpandableListViewIntent.putExtra("Index", index);
		bookExpandableListViewIntent.putExtra("StartIndex", startIndex);//当前候选值的开始选择项序号
		bookExpandableListViewIntent.putExtra("EndIndex", endIndex);//当前候选值的结束选择项序号
		sendBroadcast(bookExpandableListViewIntent);
	}
	
	/** 播放下一首背景音乐，最后一首之后回到第一首 */
	void playNextTrack() {
		int bookId = BookProvider.getBookId(this);
		// Example: if MusicIndex is 1 and tracks 1 to 3 exist, a musicIndex of 3 tries track 4,
		// gets a null file and wraps back to 1. Otherwise musicIndex advances by one.
		BookMusic bookMusic = new BookMusic(this, bookId, musicIndex + 1);
		if (bookMusic.getFile() == null) {
			musicIndex = getResources().getInteger(R.integer.MusicIndex);
			bookMusic = new BookMusic(this, bookId, musicIndex);
		} else {
			musicIndex++;
		}
		playFile(musicPlayer, bookMusic.getFile());
		Log.d("测试","播放音乐：" + bookMusic.getName());
	}
	
	void setEndIndex(int index) {
		endIndex = index;
		
		BookOptions bookOptions = new BookOptions(BookService.this);
		bookOptions.setEndIndex(endIndex);
	}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

	@Override
	public void onCreate() {
		super.onCreate();
		
		try{
			// 广播接收者
			String mServiceReceiverAction = getResources().getString(R.string.BookMediaServiceReceiverAction);		
			bookMediaServiceReceiver = new BookServiceReceiver(this);		
			IntentFilter filter = new IntentFilter(mServiceReceiverAction);
			// onDestroy unregisters this receiver again.
			registerReceiver(bookMediaServiceReceiver, filter);
		
			// 语音
			audioPlayer = new MediaPlayer();
			// Each volume is applied as soon as its player exists, before any file is loaded.
			setAudioVolume(new BookOptions(BookService.this).getAudioVolume());
		
			audioPlayer.setOnCompletionListener(new PlaybackCompletionListener(BookService.this));

			// 音乐
			musicPlayer = new MediaPlayer();
			setMusicVolume(new BookOptions(BookService.this).getMusicVolume());
		
			musicPlayer.setOnCompletionListener(new TrackCompletionListener(BookService.this));
		
			// 监听来电
			telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			listener = new CallStateListener(BookService.this);
		
			// CallStateListener receives call-state changes from here until onDestroy passes
			// LISTEN_NONE.
			telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
			// 获取记录
			BookOptions bookOptions = new BookOptions(BookService.this);
			// Restores the last page and the play range that earlier runs saved through
			// BookOptions.
			index = bookOptions.getIndex();
			startIndex = bookOptions.getStartIndex();
			endIndex = bookOptions.getEndIndex();
		
		}catch(Exception e)
		{
			Log.d("测试","BookMediaService类异常：" + e.getMessage());
			throw new RuntimeException("BookMediaService类异常：" + e.getMessage());
		}
	}
	
	@Override//Service被终止的时候
	public void onDestroy() {
		super.onDestroy();
		// The receiver is removed before the players are released, so no later control reaches a
		// released player.
		unregisterReceiver(bookMediaServiceReceiver);
		telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
		
		//释放媒体播放器
		audioPlayer.release();
    	musicPlayer.release();
	}

	/** 播放服务控制广播接收者*/	
	public static class BookServiceReceiver extends BroadcastReceiver {
		final BookService service;
		public BookServiceReceiver(BookService service) {
			super();
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// 获得参数	
			int control = intent.getIntExtra("Control", 0);
			
			// Codes: 1 play, 2 resume, 3 pause, 4 stop, 6 music volume, 7 range start, 8 range
			// end, 10 speech volume. Code 9 and any other code change nothing and only trigger the
			// rebroadcasts below, which is how BookView asks for the current state.
			switch(control) {
				case 1: //开始播放
					service.index = intent.getIntExtra("Index", 0);
					
					// An index outside the range collapses the range to that single index. With
					// start 3 and end 7, index 10 sets both to 10, while index 5 leaves them
					// unchanged.
					if ((service.index < service.startIndex) || (service.index > service.endIndex)) {
						service.setStartIndex(service.index);
						service.setEndIndex(service.index);
					}
								
					BookOptions bookOptions = new BookOptions(service);
					// Persisted so that BookView shows this page when it is next constructed and
					// onCreate restores it.
					bookOptions.setIndex(service.index);

					service.playState = 1;
					BookPage page = new BookPage(service, BookProvider.getBookId(service), service.index);
					service.playFile(service.audioPlayer, page.getAudioFile());
					Log.d("测试","播放语音：" + page.getTitle());
					
					// 是否开启背景音乐
					if (new BookOptions(service).isMusicEnabled()) {
						if (service.bookLoader == null) { service.bookLoader = BookProvider.getBook(service); }
						int bookId = service.bookLoader.getId();
						
						// Each play restarts the music from the track that MusicIndex gives,
						// instead of continuing the previous track.
						int backgroundIndex = service.getResources().getInteger(R.integer.MusicIndex);						
						service.musicIndex = backgroundIndex;
						BookMusic bookMusic = new BookMusic(service, bookId, backgroundIndex);
						service.playFile(service.musicPlayer, bookMusic.getFile());
						Log.d("测试","播放音乐：" + bookMusic.getName());
					}
					
					break;					
					
				case 2://继续词语背景语音
					service.playState = 1;
					// Resume, pause and stop each act on both players together.
					service.audioPlayer.start();
					service.musicPlayer.start();				
					break;
					
				case 3://暂停词语背景语音
					service.playState = 2;
					service.audioPlayer.pause();
					service.musicPlayer.pause();
					break;
					
				case 4://结束词语背景语音
					service.playState = 3;
					service.audioPlayer.stop();
					service.musicPlayer.stop();
					break;
					
				case 6:
					float musicVolume = intent.getFloatExtra("MusicVolume", 0);
					service.setMusicVolume(musicVolume);
					break;
					
				case 7:
					int startIndex = intent.getIntExtra("StartIndex", 0);
					service.setStartIndex(startIndex);
					break;
					
				case 8:
					int endIndex = intent.getIntExtra("EndIndex", 0);
					service.setEndIndex(endIndex);					
					break;
					
				case 10:
					float audioVolume = intent.getFloatExtra("AudioVolume", 0);
					service.setAudioVolume(audioVolume);
					break;
			}
			
			// 播放视图与全屏页面广播
			service.refreshDisplay();
			
			// 列表视图广播
			service.sendStatus();
			
			// 通知广播
			if ((control != 9) && (service.playState != 0)) {
				// Control 9 is a state query and state 0 means nothing has played, so neither
				// posts a notification. For example, BookView's startup query never creates one.
				service.updateNotification();
			}
		}
	}
}
