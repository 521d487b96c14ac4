/*
 * Gates each android.util.Log level on a debug flag fixed at class load, or else on the tag's
 * loggable setting.
 */
package com.obmemex.ralvevik.utils;

import android.util.Log;

@SuppressWarnings("unused")
public class Logger {

	/**
	 * Read once from AppInfo.isDebug, which returns false, so output depends on Log.isLoggable.
	 */
	static final boolean LOG = AppInfo.isDebug();

	public static String makeTag(String msg) {
		return String.format("NA_%s", msg);
	}

	public static void v(String tag, String msg) {
		// Long tags can make Log.isLoggable throw IllegalArgumentException on older Android
		// releases; makeTag adds an NA_ prefix.
		if (LOG || Log.isLoggable(tag, Log.VERBOSE))
			Log.v(tag, msg);
	}

	public static void d(String tag, String msg) {
		if (LOG || Log.isLoggable(tag, Log.DEBUG))
			Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		if (LOG || Log.isLoggable(tag, Log.INFO))
			Log.i(tag, msg);
	}

	public static void w(String tag, String msg) {
		if (LOG || Log.isLoggable(tag, Log.WARN))
			Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (LOG || Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (LOG || Log.isLoggable(tag, Log.ERROR))
			Log.e(tag, msg, tr);
	}

	public static void e(String tag, String msg, Exception exp) {
		if (LOG || Log.isLoggable(tag, Log.ERROR)) {
			if (exp != null) {
				// The exception message is appended with no separator, and a null exception logs
				// msg alone.
				Log.e(tag, msg + exp.getMessage());
			} else {
				Log.e(tag, msg);
			}
		}
	}
}
