// Stand-in for com.google.firebase.auth.FirebaseAuth of firebase-auth (not served), written for
// this app: a sign-in service kept in memory, one per process. signInWithCredential signs in the
// user whose e-mail the Google id token of the credential holds (its "email" claim), with a uid
// derived from that e-mail (a name-based UUID); the token's signature is not checked. Until then
// the current user is null; signOut clears it. Not the library.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the credential's user; the task fails when its id token names no e-mail. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        String email = emailOf(credential.getIdToken());
        if (email == null) {
            return Tasks.forException(new FirebaseException("The credential's id token holds no e-mail"));
        }
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        final FirebaseUser user = new FirebaseUser(uid, email);
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult((AuthResult) () -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** The "email" claim of a JWT, or null when the token is not one or has none. */
    private static String emailOf(String idToken) {
        if (idToken == null) {
            return null;
        }
        String[] parts = idToken.split("\\.", -1);
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] claims = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String email = new JSONObject(new String(claims, StandardCharsets.UTF_8)).optString("email");
            return email.isEmpty() ? null : email;
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }
}
