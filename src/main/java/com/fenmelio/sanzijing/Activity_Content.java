/*
 * Shows one chapter of the book (its title, icon and explanation) with buttons for play, previous,
 * next, index and close, each wired to a listener that is given this activity. onCreate reads the
 * chapter number from the "Index" extra and fills a ContentViews holder with the views. It then
 * calls updateViews to set which paging buttons work and loadBook to fill in the chapter. Any
 * exception during setup is logged and rethrown as a RuntimeException, so the activity either
 * finishes setup or fails to be created.
 */
package com.fenmelio.sanzijing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 说明：章节内容，翻页与朗读
 *
 */
public class Activity_Content extends Activity {
	ContentViews views;
	/** 显示的章节序号 */
	int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_content);

		try{
			// getExtras() returns null when the intent carries no extras, and the resulting
			// exception is handled by the catch below; ContentTest opens this screen on page 1
			// from the media bar.
			index = getIntent().getExtras().getInt("Index");

			views = new ContentViews(Activity_Content.this);
			views.container = (LinearLayout)findViewById(R.id.content_LinearLayout);
			views.titleView = (TextView)findViewById(R.id.contentTitle_TextView);
			views.iconView = (ImageView)findViewById(R.id.contentIcon_ImageView);
			views.explainView = (TextView)findViewById(R.id.explain_TextView);
			views.bookView = (BookView)findViewById(R.id.bookMediaView);

			views.playButton = (Button)findViewById(R.id.contentPlay_Button);
			views.playButton.setOnClickListener(new PlayListener(Activity_Content.this));

			views.prevButton = (Button)findViewById(R.id.prev_Button);
			views.prevButton.setOnClickListener(new ContentPrevClickListener(Activity_Content.this));

			views.nextButton = (Button)findViewById(R.id.next_Button);
			views.nextButton.setOnClickListener(new NextPageListener(Activity_Content.this));

			views.indexButton = (Button)findViewById(R.id.index_Button);
			views.indexButton.setOnClickListener(new JumpListener(Activity_Content.this));

			views.closeButton = (Button)findViewById(R.id.close_Button);
			views.closeButton.setOnClickListener(new CloseListener(Activity_Content.this));

			updateViews();
			loadBook();
		}catch(Exception e)
		{
			Log.d("测试","Activity_Content类异常：" + e.getMessage());
			throw new RuntimeException("Activity_Content类异常：" + e.getMessage());
		}
	}

	/** 第一页不能向前，最后一页不能向后 */
	final void updateViews() {
		// Chapters count from 1. With index 1, prev is disabled, and in the six-chapter test book
		// next is disabled at index 6, as ContentTest's pagesStayWithinTheBook checks.
		views.prevButton.setEnabled(index > 1);
		views.nextButton.setEnabled(index < BookProvider.getBook(Activity_Content.this).getCount());
	}

	/** 显示章节标题、图标与释义 */
	final void loadBook() {
		// A new BookPage is built on each call for the current book id and index, so calling
		// loadBook again after index changes shows that chapter.
		BookPage page = new BookPage(Activity_Content.this, BookProvider.getBookId(Activity_Content.this), index);
		views.titleView.setText(page.getTitle());
		views.iconView.setImageDrawable(page.getIcon());
		views.explainView.setText(page.getExplain());
	}
}
