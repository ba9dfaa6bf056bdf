/*
 * Main-screen start button. It opens Activity_List from the main activity with an explicit intent
 * and no extras.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

final class StartClickListener implements View.OnClickListener {
    final Activity_Main activity;
    
    StartClickListener(Activity_Main activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
    	Intent listIntent = new Intent(activity, Activity_List.class);
		activity.startActivity(listIntent);
    }
}
