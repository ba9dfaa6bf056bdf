/*
 * Holds Activity_Main's view references. Activity_Main.onCreate fills them after construction, and
 * adLayout stays null when ads are disabled.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class MainViewHolder {
    final Activity_Main activity;
    
    MainViewHolder(Activity_Main activity) {
        this.activity = activity;
    }
    
    TextView versionView;
    Button startButton;
    Button helpButton;
    Button optionsButton;
    Button exitButton;
    BookView mediaView;
    LinearLayout adLayout;
}
