/*
 * Tests playback driven from the main screen's media bar, with BookService created by AppHost. It
 * covers play, pause and resume of the recording and the background music, with the button image
 * and the notification following along. Further tests cover the music option, the move to the next
 * page and back to the loop start when a recording ends, and track cycling. The rest cover pausing
 * for a phone call, the back and exit dialogs, and volumes set on the options screen. Advancing
 * the main looper by AppHost.DURATION ends one recording.
 */
package com.fenmelio.sanzijing;

import static com.fenmelio.sanzijing.AppHost.assertPlays;
import static com.fenmelio.sanzijing.AppHost.click;
import static com.fenmelio.sanzijing.AppHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	private AppHost host;
	private Activity_Main main;
	private BookView bar;

	@Before
	public void start() {
		host = AppHost.start();
		main = host.main.get();
		bar = main.findViewById(R.id.bookMediaView);
	}

	private void assertIcon(int drawable, View button) {
		assertEquals(drawable, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	/**
	 * Rebuilds the notification's custom view and joins its play-state text and title with a
	 * space, e.g. the text for playing page 1.
	 */
	private String notificationText() {
		Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(7537696);
		// contentView is a RemoteViews, and applying it inflates a real view tree that can be
		// searched for the two TextViews.
		ViewGroup shown = (ViewGroup) notification.contentView.apply(main, new FrameLayout(main));
		return ((TextView) shown.findViewById(R.id.playState_TextView)).getText() + " "
				+ ((TextView) shown.findViewById(R.id.title_TextView)).getText();
	}

	@Test
	public void mediaBarPlaysPausesAndResumes() throws Exception {
		// The first play starts page 1's recording and track 1 together and switches the button
		// image to pause.
		click(bar.playButton);
		assertPlays("audio/page1.wav", host.service.audioPlayer);
		assertPlays("music/track1.wav", host.service.musicPlayer);
		assertIcon(R.drawable.button_pause, bar.playButton);
		assertEquals("正在播放 晨光起", notificationText());

		// The second click pauses both players, and the third resumes the recording.
		click(bar.playButton);
		assertEquals(State.PAUSED, shadowOf(host.service.audioPlayer).getState());
		assertEquals(State.PAUSED, shadowOf(host.service.musicPlayer).getState());
		assertIcon(R.drawable.button_play, bar.playButton);
		assertEquals("暂停播放 晨光起", notificationText());

		click(bar.playButton);
		assertPlays("audio/page1.wav", host.service.audioPlayer);
		assertIcon(R.drawable.button_pause, bar.playButton);
	}

	@Test
	public void musicWaitsForItsOption() {
		// MusicEnable is read at each play: with it off, only the recording starts.
		ContentValues off = new ContentValues();
		off.put("CurrentValue", "false");
		// Writes the option straight into the copied database before the first play, since
		// MusicEnable is read when play starts.
		SQLiteDatabase book = SQLiteDatabase.openDatabase(main.getDatabasePath("book.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		book.update("BookOptions", off, "OptionID = ?", new String[] { "MusicEnable" });
		book.close();
		click(bar.playButton);
		assertEquals(State.STARTED, shadowOf(host.service.audioPlayer).getState());
		// IDLE means the music player was never given a source or started.
		assertEquals(State.IDLE, shadowOf(host.service.musicPlayer).getState());
	}

	@Test
	public void pageEndPlaysNextPageThenLoopStart() throws Exception {
		// The loop range 2 to 3 is set on the service directly and the saved page set to 2, so
		// play starts on page 2.
		host.service.setStartIndex(2);
		host.service.setEndIndex(3);
		new BookOptions(main).setIndex(2);
		bar.showBook(2);
		click(bar.playButton);
		assertPlays("audio/page2.wav", host.service.audioPlayer);

		// When page 2 ends, the service plays page 3, saves it as the current index, and the media
		// bar and notification show its title.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.DURATION));
		assertPlays("audio/page3.wav", host.service.audioPlayer);
		assertEquals(3, new BookOptions(main).getIndex());
		assertEquals("笔墨齐", bar.titleView.getText().toString());
		assertEquals("正在播放 笔墨齐", notificationText());

		// Page 3 is the loop end, so when it ends playback returns to the loop start, page 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppHost.DURATION));
		assertPlays("audio/page2.wav", host.service.audioPlayer);
		assertEquals(2, new BookOptions(main).getIndex());
	}

	@Test
	public void trackEndPlaysNextTrackThenFirst() throws Exception {
		click(bar.playButton);
		// Triggering completion stands for a track ending: track 1 is followed by track 2, and
		// track 2 by track 1 again.
		shadowOf(host.service.musicPlayer).invokeCompletionListener();
		assertPlays("music/track2.wav", host.service.musicPlayer);
		shadowOf(host.service.musicPlayer).invokeCompletionListener();
		assertPlays("music/track1.wav", host.service.musicPlayer);
	}

	@Test
	public void callPausesAndResumesOnlyWhatItPaused() throws Exception {
		TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
		click(bar.playButton);
		// Ringing pauses both players, and returning to idle restarts both.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertEquals(State.PAUSED, shadowOf(host.service.audioPlayer).getState());
		assertEquals(State.PAUSED, shadowOf(host.service.musicPlayer).getState());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertPlays("audio/page1.wav", host.service.audioPlayer);
		assertPlays("music/track1.wav", host.service.musicPlayer);

		// Paused by the user before the call: the end of the call leaves it paused.
		click(bar.playButton);
		// The user had already paused, so a ringing-then-idle cycle leaves playback paused.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(State.PAUSED, shadowOf(host.service.audioPlayer).getState());
	}

	/**
	 * Sends a full back key press, down then up, idles so the dialog is shown, and returns the
	 * latest dialog.
	 */
	private AlertDialog pressBack() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void backWhileIdleAsksToExit() {
		AlertDialog dialog = pressBack();
		assertEquals("退出【读本】", shadowOf(dialog).getTitle().toString());
		// The negative button keeps the app: the main screen is not finishing and no service has
		// been stopped.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(main.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
	}

	@Test
	public void exitStopsServicesCancelsNotificationAndFinishes() {
		click(bar.playButton);
		click(main.findViewById(R.id.exit_Button));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// Confirming exit stops BookService and then BookNotification in that order, clears every
		// notification and finishes the main screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(BookService.class.getName(), first.getComponent().getClassName());
		assertEquals(BookNotification.class.getName(), second.getComponent().getClassName());
		assertEquals(0, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		assertTrue(main.isFinishing());

		// The stopped service lets go of the player controls and of the phone.
		host.service.onDestroy();
		// After onDestroy, no BookServiceReceiver remains registered.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.noneMatch(wrapper -> wrapper.broadcastReceiver instanceof BookService.BookServiceReceiver));
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING);
		// playState is still 1 after a ringing call, so the destroyed service no longer reacts to
		// the phone.
		assertEquals(1, host.service.playState);
	}

	@Test
	public void backWhilePlayingMinimises() {
		click(bar.playButton);
		AlertDialog dialog = pressBack();
		// While playing, back offers to minimise instead of exit, and the negative button
		// dismisses the dialog without starting anything.
		assertEquals("最小化【读本】", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertNull(shadowOf(main).getNextStartedActivity());

		// The positive button starts the home screen. The main screen is not finishing and the
		// recording keeps playing.
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent home = shadowOf(main).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(main.isFinishing());
		assertEquals(State.STARTED, shadowOf(host.service.audioPlayer).getState());
	}

	@Test
	public void optionsChangeVolumesAtOnceAndSaveThemOnClose() {
		click(main.findViewById(R.id.options_Button));
		Activity_Options options = AppHost.next(main, Activity_Options.class);
		((SeekBar) options.findViewById(R.id.audioVolume_SeekBar)).setProgress(30);
		((SeekBar) options.findViewById(R.id.musicVolume_SeekBar)).setProgress(70);
		idle();
		// Progress maps to volume as progress / 100 (30 gives 0.3 and 70 gives 0.7), applied to
		// the players while the options screen is still open.
		assertEquals(0.3f, shadowOf(host.service.audioPlayer).getLeftVolume(), 0.001f);
		assertEquals(0.7f, shadowOf(host.service.musicPlayer).getLeftVolume(), 0.001f);
		// The back button closes the screen, and reopening it shows the saved values 30 and 70.
		click(options.findViewById(R.id.back_Button));
		assertTrue(options.isFinishing());

		click(main.findViewById(R.id.options_Button));
		options = AppHost.next(main, Activity_Options.class);
		assertEquals(30, ((SeekBar) options.findViewById(R.id.audioVolume_SeekBar)).getProgress());
		assertEquals(70, ((SeekBar) options.findViewById(R.id.musicVolume_SeekBar)).getProgress());
		((SeekBar) options.findViewById(R.id.audioVolume_SeekBar)).setProgress(55);
		// The back key also saves: audio 55 is stored as 0.55, and the untouched music volume
		// stays 0.7.
		options.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0.55f, new BookOptions(main).getAudioVolume(), 0.001f);
		assertEquals(0.7f, new BookOptions(main).getMusicVolume(), 0.001f);
	}
}
