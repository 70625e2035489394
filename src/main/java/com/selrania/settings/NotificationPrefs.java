package com.selrania.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The notification settings NewSettingsActivity writes and the push handler reads. A ringtone is a
 * sound URI, a raw resource name, or "" for no sound; the colour is "#RRGGBB".
 */
public final class NotificationPrefs {

    static final String KEY_ENABLED = "notifications_enabled";
    static final String KEY_RINGTONE = "notification_ringtone";
    static final String KEY_OFFLINE_RINGTONE = "notification_offline_ringtone";
    static final String KEY_VIBRATE = "notification_vibrate";
    static final String KEY_COLOR = "notification_color";
    static final String DEFAULT_COLOR = "#00FF00";
    /** The app's own sounds, res/raw/online_sound and res/raw/offline_sound. */
    static final String DEFAULT_RINGTONE = "online_sound";
    static final String DEFAULT_OFFLINE_RINGTONE = "offline_sound";

    private NotificationPrefs() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean isNotificationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    public static String getRingtone(Context context) {
        return prefs(context).getString(KEY_RINGTONE, DEFAULT_RINGTONE);
    }

    public static String getOfflineRingtone(Context context) {
        return prefs(context).getString(KEY_OFFLINE_RINGTONE, DEFAULT_OFFLINE_RINGTONE);
    }

    public static boolean isVibrateEnabled(Context context) {
        return prefs(context).getBoolean(KEY_VIBRATE, true);
    }

    public static String getNotificationColor(Context context) {
        return prefs(context).getString(KEY_COLOR, DEFAULT_COLOR);
    }
}
