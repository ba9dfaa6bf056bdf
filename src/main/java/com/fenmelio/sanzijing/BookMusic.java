/*
 * Loads the name and file of one background music entry, chosen by book id and index, from the
 * BookMusic table when constructed. The getters return these values, which stay null unless
 * exactly one row matches.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.database.Cursor;

// 背景音乐。
public final class BookMusic {
	// 上下文对象。
	private Context context;
	
	// 书籍编号。
	private int bookId;
	
	// 背景音乐索引。
	private int index;
	
	// 背景音乐名称。
	private String name;
	
	// 背景音乐文件。
	private String file;
	
	// 构造函数，初始化背景音乐信息。
	public BookMusic(Context context, int bookId, int index) {
		this.context = context;
		this.bookId = bookId;
		this.index = index;
		
		SqlExecutor executor = new BookDatabase(this.context);
		// Both numbers are joined into the SQL text. For example, book 1 and index 2 give WHERE
		// [BookID] = 1 AND [Index] = 2.
		Cursor cursor = executor.query("SELECT * FROM [BookMusic] WHERE [BookID] = " + this.bookId + " AND [Index] = " + this.index);
		if (cursor.getCount() == 1) {
			cursor.moveToFirst();
			this.name = cursor.getString(cursor.getColumnIndex("MusicName"));
			this.file = cursor.getString(cursor.getColumnIndex("MusicFile"));
		}
		cursor.close();
		
		executor.close();
	}
	
	// 获取背景音乐名称。
	public final String getName() {
		return name;
	}
	
	// 获取背景音乐文件。
	public final String getFile() {
		return file;
	}
}
