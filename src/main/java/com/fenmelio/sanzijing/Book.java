/*
 * Loads one book's name and chapter count from the bundled database when constructed, and builds
 * its chapter list lazily on the first getPages call. The constructor runs both of its queries on
 * one BookDatabase. getPages opens another BookDatabase and creates a BookPage for each row, and
 * each BookPage opens its own database.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.database.Cursor;

// 书籍。
public final class Book {
	// 上下文对象。
	private Context context;
	
	// 书籍编号。
	private int bookId;
	
	// 书名。
	private String name;
	
	// 章节数目。
	private int count = -1;
	
	// 章节列表。
	private BookPage[] pages = null;
	
	// 背景音乐列表。
	private BookMusic[] musics = null;
	
	// 构造函数，初始化书籍信息。
	public Book(Context context, int bookId) {
		this.context = context;
		this.bookId = bookId;
		
		// One database is opened for both queries and closed by close at the end.
		SqlExecutor executor = new BookDatabase(this.context);
		// The id is joined into the SQL text as a number. name stays null unless exactly one row
		// matches.
		Cursor cursor = executor.query("SELECT * FROM [Book] WHERE [BookID] = " + this.bookId);
		if (cursor.getCount() == 1) {
			cursor.moveToFirst();
			this.name = cursor.getString(cursor.getColumnIndex("BookName"));
		}
		cursor.close();
		
		// count keeps its -1 default unless this query returns exactly one row.
		cursor = executor.query("SELECT COUNT() AS [Count] FROM [BookContent] WHERE [BookID] = " + this.bookId);
		if (cursor.getCount() == 1) {
			cursor.moveToFirst();
			this.count = cursor.getInt(cursor.getColumnIndex("Count"));
		}
		cursor.close();
		
		executor.close();
	}
	
	// 获取书籍编号。
	public final int getId() {
		return bookId;
	}
	
	// 获取书籍名称。
	public final String getName() {
		return name;
	}
	
	// 获取章节总数。
	public final int getCount() {
		return count;
	}
	
	// 获取章节列表。
	public final BookPage[] getPages() {
		// The result is cached after the first call. If the query finds no rows, pages stays null,
		// so every later call queries again and returns null.
		if (pages == null) {
			SqlExecutor executor = new BookDatabase(context);
			
			Cursor cursor = executor.query("SELECT * FROM [BookContent] WHERE [BookID] = " + this.bookId + " ORDER BY [Index]");
			if (cursor.getCount() > 0) {
				pages = new BookPage[cursor.getCount()];
				for (int i = 0; i < cursor.getCount(); i++) {
					// Rows arrive ordered by Index, so pages[i] follows index order. For example,
					// stored indexes 3, 1, 2 give pages for 1, 2, 3.
					cursor.moveToPosition(i);
					int index = cursor.getInt(cursor.getColumnIndex("Index"));
					pages[i] = new BookPage(context, bookId, index);	
				}
			}
			cursor.close();
			
			executor.close();
		}
		return pages;
	}
	
}
