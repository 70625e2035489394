/*
 * Wraps one token string with value semantics: equality, hash code and text form depend on the
 * token alone, so two instances holding equal tokens, or both null, are equal.
 */
package com.google.firebase.s;

import com.google.android.gms.common.internal.Objects;

/** Value holder for a token string. */
public class InternalTokenResult {

  private String token;

  public InternalTokenResult(String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    // The instanceof test also returns false for null.
    if (!(o instanceof InternalTokenResult)) {
      return false;
    }

    final InternalTokenResult other = ((InternalTokenResult) o);
    return Objects.equal(this.token, other.token);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(token);
  }

  @Override
  public String toString() {
    Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
    toStringHelper.add("token", this.token);
    return toStringHelper.toString();
  }
}
