// Stand-in for com.google.firebase.auth.AuthCredential of firebase-auth (not served), written for
// this app: a Google credential, as GoogleAuthProvider's stand-in makes it. Not the library.
package com.google.firebase.auth;

public class AuthCredential {
    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
