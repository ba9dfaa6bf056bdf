/*
 * Holds the three buttons of a page's child row, filled in by the list adapter while it builds
 * that row.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;

final class ChildViewHolder {
    ChildViewHolder(Activity_List activity) {
        this.activity = activity;
    }

    final Activity_List activity;

    Button contentButton;
    Button loopStartButton;
    Button loopEndButton;

}
