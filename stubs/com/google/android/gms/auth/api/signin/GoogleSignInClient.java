// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient of play-services-auth,
// written for this app: gives the sign-in intent that GoogleSignIn's stand-in reads the answer
// of. Not the library.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The intent to start for a result; it names the server client id when an id token is asked for. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(activity.getPackageName());
        if (options.isIdTokenRequested()) {
            intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        return intent;
    }
}
