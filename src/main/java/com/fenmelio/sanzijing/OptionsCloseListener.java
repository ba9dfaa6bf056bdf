/*
 * Closes the options window, calling saveVolumes first only when volumeChanged is true, so the
 * save step is skipped when no volume was changed.
 */
package com.fenmelio.sanzijing;

import android.view.View;

// 关闭选项窗口。
final class OptionsCloseListener implements View.OnClickListener {
	// 选项窗口。
	final Activity_Options options;
	
	OptionsCloseListener(Activity_Options options) {
		this.options = options;
	}
	
	@Override
	public final void onClick(View v) {
		if (options.volumeChanged) {			
			options.saveVolumes();
		}
		options.finish();
	}
}
