package com.google.firebase.q;

public interface d_2 {
  /** Result of combining the per-SDK and global checks, each with a numeric code. */
  enum a {
    /**
     * Codes act like bits: SDK 1 plus GLOBAL 2 gives COMBINED 3.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3),
    ;

    private final int f;

    a(int f) {
      this.f = f;
    }

    public int f() {
      return f;
    }
  }

  a a(String name);
}
