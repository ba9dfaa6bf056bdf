/*
 * Main-screen exit button. It opens the exit confirmation dialog instead of exiting directly.
 */
package com.fenmelio.sanzijing;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final Activity_Main activity;
    
    ExitClickListener(Activity_Main activity) {
        this.activity = activity;
    }
    
	@Override
	public final void onClick(View v) {
		activity.showExitDialog();		
	}
}
