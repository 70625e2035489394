package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

public class DefaultHeartBeatInfo implements HeartBeatInfo {

  private com.google.firebase.inject.Provider<HeartBeatInfoStorage> storage;

  private DefaultHeartBeatInfo(Context context) {
    this(new Lazy(HeartBeatInfoStorageProvider.of(context)));
  }

  public static com.google.firebase.components.Component<HeartBeatInfo> component() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(HeartBeatInfo.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(DefaultHeartBeatInfoFactory.getInstance());

    return builder.build();
  }

  static HeartBeatInfo fromContainer(com.google.firebase.components.ComponentContainer container) {
    return new DefaultHeartBeatInfo(container.get(Context.class));
  }

  static HeartBeatInfoStorage storageFor(Context context) {
    return HeartBeatInfoStorage.getInstance(context);
  }

  DefaultHeartBeatInfo(com.google.firebase.inject.Provider<HeartBeatInfoStorage> storage) {
    this.storage = storage;
  }

  /** Reports which of the per-SDK and global checks pass at the current time. */
  @Override
  public HeartBeat getHeartBeatCode(String name) {
    // Both checks get the same timestamp, so they judge one instant.
    long timestamp = System.currentTimeMillis();

    // get() is called once for each check, so both go through the supplier.
    boolean sdkState = this.storage.get().shouldSendSdkHeartBeat(name, timestamp);
    boolean globalMetadataState = this.storage.get().shouldSendGlobalHeartBeat(timestamp);

    // Order matters: both passing gives COMBINED, and global alone wins over SDK alone.
    if (sdkState && globalMetadataState) {
      return HeartBeat.COMBINED;
    } else if (globalMetadataState) {
      return HeartBeat.GLOBAL;
    } else if (sdkState) {
      return HeartBeat.SDK;
    } else {
      return HeartBeat.NONE;
    }
  }
}
