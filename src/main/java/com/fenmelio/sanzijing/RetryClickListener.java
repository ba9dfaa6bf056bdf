/*
 * Dialog click handler that holds the main activity.
 */
package com.fenmelio.sanzijing;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	RetryClickListener(Activity_Main activity) {
		this.activity = activity;
	}

    /**
     * The dialog and button index passed to onClick are ignored, so every press behaves the same.
     */
    final Activity_Main activity;

    /**
     * Dialog button that calls Activity_Main.exit().
     */
    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
		activity.exit();
    }

}
