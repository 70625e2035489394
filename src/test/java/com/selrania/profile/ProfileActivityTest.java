package com.selrania.profile;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.droidsoft.onfwa.R;
import com.drasabex.network.data.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import app.core.data.callback.Callback;
import app.model.CachedConfig;
import app.model.CachedContact;
import app.model.UserProfile;
import app.network.ServerRepository;
import core.timezone.TimezoneProvider;
import io.realm.Realm;
import testsupport.AppTest;

/** The profile screen changes the password and the time zone through the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends AppTest {

    private static void fill(ProfileActivity profile, String old, String fresh, String again) {
        ((EditText) profile.findViewById(R.id.old_password_field)).setText(old);
        ((EditText) profile.findViewById(R.id.new_password_field)).setText(fresh);
        ((EditText) profile.findViewById(R.id.new_password_verification_field)).setText(again);
        profile.findViewById(R.id.save_new_password_button).performClick();
        settle();
    }

    /** What the e-mail login answers for these credentials: the profile, or the failure's code. */
    private static Object login(String email, String password) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new ServerRepository().loginUser(email, password, new Callback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                answer.set(response.getUser());
            }

            @Override
            public void onError(Throwable error, int code) {
                answer.set(code);
            }
        });
        settle();
        return answer.get();
    }

    @Test
    public void aMatchingNewPasswordIsSetThroughTheServerAndThenLogsIn() {
        storeSession("anna@example.com");
        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));

        fill(profile, "anna-pass-1", "fresh-pass-9", "fresh-pass-9");

        assertEquals(profile.getString(R.string.success_changePasswordFromProfile), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) profile.findViewById(R.id.new_password_field)).getText().toString());
        assertNotNull(login("anna@example.com", "fresh-pass-9"));
        assertEquals(401, login("anna@example.com", "anna-pass-1"));
    }

    @Test
    public void emptyOrMismatchingPasswordsAreRefusedAndAServerRefusalIsShown() {
        storeSession("anna@example.com");
        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));

        fill(profile, "anna-pass-1", "", "");
        assertEquals(profile.getString(R.string.no_password_entered), ShadowToast.getTextOfLatestToast());
        fill(profile, "anna-pass-1", "fresh-pass-9", "");
        assertEquals(profile.getString(R.string.no_password_verification_entered), ShadowToast.getTextOfLatestToast());
        fill(profile, "anna-pass-1", "fresh-pass-9", "fresh-pass-8");
        assertEquals(profile.getString(R.string.passwords_not_match), ShadowToast.getTextOfLatestToast());
        assertEquals("anna-pass-1", server.state().userByEmail("anna@example.com").password);

        fill(profile, "wrong-old-pass", "fresh-pass-9", "fresh-pass-9");
        assertEquals(profile.getString(R.string.server_error_at_changePasswordFromProfile), ShadowToast.getTextOfLatestToast());
        assertEquals("anna-pass-1", server.state().userByEmail("anna@example.com").password);
    }

    @Test
    public void aTimeZoneIsSentOnlyWhenItDiffersFromTheCurrentOneThenTheCacheIsCleared() {
        storeSession("anna@example.com");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealm(new CachedContact());
            r.copyToRealm(new CachedConfig());
        });
        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));
        Spinner zones = profile.findViewById(R.id.change_timezone_spinner);
        String[] values = TimezoneProvider.INSTANCE.getTimezones(true);
        assertEquals("Europe/Berlin", values[zones.getSelectedItemPosition()]);
        int berlin = zones.getSelectedItemPosition();
        int tokyo = Arrays.asList(values).indexOf("Asia/Tokyo");

        zones.setSelection(tokyo);
        profile.findViewById(R.id.save_timezone_button).performClick();
        settle();
        assertEquals("Asia/Tokyo", server.state().userByEmail("anna@example.com").timezone);
        assertEquals("Asia/Tokyo", realm.where(UserProfile.class).findFirst().getTimezone());
        assertTrue(realm.where(CachedContact.class).findAll().isEmpty());
        assertTrue(realm.where(CachedConfig.class).findAll().isEmpty());
        assertEquals(profile.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());

        // the zone just saved is now the current one: saving it again sends nothing
        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").timezone = "UTC";
        }
        profile.findViewById(R.id.save_timezone_button).performClick();
        settle();
        assertEquals("UTC", server.state().userByEmail("anna@example.com").timezone);

        // and going back to the first zone is sent
        zones.setSelection(berlin);
        profile.findViewById(R.id.save_timezone_button).performClick();
        settle();
        assertEquals("Europe/Berlin", server.state().userByEmail("anna@example.com").timezone);
        realm.close();
    }
}
