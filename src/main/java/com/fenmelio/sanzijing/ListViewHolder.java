/*
 * Holds the list screen's content layout, expandable list, and back and options buttons;
 * GroupExpandListener reads listView through the activity's viewHolder field.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

final class ListViewHolder {
    ListViewHolder(Activity_List activity) {
        this.activity = activity;
    }

	final Activity_List activity;

    LinearLayout contentLayout;
    ExpandableListView listView;
    Button backButton;
    Button optionsButton;

}
