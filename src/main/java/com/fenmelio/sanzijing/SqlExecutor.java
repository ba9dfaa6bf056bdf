package com.fenmelio.sanzijing;

import android.database.Cursor;

// SQL命令执行器。
public interface SqlExecutor {
	// 查询，并返回数据。
	Cursor query(String sql);
	
	// 关闭数据库。
	void close();
	
	// 执行SQL命令。
	void execute(String sql);
}
