/*
 * Tests the chapter list opened by the main screen's start button. Helpers find a page's row and
 * tell whether the row uses the playing colour and which loop marker it shows. The tests check
 * that every page is listed with page 1 highlighted, and that a row's play button plays its page.
 * They check that opening one row closes another and that its child buttons set the loop range.
 * They also check that the row and toolbar buttons open the content and options screens or close
 * the list.
 */
package com.fenmelio.sanzijing;

import static com.fenmelio.sanzijing.AppHost.assertPlays;
import static com.fenmelio.sanzijing.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
	private AppHost host;
	private Activity_List list;
	private ExpandableListView listView;

	@Before
	public void openList() {
		host = AppHost.start();
		click(host.main.get().findViewById(R.id.start_Button));
		list = AppHost.next(host.main.get(), Activity_List.class);
		listView = list.findViewById(R.id.book_ExpandableListView);
	}

	/** The row of a page, as the list shows it now. */
	private View row(int page) {
		// Pages count from 1 and groups from 0, so page 3 is group 2. The flat position accounts
		// for any expanded group above the row, so it gives the right visible child index.
		return listView.getChildAt(listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(page - 1)));
	}

	private boolean highlighted(int page) {
		// A row counts as highlighted only if its background is a ColorDrawable of
		// PlayGroupItemBackColor; any other background counts as not highlighted.
		return row(page).getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) row(page).getBackground()).getColor() == list.getColor(R.color.PlayGroupItemBackColor);
	}

	/** The loop marker of a page's row, or 0 when it shows none. */
	private int loopMarker(int page) {
		ImageView marker = row(page).findViewById(R.id.loop_ImageView);
		// A hidden marker counts as 0, which matches the zeros at both ends of the expected
		// markers array.
		return marker.getVisibility() == View.VISIBLE ? shadowOf(marker.getBackground()).getCreatedFromResId() : 0;
	}

	/** Opens a page's row and returns its child row. */
	private View open(int page) {
		listView.expandGroup(page - 1);
		AppHost.idle();
		// Each expanded row has a single child, at child position 0, which holds the loop and
		// content buttons.
		return listView.getChildAt(listView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(page - 1, 0)));
	}

	@Test
	public void listShowsEveryPageAndHighlightsTheSavedOne() {
		assertEquals(6, listView.getExpandableListAdapter().getGroupCount());
		for (int page = 1; page <= 6; page++) {
			assertEquals(new BookPage(list, 1, page).getTitle(), ((TextView) row(page).findViewById(R.id.title_TextView)).getText().toString());
			assertNotNull(((ImageView) row(page).findViewById(R.id.icon_ImageView)).getDrawable());
			assertEquals(page == 1, highlighted(page));
		}
	}

	@Test
	public void rowPlayButtonPlaysItsPage() throws Exception {
		click(row(3).findViewById(R.id.play_Button));
		assertPlays("audio/page3.wav", host.service.audioPlayer);
		assertTrue(highlighted(3));
		assertFalse(highlighted(1));
	}

	@Test
	public void openRowClosesOthersAndSetsTheLoopRange() {
		click(row(3).findViewById(R.id.play_Button));
		open(1);
		View child = open(2);
		assertFalse(listView.isGroupExpanded(0));
		assertTrue(listView.isGroupExpanded(1));
		// Before the playing page only a loop start can be set, after it only a loop end.
		assertFalse(child.findViewById(R.id.loopEnd_Button).isEnabled());
		click(child.findViewById(R.id.loopStart_Button));
		child = open(5);
		assertFalse(child.findViewById(R.id.loopStart_Button).isEnabled());
		click(child.findViewById(R.id.loopEnd_Button));
		// Collapsing row 5 (group 4) and idling lets the list redraw with the new markers.
		listView.collapseGroup(4);
		AppHost.idle();

		// The chosen range reaches both the service and the saved options.
		assertEquals(2, host.service.startIndex);
		assertEquals(5, host.service.endIndex);
		assertEquals(2, new BookOptions(list).getStartIndex());
		assertEquals(5, new BookOptions(list).getEndIndex());
		// For the range 2 to 5: start marker on page 2, mid markers on pages 3 and 4, end marker
		// on page 5, none on pages 1 and 6.
		int[] markers = { 0, R.drawable.loop_start, R.drawable.loop_mid, R.drawable.loop_mid, R.drawable.loop_end, 0 };
		for (int page = 1; page <= 6; page++) {
			assertEquals(markers[page - 1], loopMarker(page));
		}

		// Playing a page outside the range makes the range that page alone: no markers.
		click(row(6).findViewById(R.id.play_Button));
		assertEquals(6, new BookOptions(list).getStartIndex());
		assertEquals(6, new BookOptions(list).getEndIndex());
		assertEquals(0, loopMarker(6));
	}

	@Test
	public void rowButtonsOpenContentBackAndOptions() {
		click(open(4).findViewById(R.id.content_Button));
		Activity_Content content = AppHost.next(list, Activity_Content.class);
		assertEquals("字一笔", ((TextView) content.findViewById(R.id.contentTitle_TextView)).getText().toString());

		click(list.findViewById(R.id.options_Button));
		AppHost.next(list, Activity_Options.class);
		click(list.findViewById(R.id.back_Button));
		assertTrue(list.isFinishing());
	}
}
