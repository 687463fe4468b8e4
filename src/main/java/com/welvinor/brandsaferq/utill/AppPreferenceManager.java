/*
 * Reads and writes app settings as typed values in the default SharedPreferences, one key constant
 * per setting. Each setter opens an editor, puts one value and commits before returning; each
 * getter returns a fixed default when the key was never written. The defaults differ per setting,
 * so callers must compare against them: "NONE" for the push token, false for skin mode, admin
 * registration and tutorial, true for vibration, and -1 for the limit count and its update date.
 */
package com.welvinor.brandsaferq.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferenceManager {
	/**
	 * Returned by getUniquePushtokenValue when no token is stored, so a missing token reads as
	 * this string.
	 */
	public static final String NULL_STR_VALUE = "NONE";

	public static final String KEY_UNIQUE_PUSHTOKEN_VALUE = "preferences_unique_pushtoken_value";
	public static final String KEY_APP_SKIN_MODE = "preferences_app_skin_mode";
	public static final String KEY_VIBE_STATE = "preferences_vibe_state";
	public static final String KEY_ADMIN_REG = "preferences_admin_reg";
	public static final String KEY_TUTORIAL = "preferences_tutorial";
	public static final String KEY_LIMIT_COUNT = "preferences_limit_count";
	public static final String KEY_LIMIT_UPDATE_DATE = "preferences_limit_update_date";

	public static void setUniquePushtokenValue(Context context, String pushToken) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(KEY_UNIQUE_PUSHTOKEN_VALUE, pushToken);
		// commit writes on the calling thread and blocks until the write finishes, unlike apply.
		editor.commit();
	}

	public static String getUniquePushtokenValue(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getString(KEY_UNIQUE_PUSHTOKEN_VALUE, NULL_STR_VALUE);
	}

	public static void setAppSkinMode(Context context, boolean skin) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_APP_SKIN_MODE, skin);
		editor.commit();
	}

	public static boolean getAppSkinMode(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getBoolean(KEY_APP_SKIN_MODE, false);
	}

	public static void setVibeState(Context context, boolean vibe) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_VIBE_STATE, vibe);
		editor.commit();
	}

	public static boolean getVibeState(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		// Vibration counts as on until it is explicitly turned off.
		return pref.getBoolean(KEY_VIBE_STATE, true);
	}

	public static void setAdminReg(Context context, boolean isReg) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_ADMIN_REG, isReg);
		editor.commit();
	}

	public static boolean getAdminReg(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getBoolean(KEY_ADMIN_REG, false);
	}

	/**
	 * This can only set the flag to true; no method here clears it.
	 */
	public static void setTutorial(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_TUTORIAL, true);
		editor.commit();
	}

	public static boolean getTutorial(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		return pref.getBoolean(KEY_TUTORIAL, false);
	}

	public static void setLimitCount(Context context, int limit) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(KEY_LIMIT_COUNT, limit);
		editor.commit();
	}

	public static int getLimitCount(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		// -1 marks a limit count that has never been stored.
		return pref.getInt(KEY_LIMIT_COUNT, -1);
	}

	public static void setLimitUpdateDate(Context context, long date) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(KEY_LIMIT_UPDATE_DATE, date);
		editor.commit();
	}

	public static long getLimitUpdateDate(Context context) {
		SharedPreferences pref =
				PreferenceManager.getDefaultSharedPreferences(context);
		// -1 marks that no update date was stored; the value's unit is whatever the caller passed
		// to setLimitUpdateDate.
		return pref.getLong(KEY_LIMIT_UPDATE_DATE, -1L);
	}
}
