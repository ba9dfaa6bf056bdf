/*
 * Stand-in for the Umeng analytics service, which cannot be had here: the screens report their
 * pause and resume to it, and it records nothing.
 */
package com.umeng.a;

import android.content.Context;

public final class a_2 {
	/** A screen was paused. */
	public static void a(Context context) {
	}

	/** A screen was resumed. */
	public static void b(Context context) {
	}
}
