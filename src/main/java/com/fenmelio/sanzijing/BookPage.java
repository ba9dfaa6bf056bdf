/*
 * Loads one chapter's title, original text, explanation, audio file and icon file from BookContent
 * when constructed, and serves them through getters. getIcon decodes the icon from the app's
 * assets again on every call.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

// 章节。
public final class BookPage {
	// 上下文对象。
	private Context context;
	
	// 书籍编号。
	private int bookId;
	
	// 章节索引。
	private int index;
	
	// 章节标题。
	private String title;
	
	// 原文句子。
	private String original;
	
	// 注释或解释。
	private String explain;
	
	// 录音文件。
	private String audioFile;
	
	// 图标文件。
	private String iconFile;
	
	// 构造函数，初始化章节信息。
	public BookPage(Context context, int bookId, int index) {
		this.context = context;
		this.bookId = bookId;
		this.index = index;
		
		SqlExecutor executor = new BookDatabase(this.context);
		Cursor cursor = executor.query("SELECT * FROM [BookContent] WHERE [BookID] = " + this.bookId + " AND [Index] = " + this.index);
		// With no single matching row, every text field stays null.
		if (cursor.getCount() == 1) {
			cursor.moveToFirst();
			this.title = cursor.getString(cursor.getColumnIndex("Title"));
			this.original = cursor.getString(cursor.getColumnIndex("Original"));
			this.explain = cursor.getString(cursor.getColumnIndex("Explain"));
			this.audioFile = cursor.getString(cursor.getColumnIndex("AudioFile"));
			this.iconFile = cursor.getString(cursor.getColumnIndex("IconFile"));
		}
		cursor.close();
		
		executor.close();
	}
	
	// 获取章节索引。
	public final int getIndex() {
		return index;
	}
	
	// 获取章节标题。
	public final String getTitle() {
		return title;
	}
	
	// 获取注释或解释。
	public final String getExplain(){
		return explain;
	}
	
	// 获取录音文件。
	public final String getAudioFile() {
		return audioFile;
	}
	
	// 获取图标。
	public final Drawable getIcon() {
		Drawable icon = null;
		// Throws NullPointerException if iconFile was never loaded. A name made only of spaces
		// returns null without opening assets.
		if (iconFile.trim().length() > 0) {
			AssetManager manager = context.getResources().getAssets();
			InputStream input = null;
			try {
				input = manager.open(iconFile);
				// Drawable.createFromStream returns null when the bytes cannot be decoded.
				icon = Drawable.createFromStream(input, null);
				input.close();
			} catch (IOException e) {
				// A missing asset becomes an unchecked exception carrying its message.
				throw new RuntimeException(e.getMessage());
			}
		}
		return icon;
	}
	
}
