/*
 * Gives SQL access to a book.db copied from the app's assets/data folder into the databases
 * directory. The constructor compares the app's versionCode with the one recorded in the private
 * file version.bin. When they differ or nothing is recorded, it deletes the old copy, copies the
 * asset afresh and records the new code, so any option rows written earlier are replaced with the
 * asset's contents. The SQLiteDatabase is opened on the first query or execute and reused until
 * close. Failures are rethrown as RuntimeException carrying only the message.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

// 书籍数据库。
public final class BookDatabase implements SqlExecutor {
	private final String dbName = "book.db";
	private final String versionFile = "version.bin";
	// 上下文对象。
	private Context context;
	// 数据库对象。
	private SQLiteDatabase database = null;
	
	// 构造函数。版本号变化时重新复制数据库。
	public BookDatabase(Context context) {
		this.context = context;

		try {
			PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			// The code is turned into text so it can be compared with the contents of version.bin.
			String curVersionCode = info.versionCode + "";
			curVersionCode = curVersionCode.trim();
			String prevVersionCode = this.readVersion();
			if (prevVersionCode != null) {
				// Trimming strips the line break that println appended, so a stored "12\n"
				// compares equal to "12".
				prevVersionCode = prevVersionCode.trim();
			}
			if (prevVersionCode == null || !curVersionCode.equals(prevVersionCode)) {
				String currentPath = this.getDbDir()+"/"+dbName;
				File f1 = new File(currentPath);
				if (f1.exists()) {
					// The old file is deleted first because copyAsset skips copying when the
					// target already exists.
					f1.delete();
				}
				this.copyAsset(currentPath);

				try {
					// A failure to record the version is only printed, so the next construction
					// finds a mismatch and copies the database again.
					FileOutputStream fos = this.context.openFileOutput(versionFile, Context.MODE_PRIVATE);
					PrintStream ps = new PrintStream(fos);
					ps.println(curVersionCode);
					ps.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d("测试", "老版本="+prevVersionCode+" "+"新版本="+curVersionCode+" "+"升级完成！");
			}
		} catch (Exception e) {
			// Any failure, including a failed copy, becomes an unchecked exception with the
			// original message.
			throw new RuntimeException(e.getMessage());
		}
	}
	// 获取数据库目录。
	private String getDbDir() {
		// This is the parent folder of the path Android gives for book.db. mkdir creates only that
		// last folder level.
		String dbPath = this.context.getDatabasePath(this.dbName).getParent();
		File fp = new File(dbPath);
		if (!fp.exists())
		{
			fp.mkdir();// 创建目录
		}
		return dbPath;
	}

	// 获取数据库路径。
	private String getDbPath() {
		try {
			String path = this.getDbDir() + "/" + this.dbName;
			File file = new File(path);
			// The asset is also copied here whenever the file is absent at the moment the database
			// is opened.
			if (!file.exists()) {
				this.copyAsset(path);
			}
			return path;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	// 将assets/data目录里的数据库文件复制到目标目录里。
	private void copyAsset(String file) throws IOException {
		File f = new File(file);
		// Nothing is copied when the target exists, yet the success message is logged either way.
		if (!f.exists()) {
			int len = 0;
			byte[] buffer = new byte[8192];
			InputStream input = context.getAssets().open("data/" + dbName);
			OutputStream output = new FileOutputStream(file);
	
			// The copy runs in 8 KB chunks, and read returns -1 at end of stream, which ends the
			// loop.
			while ((len = input.read(buffer)) > 0) {
				output.write(buffer, 0, len);
			}
			output.close();
			input.close();
		}
		Log.d("测试", "复制数据库成功！");
	}
	// 读取上次记录的版本号。
	private String readVersion() {
		String str = null;
		try {
			// A missing file throws; the exception is caught and printed, leaving null so the
			// constructor treats this as a first run.
			FileInputStream fis = this.context.openFileInput(versionFile);
			byte[] buffer=new byte[1024];
			int count=0;
			StringBuilder sb = new StringBuilder("");
			while ((count = fis.read(buffer)) > 0) {
				sb.append(new String(buffer, 0, count));
			}
			fis.close();
			str = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	// 获取数据库对象。
	private SQLiteDatabase getDatabase() {
		if (database == null) {
			// Opened once and reused by this instance until close.
			database = SQLiteDatabase.openDatabase(getDbPath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
		return database;
	}

	// 查询，并返回数据。
	@Override
	public final Cursor query(String sql) {
		try {
			return this.getDatabase().rawQuery(sql, null);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	// 执行SQL命令。
	@Override
	public final void execute(String sql) {
		try {
			this.getDatabase().execSQL(sql);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	// 关闭数据库。
	@Override
	public final void close() {
		// close goes through getDatabase, so on an unopened instance it opens the file just to
		// close it.
		getDatabase().close();
	}

}
