package com.fenmelio.sanzijing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host's part under Robolectric: starts the app as the home screen would, creates
 * the services that it asks for with startService, and lets MediaPlayer accept its recordings.
 */
final class AppHost {
	/** How long each recording and track plays, in milliseconds. */
	static final int DURATION = 1000;

	final ActivityController<Activity_Main> main;
	BookService service;
	BookNotification notification;

	private AppHost() {
		// An asset's data source is named by its place in the app's package.
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		main = Robolectric.buildActivity(Activity_Main.class).setup();
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Service created = Robolectric.buildService(serviceClass(intent), intent).create().startCommand(0, 1).get();
			if (created instanceof BookService) {
				service = (BookService) created;
			} else {
				notification = (BookNotification) created;
			}
		}
		idle();
	}

	static AppHost start() {
		return new AppHost();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Service> serviceClass(Intent intent) {
		try {
			return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Delivers what is waiting on the main thread: broadcasts, clicks, dialogs. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	/** Opens the screen that the given one started last, checking that it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		idle();
		return activity;
	}

	/** Checks that the player plays the given asset. */
	static void assertPlays(String asset, MediaPlayer player) throws IOException {
		AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getAssets().openFd(asset);
		assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
				shadowOf(player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}
}
