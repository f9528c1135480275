/*
 * Replaces a null boxed number, Boolean, string or byte array with a default. The one-argument
 * forms pass 0, false, an empty string or a new empty array to the two-argument forms.
 */
package com.brivono.fs.trframework;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class NullSafe {
	public static long defaultLong(@Nullable Long input) {
		return defaultLong(input, 0);
	}

	public static int defaultInt(@Nullable Integer input) {
		return defaultInt(input, 0);
	}

	public static boolean defaultBoolean(@Nullable Boolean input) {
		return defaultBoolean(input, false);
	}

	@NonNull
	public static String defaultString(@Nullable String input) {
		return defaultString(input, "");
	}

	@NonNull
	public static byte[] defaultBytes(@Nullable byte[] input) {
		// A new empty array is made on each call, so callers never share one instance.
		return defaultBytes(input, new byte[0]);
	}

	public static double defaultDouble(@Nullable Double input, @NonNull Double defaultValue) {
		return input != null ? input : defaultValue;
	}

	public static long defaultLong(@Nullable Long input, long defaultValue) {
		// The conditional unboxes input only when it is non-null, so a null input never throws
		// here.
		return input != null ? input : defaultValue;
	}

	public static int defaultInt(@Nullable Integer input, int defaultValue) {
		return input != null ? input : defaultValue;
	}

	public static boolean defaultBoolean(@Nullable Boolean input, boolean defaultValue) {
		return input != null ? input : defaultValue;
	}

	@NonNull
	public static String defaultString(@Nullable String input, @NonNull String defaultValue) {
		return input != null ? input : defaultValue;
	}

	@NonNull
	public static byte[] defaultBytes(@Nullable byte[] input, @NonNull byte[] defaultValue) {
		return input != null ? input : defaultValue;
	}
}
