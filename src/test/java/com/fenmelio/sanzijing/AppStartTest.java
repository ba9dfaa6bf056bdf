/*
 * Checks the first start. The main screen shows the version and the saved page's title, and the
 * bundled book database has been copied. A changed version stamp brings back the shipped book,
 * which resets the saved page to 1.
 */
package com.fenmelio.sanzijing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startShowsVersionAndSavedPageFromCopiedBook() {
		Activity_Main main = AppHost.start().main.get();

		assertEquals("【版本号：1.0】", ((TextView) main.findViewById(R.id.version_TextView)).getText().toString());
		BookView bar = main.findViewById(R.id.bookMediaView);
		assertEquals("晨光起", bar.titleView.getText().toString());
		assertTrue(main.getDatabasePath("book.db").exists());
	}

	@Test
	public void changedVersionCodeCopiesTheBookAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		BookOptions options = new BookOptions(context);
		options.setIndex(4);
		assertEquals(4, options.getIndex());

		// The same version keeps the saved page; another stamp brings the shipped book back.
		new BookDatabase(context);
		// Creating BookDatabase again with an unchanged version leaves the saved index at 4.
		assertEquals(4, options.getIndex());
		// Writing a different stamp into version.bin makes the next read of the options bring back
		// the shipped book, whose saved page is 1.
		try (FileOutputStream out = context.openFileOutput("version.bin", Context.MODE_PRIVATE)) {
			out.write("0\n".getBytes());
		}
		assertEquals(1, options.getIndex());
	}
}
