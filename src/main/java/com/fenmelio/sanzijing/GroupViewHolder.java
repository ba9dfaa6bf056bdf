/*
 * Holds the loop marker, icon, title and play button of one page's group row while the adapter
 * fills them in.
 */
package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
	GroupViewHolder(Activity_List activity) {
		this.activity = activity;
	}

    final Activity_List activity;

    ImageView loopView;
    ImageView iconView;
    TextView titleView;
    Button playButton;

}
