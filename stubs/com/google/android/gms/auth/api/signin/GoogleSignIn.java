// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn of play-services-auth, written
// for this app: no Google sign-in can complete here. GoogleSignInOptions and GoogleSignInAccount
// are the real classes from play-services-base. The sign-in intent is answered, as an activity
// result, by whoever plays the account picker: the result carries the picked account's e-mail
// (EXTRA_ACCOUNT_EMAIL) and may carry its id token (EXTRA_ACCOUNT_ID_TOKEN). Without one, an
// unsigned JWT holding the e-mail (and, as audience, the server client id the sign-in intent
// asked for, when the result carries it) stands for the id token. Not the library.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class GoogleSignIn {
    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** In the sign-in intent: the server client id an id token is asked for, if any. */
    public static final String EXTRA_SERVER_CLIENT_ID = "com.google.android.gms.auth.api.signin.SERVER_CLIENT_ID";
    /** In the result: the e-mail of the picked account. */
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.api.signin.ACCOUNT_EMAIL";
    /** In the result, optional: the id token of the picked account. */
    public static final String EXTRA_ACCOUNT_ID_TOKEN = "com.google.android.gms.auth.api.signin.ACCOUNT_ID_TOKEN";

    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The account in a sign-in result; a missing result or one without an e-mail means the
     * person picked none, and the task fails with an ApiException (cancelled).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null || email.isEmpty()) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        String idToken = data.getStringExtra(EXTRA_ACCOUNT_ID_TOKEN);
        if (idToken == null) {
            try {
                idToken = unsignedIdToken(email, data.getStringExtra(EXTRA_SERVER_CLIENT_ID));
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        long expiresAt = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        GoogleSignInAccount account = new GoogleSignInAccount(3, null, idToken, email, null, null, null,
                expiresAt, email, new ArrayList<Scope>(), null, null);
        return Tasks.forResult(account);
    }

    private static String unsignedIdToken(String email, String audience) throws JSONException {
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject claims = new JSONObject().put("email", email);
        if (audience != null) {
            claims.put("aud", audience);
        }
        return base64Url(header) + "." + base64Url(claims) + ".";
    }

    private static String base64Url(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
