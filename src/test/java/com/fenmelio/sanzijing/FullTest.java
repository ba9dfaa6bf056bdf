/*
 * Tests the full-screen player opened from the media bar's full button. It checks that the screen
 * picks up the playing page and play state when it opens. It checks that the mode button plays,
 * pauses and resumes through the service, and that the title follows the service to the next page
 * when a recording ends. It also checks that close finishes the screen.
 */
package com.fenmelio.sanzijing;

import static com.fenmelio.sanzijing.AppHost.assertPlays;
import static com.fenmelio.sanzijing.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class FullTest {
	private AppHost host;
	private BookView bar;

	@Before
	public void start() {
		host = AppHost.start();
		bar = host.main.get().findViewById(R.id.bookMediaView);
	}

	private Activity_Full openFull() {
		click(bar.findViewById(R.id.full_Button));
		return AppHost.next(host.main.get(), Activity_Full.class);
	}

	private static String title(Activity_Full full) {
		return ((TextView) full.findViewById(R.id.fullTitle_TextView)).getText().toString();
	}

	private static int modeIcon(Activity_Full full) {
		View mode = full.findViewById(R.id.mode_Button);
		// Compares the drawable resource the background was created from, which tells button_play
		// from button_pause.
		return shadowOf(mode.getBackground()).getCreatedFromResId();
	}

	@Test
	public void showsThePlayingPageAndItsState() {
		Activity_Full full = openFull();
		assertEquals("晨光起", title(full));
		assertEquals(R.drawable.button_play, modeIcon(full));

		// Finishing and reopening makes the new screen ask the service for its state again, so it
		// shows page 4 and pause.
		full.finish();
		bar.showBook(4);
		click(bar.playButton);
		full = openFull();
		assertEquals("字一笔", title(full));
		assertEquals(R.drawable.button_pause, modeIcon(full));
	}

	@Test
	public void modeButtonPlaysPausesResumesAndTitleFollows() throws Exception {
		Activity_Full full = openFull();
		click(full.findViewById(R.id.mode_Button));
		assertPlays("audio/page1.wav", host.service.audioPlayer);
		assertEquals(R.drawable.button_pause, modeIcon(full));

		click(full.findViewById(R.id.mode_Button));
		assertEquals(State.PAUSED, shadowOf(host.service.audioPlayer).getState());
		assertEquals(R.drawable.button_play, modeIcon(full));

		click(full.findViewById(R.id.mode_Button));
		assertPlays("audio/page1.wav", host.service.audioPlayer);
		// Each recording lasts AppHost.DURATION ms, so advancing the clock that long ends page 1
		// and the service moves on to page 2, whose title the screen then shows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.DURATION));
		assertEquals("手洗净", title(full));
	}

	@Test
	public void closeReturnsToMain() {
		Activity_Full full = openFull();
		click(full.findViewById(R.id.close_Button));
		assertTrue(full.isFinishing());
	}
}
