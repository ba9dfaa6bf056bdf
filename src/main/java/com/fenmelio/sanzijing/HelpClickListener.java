/*
 * Builds an explicit intent for Activity_Help and starts it from the main activity it holds. No
 * extras are passed, so the help screen receives no state.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

/**
 * 说明：APP主界面"帮助"按钮单击执行类
 *
 */

final class HelpClickListener implements View.OnClickListener {
    final Activity_Main activity;
    
    HelpClickListener(Activity_Main activity) {
        this.activity = activity;
    }
       
    @Override
    public final void onClick(View v) { 
        Intent intent = new Intent(activity, Activity_Help.class);
        activity.startActivity(intent);
    }
}
