package com.fenmelio.sanzijing;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as the Android host and prints what the main screen shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() {
		Activity_Main main = AppHost.start().main.get();
		System.out.println("【" + main.getString(R.string.app_name) + "】");
		System.out.println(((TextView) main.findViewById(R.id.version_TextView)).getText());
		BookView bar = main.findViewById(R.id.bookMediaView);
		System.out.println("播放条：" + bar.titleView.getText());
		for (int id : new int[] { R.id.start_Button, R.id.help_Button, R.id.options_Button, R.id.exit_Button }) {
			System.out.println("[" + ((Button) main.findViewById(id)).getText() + "]");
		}
	}
}
