package com.google.firebase.s;

import com.google.android.gms.common.internal.n_2;

/** Value holder for a token string. */
public class b {

  private String a;

  public b(String token) {
    this.a = token;
  }

  @Override
  public boolean equals(Object o) {
    // A null argument also ends here, because instanceof is false for null.
    if (!(o instanceof b)) {
      return false;
    }

    final b other = ((b) o);
    return n_2.a(this.a, other.a);
  }

  @Override
  public int hashCode() {
    // Hashes only the token, the same field equals compares, so equal objects share a hash.
    return n_2.b(a);
  }

  @Override
  public String toString() {
    n_2.a toStringHelper = n_2.c(this);
    toStringHelper.a("token", this.a);
    return toStringHelper.toString();
  }
}
