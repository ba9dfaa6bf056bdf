package com.fenmelio.sanzijing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** 播放服务控制广播接收者*/	
public class BookService$BookServiceReceiver extends BroadcastReceiver {
		final BookService service;
		public BookService$BookServiceReceiver(BookService service) {
			super();
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// 获得参数	
			int i = intent.getIntExtra("Control", 0);
			
			switch(i) {
				case 1: //开始播放
					int playIndex = intent.getIntExtra("Index", 0);		
					service.index = playIndex;
					
					if ((service.index < service.startIndex) || (service.index > service.endIndex)) {
						service.setStartIndex(service.index);
						service.setEndIndex(service.index);
					}
								
					BookOptions bookOptions = new BookOptions(service);
					bookOptions.setIndex(service.index);

					service.playState = 1;
					BookPage page = new BookPage(service, BookProvider.getBookId(service), service.index);
					service.playFile(service.audioPlayer, page.getAudioFile());
					Log.d("测试","播放语音：" + page.getTitle());
					
					// 是否开启背景音乐
					if (new BookOptions(service).isMusicEnabled()) {
						if (service.bookLoader == null) { service.bookLoader = BookProvider.getBook(service); }
						int bookId = service.bookLoader.getId();
						
						int backgroundIndex = service.getResources().getInteger(R.integer.MusicIndex);						
						service.musicIndex = backgroundIndex;
						BookMusic bookMusic = new BookMusic(service, bookId, backgroundIndex);
						service.playFile(service.musicPlayer, bookMusic.getFile());
						Log.d("测试","播放音乐：" + bookMusic.getName());
					}
					
					break;					
					
				case 2://继续词语背景语音
					service.playState = 1;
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
			if ((i != 9) && (service.playState != 0)) {
				service.updateNotification();
			}
		}
	}
