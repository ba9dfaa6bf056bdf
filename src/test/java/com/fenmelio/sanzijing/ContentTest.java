/*
 * Tests the chapter screen opened from the main screen's media bar, with the app started through
 * AppHost. Each test begins on the saved page 1. The tests check the shown text, the paging limits
 * over the six-page book, and that play plays the shown page through the service. They also check
 * the index and close buttons, and that destroying a screen unregisters its media bar's receiver.
 */
package com.fenmelio.sanzijing;

import static com.fenmelio.sanzijing.AppHost.assertPlays;
import static com.fenmelio.sanzijing.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private AppHost host;
	private BookView mainBar;
	private Activity_Content content;

	@Before
	public void openFromMediaBar() {
		host = AppHost.start();
		mainBar = host.main.get().findViewById(R.id.bookMediaView);
		click(mainBar.titleView);
		// The click only records a start request; AppHost.next builds the Activity_Content that it
		// started.
		content = AppHost.next(host.main.get(), Activity_Content.class);
	}

	private String shown(int id) {
		return ((TextView) content.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheSavedPage() {
		assertEquals("晨光起", shown(R.id.contentTitle_TextView));
		assertEquals("清晨天亮，屋里传来读书的声音。", shown(R.id.explain_TextView));
		assertNotNull(((ImageView) content.findViewById(R.id.contentIcon_ImageView)).getDrawable());
	}

	@Test
	public void pagesStayWithinTheBook() {
		assertFalse(content.findViewById(R.id.prev_Button).isEnabled());
		// Five clicks from page 1 reach page 6, the last page. Next is enabled before each click
		// and disabled after the fifth.
		for (int i = 0; i < 5; i++) {
			assertTrue(content.findViewById(R.id.next_Button).isEnabled());
			click(content.findViewById(R.id.next_Button));
		}
		assertEquals("日日学", shown(R.id.contentTitle_TextView));
		assertFalse(content.findViewById(R.id.next_Button).isEnabled());
		assertTrue(content.findViewById(R.id.prev_Button).isEnabled());

		click(content.findViewById(R.id.prev_Button));
		assertEquals("遇不懂", shown(R.id.contentTitle_TextView));
		assertTrue(content.findViewById(R.id.next_Button).isEnabled());
	}

	@Test
	public void playPlaysTheShownPage() throws Exception {
		click(content.findViewById(R.id.next_Button));
		click(content.findViewById(R.id.contentPlay_Button));
		// After one next click, play starts page 2's recording, and both the content screen's
		// media bar and the main screen's media bar show its title.
		assertPlays("audio/page2.wav", host.service.audioPlayer);
		assertEquals("手洗净", ((BookView) content.findViewById(R.id.bookMediaView)).titleView.getText().toString());
		assertEquals("手洗净", mainBar.titleView.getText().toString());
	}

	@Test
	public void indexReturnsToTheMediaBarPageAndCloseCloses() {
		click(content.findViewById(R.id.next_Button));
		click(content.findViewById(R.id.next_Button));
		// Nothing was played, so the media bar page is still page 1; index returns there and prev
		// is disabled again.
		click(content.findViewById(R.id.index_Button));
		assertEquals("晨光起", shown(R.id.contentTitle_TextView));
		assertFalse(content.findViewById(R.id.prev_Button).isEnabled());

		click(content.findViewById(R.id.close_Button));
		assertTrue(content.isFinishing());
	}

	@Test
	public void destroyedScreenMediaBarStopsListening() {
		click(mainBar.titleView);
		ActivityController<Activity_Content> again =
				Robolectric.buildActivity(Activity_Content.class, shadowOf(host.main.get()).getNextStartedActivity()).setup();
		// There are three media bar receivers: the main screen's, the one from the content screen
		// built in setup, and the one from the screen opened here. Destroying the last leaves two.
		assertEquals(3, mediaBarReceivers());
		again.pause().stop().destroy();
		assertEquals(2, mediaBarReceivers());
	}

	private static long mediaBarReceivers() {
		return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(wrapper -> wrapper.broadcastReceiver instanceof BookView.BookViewReceiver).count();
	}
}
