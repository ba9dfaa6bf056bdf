/*
 * Holds the help screen's content layout, web view and previous and next buttons, together with
 * the activity they belong to.
 */
package com.fenmelio.sanzijing;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

final class HelpViewHolder {
    HelpViewHolder(Activity_Help activity) {
        this.activity = activity;
    }

    final Activity_Help activity;

    LinearLayout contentLayout;
    WebView webView;
    Button prevButton;
    Button nextButton;

}
