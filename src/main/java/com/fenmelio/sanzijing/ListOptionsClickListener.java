/*
 * Click handler that opens the options screen by starting Activity_Options through an explicit
 * intent built with the list activity as context.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class ListOptionsClickListener implements View.OnClickListener {

	ListOptionsClickListener(Activity_List activity) {
		this.activity = activity;
	}

    final Activity_List activity;

    @Override
    public final void onClick(View v) {
		Intent intent = new Intent(activity, Activity_Options.class);
		activity.startActivity(intent);
    }

}
