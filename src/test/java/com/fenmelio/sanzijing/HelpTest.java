/*
 * Checks the help screen opened from the main screen. It loads the bundled help page. Its next
 * button opens the home page in a viewer only while a network is active, and its prev button
 * closes the screen.
 */
package com.fenmelio.sanzijing;

import static com.fenmelio.sanzijing.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	private Activity_Help help;

	@Before
	public void openHelp() {
		Activity_Main main = AppHost.start().main.get();
		click(main.findViewById(R.id.help_Button));
		help = AppHost.next(main, Activity_Help.class);
	}

	@Test
	public void showsTheShippedHelpPage() throws Exception {
		WebView page = help.findViewById(R.id.help_WebView);
		assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
		try (InputStream html = help.getAssets().open("help.html")) {
			// The shadow WebView only records the URL, so the asset's text is read directly to
			// confirm it is the help page.
			assertTrue(new String(html.readAllBytes(), "UTF-8").contains("循环起点"));
		}
	}

	@Test
	public void homePageOpensOnlineAndToastsOffline() {
		click(help.findViewById(R.id.next_Button));
		Intent view = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(help.getString(R.string.homepage), view.getDataString());

		// Clearing the active network makes isOnline false, so the second click starts no activity
		// and shows the net_none toast.
		shadowOf((ConnectivityManager) help.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		click(help.findViewById(R.id.next_Button));
		assertNull(shadowOf(help).getNextStartedActivity());
		assertEquals(help.getString(R.string.net_none), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backCloses() {
		click(help.findViewById(R.id.prev_Button));
		assertTrue(help.isFinishing());
	}
}
