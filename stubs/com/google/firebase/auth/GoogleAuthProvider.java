// Stand-in for com.google.firebase.auth.GoogleAuthProvider of firebase-auth (not served), written
// for this app: turns a Google id token into a credential for the FirebaseAuth stand-in, which
// signs in by the id token alone. Not the library.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken == null && accessToken == null) {
            throw new IllegalArgumentException("An id token or an access token is needed");
        }
        return new AuthCredential(idToken);
    }
}
