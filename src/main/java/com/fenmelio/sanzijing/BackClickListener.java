/*
 * Click handler that closes the list activity by calling finish on it whenever the attached view
 * is tapped.
 */
package com.fenmelio.sanzijing;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	BackClickListener(Activity_List activity) {
		this.activity = activity;
	}

    final Activity_List activity;

    @Override
    public final void onClick(View arg0) {
        activity.finish();
    }

}
