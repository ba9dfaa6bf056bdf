/*
 * Dialog click handler whose onClick body is empty, so pressing its button runs no code of its
 * own.
 */
package com.fenmelio.sanzijing;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(Activity_Main activity) {
		this.activity = activity;
	}

    final Activity_Main activity;

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {

    }

}
