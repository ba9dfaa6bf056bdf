/*
 * Dialog click handler that forwards any button press to the main activity's onConfirm, ignoring
 * which dialog and button fired.
 */
package com.fenmelio.sanzijing;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
	ConfirmClickListener(Activity_Main activity) {
		this.activity = activity;
	}

    final Activity_Main activity;

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        activity.onConfirm();
    }

}
