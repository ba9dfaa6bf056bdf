/*
 * Notification service: on creation it registers a receiver for the notification action that
 * BookService broadcasts, using the static context that the main screen sets. Each broadcast
 * carries an index and a play state. The receiver turns them into an ongoing status-bar
 * notification that shows the page title and a state label, and tapping it launches the context's
 * activity. notify and cancel both use the same fixed id, so each new broadcast replaces the
 * previous notification and cancelNotification removes it.
 */
package com.fenmelio.sanzijing;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * 说明：服务类，发布通知
 *
 */
public class BookNotification extends Service {
	/** 操作 */
	static Context context;
	/** 字序号 */
	int index;
	/** 播放状态 */
	int playState;
	
	/** 取消通知 */
	public static void cancelNotification() {
		
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// This id must match the id passed to notify in the receiver, or the ongoing notification
		// would remain.
		mNotificationManager.cancel(7537696);
	}
	
	static int getBookId() {
		return context.getResources().getInteger(R.integer.BookID);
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
			String bookNotificationReceiverAction = getResources().getString(R.string.BookNotificationReceiverAction);		
			BookNotificationReceiver bookNotificationReceiver = new BookNotificationReceiver(this);		
			IntentFilter bookNotificationFilter = new IntentFilter(bookNotificationReceiverAction);
			// context must already be set, which Activity_Main does before startService. Otherwise
			// this line throws and the catch rethrows the error.
			context.registerReceiver(bookNotificationReceiver, bookNotificationFilter);
		}catch(Exception e)
		{
			Log.d("测试","BookNotificationService类异常：" + e.getMessage());
			throw new RuntimeException("BookNotificationService类异常：" + e.getMessage());
		}
	}

	/** 通知广播接收者*/	
	public static class BookNotificationReceiver extends BroadcastReceiver {
		final BookNotification service;
		public BookNotificationReceiver(BookNotification service) {
			super();
			this.service = service;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// 获得参数	
			service.index = intent.getIntExtra("Index", 1);
			service.playState = intent.getIntExtra("PlayState", 0);
			
			// Targets the class of the shared context with MAIN and LAUNCHER, so tapping the
			// notification starts that activity the same way the launcher icon does.
			Intent notificationIntent = new Intent(BookNotification.context, BookNotification.context.getClass());
			notificationIntent.setAction(Intent.ACTION_MAIN);    
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER); 
			
			PendingIntent pendingIntent = PendingIntent.getActivity(BookNotification.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification();   	
			notification.icon = R.drawable.icon16;//图标
			notification.when = System.currentTimeMillis(); 
			// FLAG_ONGOING_EVENT stops the user from swiping the notification away, so it is
			// removed through cancelNotification.
			notification.flags |= Notification.FLAG_ONGOING_EVENT; // 常驻通知
			
			// 创建远程视图
			RemoteViews contentView = new RemoteViews(BookNotification.context.getPackageName(), R.layout.book_notification);
			
			//播放状态				
			BookPage bookPage = new BookPage(BookNotification.context, BookNotification.getBookId(), service.index);
			
			String state = "";
			
			// State 3 (stopped), state 0 and any other value leave the label empty. BookService
			// does not send this broadcast while its state is 0.
			switch(service.playState) {
				case 0:
					state = "";
					break;
				case 1:
					state = "正在播放";
					break;
				case 2:
					state = "暂停播放";
					break;
			}
			
			contentView.setTextViewText(R.id.playState_TextView, state);			
			contentView.setTextViewText(R.id.title_TextView, bookPage.getTitle());			
			notification.contentView  = contentView;
			
			notification.contentIntent = pendingIntent;
			
			//通知在系统状态栏里显示
			NotificationManager mNotificationManager = (NotificationManager)BookNotification.context.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.notify(7537696, notification);
		}
	}
}
