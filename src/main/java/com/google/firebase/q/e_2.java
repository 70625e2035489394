package com.google.firebase.q;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored heart-beat times for {@link c}, one per tag, in the "FirebaseAppHeartBeat" preferences
 * (firebase-common's HeartBeatInfoStorage, which is not public).
 */
class e_2 {
  private static final String GLOBAL = "fire-global";
  private static e_2 instance;

  private final SharedPreferences sharedPreferences;

  private e_2(Context context) {
    this.sharedPreferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  static synchronized e_2 a(Context context) {
    if (instance == null) {
      instance = new e_2(context);
    }
    return instance;
  }

  /** True when the tag was never stored or was stored at least a day before now; then stores now. */
  synchronized boolean c(String tag, long now) {
    if (sharedPreferences.contains(tag) && now - sharedPreferences.getLong(tag, -1) < 24L * 60 * 60 * 1000) {
      return false;
    }
    sharedPreferences.edit().putLong(tag, now).apply();
    return true;
  }

  synchronized boolean b(long now) {
    return c(GLOBAL, now);
  }
}
