/*
 * Starts Activity_Options from the main activity with no extras. Volume changes made there are
 * saved when that screen is left with the back key.
 */
package com.fenmelio.sanzijing;

import android.content.Intent;
import android.view.View;

/**
 * 说明：APP主界面"选项"按钮单击执行类.打开对应的选项参数对话框
 * 
 */
final class OptionsClickListener implements View.OnClickListener {
    final Activity_Main activity;
    
    OptionsClickListener(Activity_Main activity) {
        this.activity = activity;
    }
       
    @Override
    public final void onClick(View v) { 
        Intent intent = new Intent(activity, Activity_Options.class);
        activity.startActivity(intent);
    }
}
