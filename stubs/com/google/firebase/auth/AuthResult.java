// Stand-in for com.google.firebase.auth.AuthResult of firebase-auth (not served), written for
// this app: the result of the FirebaseAuth stand-in's signInWithCredential. Not the library.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
