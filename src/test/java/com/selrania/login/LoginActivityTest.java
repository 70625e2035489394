package com.selrania.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.droidsoft.onfwa.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** Google sign-in, and continuing a stored session or a signed-in user at start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** Taps the Google button and answers the sign-in intent as the account picker does. */
    private static void signInWithGoogle(LoginActivity login, Intent pickerResult) {
        // The person taps the button drawn inside SignInButton.
        ((ViewGroup) login.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        Intent signIn = nextStarted();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, signIn.getAction());
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, pickerResult == null ? null : pickerResult.putExtras(signIn));
        settle();
    }

    @Test
    public void googleSignInStoresTheServersProfileAndOpensMyNumbers() {
        nextStarted(); // the lock screen of the app start
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));

        signInWithGoogle(login, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "admin@example.com"));

        UserProfile profile = storedProfile();
        assertEquals("token-admin-0003", profile.getAuthorizationToken());
        assertEquals("admin@example.com", profile.getUsername());
        assertEquals(2, profile.getRole());
        assertEquals(Integer.valueOf(35), profile.getAppVersion());
        assertEquals(MyNumbersActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelledOrUnansweredSignInStoresNothing() {
        nextStarted();
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));

        signInWithGoogle(login, null);

        assertEquals(app().getString(R.string.server_error_unauthorized_access), ShadowToast.getTextOfLatestToast());
        assertNull(storedProfile());
        assertNull(nextStarted());

        // An account picked while the server cannot be reached: the overlay goes, nothing is kept.
        server.stop();
        signInWithGoogle(login, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "anna@example.com"));
        assertEquals(View.GONE, login.findViewById(R.id.progressContainer).getVisibility());
        assertNull(storedProfile());
        assertNull(nextStarted());
    }

    @Test
    public void startContinuesAStoredSessionOrASignedInUser() {
        nextStarted();
        UserProfile profile = new UserProfile();
        profile.setId(1);
        profile.setAuthorizationToken("token-anna-0001");
        profile.setAppVersion(35);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        assertEquals(MyNumbersActivity.class.getName(), nextStarted().getComponent().getClassName());

        // No stored profile, but Firebase still has the user: the start signs in at the server.
        realm.beginTransaction();
        realm.delete(UserProfile.class);
        realm.commitTransaction();
        realm.close();
        Intent token = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "ben@example.com");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                GoogleSignIn.getSignedInAccountFromIntent(token).getResult().getIdToken(), null));
        start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        assertEquals("token-ben-0002", storedProfile().getAuthorizationToken());
        assertEquals(MyNumbersActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
