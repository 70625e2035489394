package com.google.firebase.q;

import android.content.Context;

/** Lazily supplies the storage used by {@link DefaultHeartBeatInfo}. */
final class HeartBeatInfoStorageProvider implements com.google.firebase.inject.Provider {
  private final Context context;

  private HeartBeatInfoStorageProvider(Context context) {
    this.context = context;
  }

  /**
   * Each call builds a new supplier bound to the given context; nothing is shared between calls.
   */
  public static com.google.firebase.inject.Provider of(Context context) {
    return new HeartBeatInfoStorageProvider(context);
  }

  @Override
  public Object get() {
    return DefaultHeartBeatInfo.storageFor(this.context);
  }
}
