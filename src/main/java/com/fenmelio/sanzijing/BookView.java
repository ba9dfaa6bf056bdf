/*
 * Compact player panel on the main screen: it inflates its own layout, shows a page's title and
 * icon, and forwards play controls to BookService by broadcast. On construction it shows the page
 * index saved in BookOptions, registers a receiver for the player-view action and sends control 9,
 * so the service answers with the current index and play state. Each answer updates the page
 * shown, the stored play state (which Activity_Main reads for the back key) and the play button
 * icon.
 */
package com.fenmelio.sanzijing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 说明：视图，主界面视图，控制播放内容只读取
 * Activity_Main.java
 * 
 */
public class BookView extends RelativeLayout {
	private ImageView iconView;

	/** 播放状态 */
	int playState = 0;
	/** 显示书籍字序号 */
	private int bookIndex;
	
	/** 词语显示标题栏：词语书名，词语内容，全屏按钮 */
	public TextView titleView;
	Button playButton;
	private Button fullButton;
	/** 播放服务广播接收者 */
	private BookViewReceiver receiver;
	
	final void showBook(int index) {
			bookIndex = index;
        	
			// The book id comes from R.integer.BookID, the same resource that BookNotification
			// reads, so both show titles from the same book.
			BookPage bookPage = new BookPage(getContext(), getResources().getInteger(R.integer.BookID), bookIndex);

			titleView.setText(bookPage.getTitle());
			iconView.setImageDrawable(bookPage.getIcon());
	}
	
	/** 更新播放按钮：1 播放中显示暂停，2 暂停显示播放 */
	final void updatePlayIcon(int state) {
		// States 0 and 3 also get the play icon, which matches the receiver below.
		playButton.setBackgroundResource(state == 1 ? R.drawable.button_pause : R.drawable.button_play);
	}
	
	/** 控制 */
	final void sendControl(int control) {
		String bookMediaServiceReceiverAction = getResources().getString(R.string.BookMediaServiceReceiverAction);
		Intent bookMediaServiceIntent = new Intent(bookMediaServiceReceiverAction);
		bookMediaServiceIntent.putExtra("Control", control);
		// Every control carries the page currently shown. BookService reads Index only for control
		// 1 (play).
		bookMediaServiceIntent.putExtra("Index", bookIndex);
		
		getContext().sendBroadcast(bookMediaServiceIntent);
	}
		
	public BookView(Context context, AttributeSet attrs) {
		super(context, attrs);		
		
		try{
			// 广播接收者
			String receiverAction = getResources().getString(R.string.BookMediaViewReceiverAction);
			receiver = new BookViewReceiver(this);
			IntentFilter filter = new IntentFilter(receiverAction);
			// Paired with the unregister call in onDetachedFromWindow.
			getContext().registerReceiver(receiver, filter);
		
			LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			mInflater.inflate(R.layout.book_media_view, this);
		
			// 当前播放图标
			iconView = (ImageView)findViewById(R.id.icon_ImageView);

			// 当前播放词语文本
			titleView = (TextView)findViewById(R.id.title_TextView);
		
			// 设置单击试图监听器
			titleView.setOnClickListener(new OpenContentListener(BookView.this));

			// 放大
			fullButton = (Button)findViewById(R.id.full_Button);
			fullButton.setOnClickListener(new OpenFullListener(BookView.this));
            
			// 播放暂停
			playButton = (Button)findViewById(R.id.play_Button);
			playButton.setOnClickListener(new PlayModeListener(BookView.this));
		
			// 显示词语内容
			int playBookIndex = new BookOptions(getContext()).getIndex();
			showBook(playBookIndex);
		
			// 请求播放状态以更新页面
			sendControl(9);
		
		}catch(Exception e)
		{
			Log.d("测试","BookMediaView类异常：" + e.getMessage());
			throw new RuntimeException("BookMediaView类异常：" + e.getMessage());
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Unregistering here stops broadcasts from updating a view that has left the window.
		getContext().unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}
	
	final int getBookIndex() {
		return bookIndex;
	}
	
	final int getPlayState() {
		return playState;
	}

	/** 播放服务广播接收者 */	
	public static class BookViewReceiver extends BroadcastReceiver {
		final BookView view;
		public BookViewReceiver(BookView view) {
			super();
			this.view = view;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// 获得参数	
			view.showBook(intent.getIntExtra("Index", 1));
			// When the extras are missing, the page falls back to index 1 and the state to 0,
			// which shows the play icon.
			view.playState = intent.getIntExtra("PlayState", 0);
			
			// 更新播放按钮
			switch(view.playState) {
				case 0://初始
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
					
				case 1://播放中
					view.playButton.setBackgroundResource(R.drawable.button_pause);
					break;
					
				case 2://暂停播放中
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
					
				case 3://停止播放
					view.playButton.setBackgroundResource(R.drawable.button_play);
					break;
			}
		}
	}
}
