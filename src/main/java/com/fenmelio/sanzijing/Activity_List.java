/*
 * Lists the book's chapters in an expandable list whose adapter is built with this activity. Three
 * fields hold the current index and the loop start and end indexes. onCreate loads them from
 * BookOptions, and BookListReceiver then overwrites them from broadcasts and redraws the list.
 * showContent opens one chapter in Activity_Content. The receiver stays registered from onCreate
 * to onDestroy.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

/**
 * 说明：章节列表，播放章节与设定循环范围
 *
 */
public class Activity_List extends Activity {
	ListViewHolder viewHolder;
	BookListAdapter adapter;
	/** 当前序号、循环开始序号与结束序号 */
	int currentIndex, loopStartIndex, loopEndIndex;
	private BookListReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list);

		try{
			// These values are read only once here; after that they change only by broadcast, and
			// any extra a broadcast lacks keeps its previous value.
			BookOptions bookOptions = new BookOptions(Activity_List.this);
			currentIndex = bookOptions.getIndex();
			loopStartIndex = bookOptions.getStartIndex();
			loopEndIndex = bookOptions.getEndIndex();

			viewHolder = new ListViewHolder(Activity_List.this);
			viewHolder.contentLayout = (LinearLayout)findViewById(R.id.list_LinearLayout);

			adapter = new BookListAdapter(this, this);
			viewHolder.listView = (ExpandableListView)findViewById(R.id.book_ExpandableListView);
			viewHolder.listView.setAdapter(adapter);
			// ListTest shows that opening one group closes any other open group.
			viewHolder.listView.setOnGroupExpandListener(new GroupExpandListener(Activity_List.this));

			viewHolder.backButton = (Button)findViewById(R.id.back_Button);
			viewHolder.backButton.setOnClickListener(new BackClickListener(Activity_List.this));

			viewHolder.optionsButton = (Button)findViewById(R.id.options_Button);
			viewHolder.optionsButton.setOnClickListener(new ListOptionsClickListener(Activity_List.this));

			// 广播接收者
			String receiverAction = getResources().getString(R.string.BookExpandableListViewReceiverAction);
			receiver = new BookListReceiver(this);
			registerReceiver(receiver, new IntentFilter(receiverAction));
		}catch(Exception e)
		{
			Log.d("测试","Activity_List类异常：" + e.getMessage());
			throw new RuntimeException("Activity_List类异常：" + e.getMessage());
		}
	}

	/** 显示章节内容 */
	final void showContent(int index) {
		Bundle bundle = new Bundle();
		// The "Index" key is the one Activity_Content reads in its onCreate, so both sides must
		// use the same name.
		bundle.putInt("Index", index);
		Intent intent = new Intent(Activity_List.this, Activity_Content.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** 列表视图广播接收者：更新播放标记与循环标记 */
	public static class BookListReceiver extends BroadcastReceiver {
		final Activity_List activity;
		public BookListReceiver(Activity_List activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each extra is optional: a broadcast carrying only "Index" leaves the loop range as
			// it was.
			activity.currentIndex = intent.getIntExtra("Index", activity.currentIndex);
			activity.loopStartIndex = intent.getIntExtra("StartIndex", activity.loopStartIndex);
			activity.loopEndIndex = intent.getIntExtra("EndIndex", activity.loopEndIndex);
			// The redraw comes after all three fields are set, so rows are drawn from one
			// consistent state.
			activity.adapter.notifyDataSetChanged();
		}
	}
}
