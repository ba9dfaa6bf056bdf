package com.fenmelio.sanzijing;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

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
		
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(ns);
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
			BookNotification$BookNotificationReceiver bookNotificationReceiver = new BookNotification$BookNotificationReceiver(this);		
			IntentFilter bookNotificationFilter = new IntentFilter(bookNotificationReceiverAction);
			context.registerReceiver(bookNotificationReceiver, bookNotificationFilter);
		}catch(Exception e)
		{
			Log.d("测试","BookNotificationService类异常：" + e.getMessage());
			throw new RuntimeException("BookNotificationService类异常：" + e.getMessage());
		}
	}
}
