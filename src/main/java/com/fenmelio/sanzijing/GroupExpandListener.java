/*
 * When a group expands, walks every group index through the activity's adapter. As long as the
 * expanded group reports itself expanded, it collapses every other index in the list view held by
 * the activity's view holder.
 */
package com.fenmelio.sanzijing;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	GroupExpandListener(Activity_List activity) {
		this.activity = activity;
	}

    final Activity_List activity;

    @Override
    public final void onGroupExpand(int groupPosition) {
        for (int i = 0; i < activity.adapter.getGroupCount(); ++i) {
            if (groupPosition != i && activity.viewHolder.listView.isGroupExpanded(groupPosition))
			{
                activity.viewHolder.listView.collapseGroup(i);
			}
        }
    }

}
