package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.droidsoft.onfwa.R;
import com.selrania.login.LoginActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.valnorix.com.login.terms.TermsAndConditionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** E-mail login, opened from the login screen's "login with email". */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest extends AppTest {

    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    private void openEmailLogin() {
        nextStarted(); // the app start's lock screen
        controller = Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class)).setup();
        settle();
        login = controller.get();
        login.findViewById(R.id.login_with_email).performClick();
        settle();
    }

    private void send(String email, String password) {
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.second_button).performClick();
    }

    private void submit(String email, String password) {
        send(email, password);
        settle();
    }

    @Test
    public void goodLoginStoresTheProfileAndOpensMyNumbers() {
        openEmailLogin();
        submit("Anna@Example.com", "anna-pass-1");

        UserProfile profile = storedProfile();
        assertEquals("token-anna-0001", profile.getAuthorizationToken());
        assertEquals("anna@example.com", profile.getUsername());
        assertEquals(MyNumbersActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachRefusalShowsItsMessageAndStoresNothing() {
        openEmailLogin();
        submit("", "anna-pass-1");
        assertEquals(app().getString(R.string.login_empty_email), ShadowToast.getTextOfLatestToast());
        submit("anna@example.com", "");
        assertEquals(app().getString(R.string.login_empty_password), ShadowToast.getTextOfLatestToast());
        submit("anna.example.com", "anna-pass-1");
        assertEquals(app().getString(R.string.login_invalid_email), ShadowToast.getTextOfLatestToast());
        submit("anna@example.com", "wrong-pass");
        assertEquals(app().getString(R.string.login_error_internal), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        submit("anna@example.com", "anna-pass-1");
        assertEquals(app().getString(R.string.dialog_no_internet_error_message), ShadowToast.getTextOfLatestToast());

        assertNull(storedProfile());
        assertNull(nextStarted());
    }

    @Test
    public void anAccountWithoutAgreedTermsIsSentToTheTerms() {
        openEmailLogin();
        submit("ben@example.com", "ben-pass-2");
        assertEquals("token-ben-0002", storedProfile().getAuthorizationToken());
        assertEquals(TermsAndConditionsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAnswerThatComesAfterTheScreenWasLeftIsDropped() {
        openEmailLogin();
        send("anna@example.com", "anna-pass-1");
        controller.pause().stop().destroy();
        settle();
        assertNull(storedProfile());
        assertNull(nextStarted());
    }

    @Test
    public void forgotPasswordOpensRecovery() {
        openEmailLogin();
        login.findViewById(R.id.first_button).performClick();
        assertEquals("com.valnorix.com.login.recovery.AccountRecoveryActivity", nextStarted().getComponent().getClassName());
    }
}
