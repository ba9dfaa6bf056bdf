/*
 * Builds the app's Book from the BookID integer resource. Each getBook call constructs a new Book,
 * which queries the database again.
 */
package com.fenmelio.sanzijing;

import android.content.Context;

// 书籍提供器。
public final class BookProvider {
	// 获取本书编号。
	public static int getBookId(Context context) {
		return context.getResources().getInteger(R.integer.BookID);
	}
	
	// 获取书籍实例。
	public static Book getBook(Context context) {
		int bookId = getBookId(context);
		return new Book(context, bookId);
	}
}
