/*
 * Reads and writes playback settings stored as text rows of the BookOptions table, keyed by
 * OptionID with the value in CurrentValue. Every getter and setter opens its own BookDatabase and
 * closes it before returning. Getters parse the stored text into boolean, int or float. Setters
 * write the value's string form and report success as a boolean instead of throwing.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.database.Cursor;

// 书籍选项。
public final class BookOptions {
	// 上下文对象。
	private Context context;
	
	// 构造函数。
	public BookOptions(Context context) {
		this.context = context;
	}
	
	// 读取选项值。
    private String readOption(String id) {
    	// Returns null unless exactly one row has this id. A found value is trimmed of surrounding
    	// whitespace.
    	String result = null;
    	
		SqlExecutor executor = new BookDatabase(context);
		Cursor cursor = executor.query("SELECT * FROM [BookOptions] WHERE [OptionID] = '" + id + "'");
		if (cursor.getCount() == 1) {
			cursor.moveToFirst();
			result = cursor.getString(cursor.getColumnIndex("CurrentValue")).trim();
		}
		cursor.close();
		executor.close();
		
		return result;
    }
    
	// 是否启用背景音乐。
    public final boolean isMusicEnabled() {
    	// Boolean.valueOf gives true only for "true" in any letter case, so a missing option or
    	// any other text means disabled.
    	return Boolean.valueOf(readOption("MusicEnable"));
    }
    
	// 获取播放的当前索引。
    public final int getIndex() {
    	// Integer.valueOf throws NumberFormatException when the option is missing or not a whole
    	// number.
    	return Integer.valueOf(readOption("Index"));
    }
    
    // 更新播放的当前索引。
    public final boolean setIndex(int index) {
    	boolean isSuccess = false;
    	try {
    		SqlExecutor executor = new BookDatabase(context);
    		// The int is stored as quoted text; for example, 5 is written as '5'.
    		String sql = "UPDATE [BookOptions] SET [CurrentValue] = '" + index + "' WHERE [OptionID] = 'Index'";
    		executor.execute(sql);
    		executor.close();
    		// This is reached only after execute and close both finish. Any exception leaves false
    		// and is swallowed.
    		isSuccess = true;
    	} catch(Exception e) {
    	}
		return isSuccess;
    }
	
	// 获取朗读的起始索引。
    public final int getStartIndex() {
    	// Parsed the same way as getIndex, so a missing or non-numeric value throws.
    	return Integer.valueOf(readOption("StartIndex"));
    }
    
    // 设置朗读起始索引。
    public final boolean setStartIndex(int index) {
    	boolean isSuccess = false;
    	try {
    		SqlExecutor executor = new BookDatabase(context);
    		String sql = "UPDATE [BookOptions] SET [CurrentValue] = '" + index + "' WHERE [OptionID] = 'StartIndex'";
    		executor.execute(sql);
    		executor.close();
    		isSuccess = true;
    	} catch(Exception e) {
    	}
		return isSuccess;
    }
    
    // 获取朗读的结束索引。
    public final int getEndIndex() {
    	// Parsed the same way as getIndex, so a missing or non-numeric value throws.
    	return Integer.valueOf(readOption("EndIndex"));
    }
    
    // 设置朗读结束索引。
    public final boolean setEndIndex(int index) {
    	boolean isSuccess = false;
    	try {
    		SqlExecutor executor = new BookDatabase(context);
    		String sql = "UPDATE [BookOptions] SET [CurrentValue] = '" + index + "' WHERE [OptionID] = 'EndIndex'";
    		executor.execute(sql);
    		executor.close();
    		isSuccess = true;
    	} catch(Exception e) {
    	}
		return isSuccess;
    }
	
	// 获取背景音量。
    public final float getMusicVolume() {
    	// Float.valueOf reads back the text the setter writes; for example, '0.5' becomes 0.5f. A
    	// missing value throws.
    	return Float.valueOf(readOption("MusicVolume"));
    }
    
    // 更新背景音量。
    public final boolean setMusicVolume(float volume) {
    	boolean isSuccess = false;
    	try {
    		SqlExecutor executor = new BookDatabase(context);
    		// The float's string form is stored, e.g. 0.75 becomes '0.75'.
    		String sql = "UPDATE [BookOptions] SET [CurrentValue] = '" + volume + "' WHERE [OptionID] = 'MusicVolume'";
    		executor.execute(sql);
    		executor.close();
    		isSuccess = true;
    	} catch(Exception e) {
    	}
		return isSuccess;
    }
	
	// 获取朗读音量。
    public final float getAudioVolume() {
    	return Float.valueOf(readOption("AudioVolume"));
    }
    
    // 更新朗读音量。
    public final boolean setAudioVolume(float volume) {
    	boolean isSuccess = false;
    	try {
    		SqlExecutor executor = new BookDatabase(context);
    		// The value is stored the same way as the music volume, as the float's string form.
    		String sql = "UPDATE [BookOptions] SET [CurrentValue] = '" + volume + "' WHERE [OptionID] = 'AudioVolume'";
    		executor.execute(sql);
    		executor.close();
    		isSuccess = true;
    	} catch(Exception e) {
    	}
		return isSuccess;
    }
}
