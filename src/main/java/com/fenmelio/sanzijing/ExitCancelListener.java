/*
 * Negative button of the exit dialog. onClick does nothing, so cancelling only closes the dialog
 * and the app keeps running.
 */
package com.fenmelio.sanzijing;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {
    final Activity_Main activity;
    
    ExitCancelListener(Activity_Main activity) {
        this.activity = activity;
    }
    
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
