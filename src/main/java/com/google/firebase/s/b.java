package com.google.firebase.s;

import com.google.android.gms.common.internal.Objects;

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
    return Objects.equal(this.a, other.a);
  }

  @Override
  public int hashCode() {
    // Hashes only the token, the same field equals compares, so equal objects share a hash.
    return Objects.hashCode(a);
  }

  @Override
  public String toString() {
    Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
    toStringHelper.add("token", this.a);
    return toStringHelper.toString();
  }
}
