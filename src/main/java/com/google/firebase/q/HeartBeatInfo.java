package com.google.firebase.q;

public interface HeartBeatInfo {
  /** Result of combining the per-SDK and global checks, each with a numeric code. */
  enum HeartBeat {
    /**
     * Codes act like bits: SDK 1 plus GLOBAL 2 gives COMBINED 3.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3),
    ;

    private final int code;

    HeartBeat(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  HeartBeat getHeartBeatCode(String name);
}
