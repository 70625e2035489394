package com.google.firebase.q;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored heart-beat times for {@link DefaultHeartBeatInfo}, one per tag, in the
 * "FirebaseAppHeartBeat" preferences (firebase-common's HeartBeatInfoStorage, which is not public).
 */
class HeartBeatInfoStorage {
  private static final String GLOBAL = "fire-global";
  private static HeartBeatInfoStorage instance;

  private final SharedPreferences sharedPreferences;

  private HeartBeatInfoStorage(Context context) {
    this.sharedPreferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
  }

  static synchronized HeartBeatInfoStorage getInstance(Context context) {
    if (instance == null) {
      instance = new HeartBeatInfoStorage(context);
    }
    return instance;
  }

  /** True when the tag was never stored or was stored at least a day before now; then stores now. */
  synchronized boolean shouldSendSdkHeartBeat(String tag, long now) {
    if (sharedPreferences.contains(tag) && now - sharedPreferences.getLong(tag, -1) < 24L * 60 * 60 * 1000) {
      return false;
    }
    sharedPreferences.edit().putLong(tag, now).apply();
    return true;
  }

  synchronized boolean shouldSendGlobalHeartBeat(long now) {
    return shouldSendSdkHeartBeat(GLOBAL, now);
  }
}
