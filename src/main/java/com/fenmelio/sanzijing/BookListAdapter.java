/*
 * Builds an expandable list in which each page of the book is one group row with one child row
 * beneath it. A group row shows the page icon, the title, a play button and a marker for the loop
 * range. The child row holds the loop start, loop end and content buttons. Both kinds of row read
 * the activity's currentIndex, loopStartIndex and loopEndIndex when they are built. Each button
 * gets a listener holding this adapter and its page, so clicks reach the activity through the
 * adapter's activity field.
 */
package com.fenmelio.sanzijing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class BookListAdapter extends BaseExpandableListAdapter {
	public BookListAdapter(Activity_List activity, Context c) {
		this.activity = activity;
		// 得到Context，主要是因为要用LayoutInflater来load layout，当然也可以直接创建View
		context = c;
	}

    /**
     * Shared with the click listeners, which read the indices and send broadcasts through it.
     */
    final Activity_List activity;

    private Context context;
    private Book book;
	
	/**
	 * Loads the book from BookProvider the first time it is needed; later calls return the same
	 * cached instance.
	 */
	private Book getBookList() {
		if (book == null) {
			book = BookProvider.getBook(context);
		}
		return book;
	}

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh layout is inflated on each call and convertView is not reused; groupPosition
        // indexes the page array directly.
        ChildViewHolder holder = new ChildViewHolder(activity);
        View layout = LayoutInflater.from(context).inflate(R.layout.book_list_child, null);
        BookPage page = getBookList().getPages()[groupPosition];

        holder.loopStartButton = (Button) layout.findViewById(R.id.loopStart_Button);
        holder.loopEndButton = (Button) layout.findViewById(R.id.loopEnd_Button);
        holder.contentButton = (Button) layout.findViewById(R.id.content_Button);

        // 加载适合的循环选项
        if (page.getIndex() < activity.currentIndex) {
            // Pages before the playing one can only become the loop start, and pages after it only
            // the loop end. For example, with currentIndex 5, page 3 enables start and disables
            // end. The playing page matches neither test and keeps the layout's default button
            // states.
            holder.loopEndButton.setEnabled(false);
            holder.loopStartButton.setEnabled(true);
        }
        if (page.getIndex() > activity.currentIndex) {
            holder.loopEndButton.setEnabled(true);
            holder.loopStartButton.setEnabled(false);
        }
        // A page that is already the loop start or end has that button turned off, even if a check
        // above enabled it.
        if (page.getIndex() == activity.loopStartIndex) {
            holder.loopStartButton.setEnabled(false);
        }
        if (page.getIndex() == activity.loopEndIndex) {
            holder.loopEndButton.setEnabled(false);
        }

        holder.loopStartButton.setOnClickListener(new LoopStartClickListener(this, page));
        holder.loopEndButton.setOnClickListener(new LoopEndClickListener(this, page));
        holder.contentButton.setOnClickListener(new ContentClickListener(this, page));

        return layout;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Each page group has a single child row of loop and content buttons.
        return 1;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final int getGroupCount() {
        // The group count follows the book's page count, and reading it triggers the lazy load.
        return getBookList().getCount();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        // Ids are the positions themselves, and hasStableIds reports them as stable.
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = new GroupViewHolder(activity);
        View layout = LayoutInflater.from(context).inflate(R.layout.book_list_group, null);
        BookPage page = getBookList().getPages()[groupPosition];
        holder.loopView = (ImageView) layout.findViewById(R.id.loop_ImageView);

        // 加入循环标记
        if (activity.loopStartIndex > 0 && activity.loopEndIndex > 0 && activity.loopStartIndex != activity.loopEndIndex
                && page.getIndex() >= activity.loopStartIndex && page.getIndex() <= activity.loopEndIndex) {
            // The marker appears only when both loop indices are positive and differ and the page
            // lies in the closed range. For example, start 2 and end 6 give loop_start on 2,
            // loop_mid on 3 to 5, loop_end on 6, and no marker on 7.
            holder.loopView.setVisibility(View.VISIBLE);
            if (page.getIndex() == activity.loopStartIndex) {
                holder.loopView.setBackgroundResource(R.drawable.loop_start);
            }
            if (page.getIndex() == activity.loopEndIndex) {
                holder.loopView.setBackgroundResource(R.drawable.loop_end);
            }
            if (page.getIndex() > activity.loopStartIndex
                    && page.getIndex() < activity.loopEndIndex) {
                holder.loopView.setBackgroundResource(R.drawable.loop_mid);
            }
        } else {
            // Invisible rather than gone, so the marker keeps its space and the icon and title
            // stay in place.
            holder.loopView.setVisibility(View.INVISIBLE);
        }

        // 加载正在播放的标记
        if (page.getIndex() == activity.currentIndex) {
            // Highlights the row of the page currently playing.
            layout.setBackgroundResource(R.color.PlayGroupItemBackColor);
        }

        holder.iconView = (ImageView) layout.findViewById(R.id.icon_ImageView);
        holder.titleView = (TextView) layout.findViewById(R.id.title_TextView);
        holder.playButton = (Button) layout.findViewById(R.id.play_Button);
        holder.iconView.setImageDrawable(page.getIcon());
        holder.titleView.setText(page.getTitle());
        // Kept non-focusable so the button does not take focus from the row; the row can still
        // expand on tap while the button handles its own clicks.
        holder.playButton.setFocusable(false);
        holder.playButton.setClickable(true);
        holder.playButton.setOnClickListener(new PlayClickListener(this, page));
        return layout;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
