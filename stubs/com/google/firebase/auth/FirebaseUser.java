// Stand-in for com.google.firebase.auth.FirebaseUser of firebase-auth (not served), written for
// this app: the user the FirebaseAuth stand-in signed in. Not the library.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }
}
