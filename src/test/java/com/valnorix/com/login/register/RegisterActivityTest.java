package com.valnorix.com.login.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.droidsoft.onfwa.R;
import com.selrania.login.LoginActivity;
import com.valnorix.com.login.terms.TermsAndConditionsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.TimeZone;

import app.model.UserProfile;
import io.realm.Realm;
import server.ServerState;
import testsupport.AppTest;

/** Registering from the login screen, and the terms screen it links to. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTest {

    private static final TimeZone DEVICE_ZONE = TimeZone.getDefault();
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity register;

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(DEVICE_ZONE);
    }

    private void openRegister() {
        nextStarted(); // the app start's lock screen
        LoginActivity login = start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        login.findViewById(R.id.register_with_email).performClick();
        controller = Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup();
        settle();
        register = controller.get();
    }

    private void fill(String email, String password, String confirmation, boolean terms) {
        enter(email, password, confirmation, terms);
        settle();
    }

    private void enter(String email, String password, String confirmation, boolean terms) {
        ((EditText) register.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) register.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) register.findViewById(R.id.confirm_password_edit_text)).setText(confirmation);
        ((CheckBox) register.findViewById(R.id.terms_check_box)).setChecked(terms);
        register.findViewById(R.id.register_button).performClick();
    }

    @Test
    public void registeringCreatesTheUserInTheDeviceZoneAndStoresIt() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        openRegister();
        Spinner zones = register.findViewById(R.id.timezone_spinner);
        assertTrue(zones.getCount() > 100);
        assertTrue(zones.getSelectedItem().toString().contains("Asia/Tokyo"));

        fill("New.User@Example.com", "secret-9", "secret-9", true);

        ServerState.User created;
        synchronized (server.state()) {
            created = server.state().userByEmail("new.user@example.com");
        }
        assertEquals("Asia/Tokyo", created.timezone);
        assertEquals("secret-9", created.password);
        assertEquals(created.authToken, storedProfile().getAuthorizationToken());
        assertEquals(app().getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void refusalsKeepTheScreenAndStoreNothing() {
        openRegister();
        fill("new@example.com", "secret-9", "secret-9", false);
        assertEquals(app().getString(R.string.terms_not_accepted), ShadowToast.getTextOfLatestToast());
        fill("new@example.com", "secret-9", "secret-8", true);
        assertEquals(app().getString(R.string.passwords_mismatch), ShadowToast.getTextOfLatestToast());
        fill("anna@example.com", "secret-9", "secret-9", true);
        assertEquals(app().getString(R.string.registration_failed), ShadowToast.getTextOfLatestToast());

        assertNull(storedProfile());
        assertFalse(register.isFinishing());
        synchronized (server.state()) {
            assertNull(server.state().userByEmail("new@example.com"));
        }
    }

    @Test
    public void anAnswerThatComesAfterTheScreenWasLeftIsDropped() {
        openRegister();
        enter("new@example.com", "secret-9", "secret-9", true);
        controller.pause().stop().destroy();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(storedProfile());
    }

    @Test
    public void termsLinkOpensTheTermsPage() {
        Locale deviceLocale = Locale.getDefault();
        Locale.setDefault(Locale.GERMAN);
        try {
            openRegister();
            register.findViewById(R.id.terms_link).performClick();
            TermsAndConditionsActivity terms = start(TermsAndConditionsActivity.class, nextStarted());
            WebView page = terms.findViewById(R.id.terms_web_view);
            assertEquals("http://www.appserver.example/api/v1/terms_mobile?lang=de", shadowOf(page).getLastLoadedUrl());
        } finally {
            Locale.setDefault(deviceLocale);
        }
    }
}
