package com.google.firebase.q;

import android.content.Context;

import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;

public class c implements d_2 {

  private com.google.firebase.inject.Provider<e_2> a_4;

  private c(Context context) {
    this(new Lazy(com.google.firebase.q.a.a(context)));
  }

  public static com.google.firebase.components.Component<d_2> b() {
    com.google.firebase.components.Component.Builder builder = com.google.firebase.components.Component.builder(d_2.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(b.b());

    return builder.build();
  }

  static d_2 access$600(com.google.firebase.components.ComponentContainer container) {
    return new c(container.get(Context.class));
  }

  static e_2 access$1100(Context context) {
    return e_2.a(context);
  }

  c(com.google.firebase.inject.Provider<e_2> a_4) {
    this.a_4 = a_4;
  }

  /** Reports which of the per-SDK and global checks pass at the current time. */
  @Override
  public d_2.a a(String name) {
    // Both checks get the same timestamp, so they judge one instant.
    long timestamp = System.currentTimeMillis();

    // get() is called once for each check, so both go through the supplier.
    boolean sdkState = this.a_4.get().c(name, timestamp);
    boolean globalMetadataState = this.a_4.get().b(timestamp);

    // Order matters: both passing gives COMBINED, and global alone wins over SDK alone.
    if (sdkState && globalMetadataState) {
      return d_2.a.COMBINED;
    } else if (globalMetadataState) {
      return d_2.a.GLOBAL;
    } else if (sdkState) {
      return d_2.a.SDK;
    } else {
      return d_2.a.NONE;
    }
  }
}
