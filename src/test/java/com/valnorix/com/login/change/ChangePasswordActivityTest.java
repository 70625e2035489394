package com.valnorix.com.login.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.droidsoft.onfwa.R;
import com.drasabex.network.data.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.data.callback.Callback;
import app.network.ServerRepository;
import testsupport.AppTest;

/** Changing the password with the reset code, typed or taken from the e-mail's link. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AppTest {

    private ChangePasswordActivity change;

    private void open(Intent intent) {
        nextStarted(); // the app start's lock screen
        change = start(ChangePasswordActivity.class, intent.setClass(app(), ChangePasswordActivity.class));
    }

    private void submit(String password, String confirmation) {
        ((EditText) change.findViewById(R.id.password_edit_text)).setText(password);
        ((EditText) change.findViewById(R.id.confirm_password_edit_text)).setText(confirmation);
        change.findViewById(R.id.change_password_button).performClick();
        settle();
    }

    /** What the server answers an e-mail login: the user's token, or the HTTP code of the refusal. */
    private static String login(String email, String password) {
        final List<String> answer = new ArrayList<>();
        new ServerRepository().loginUser(email, password, new Callback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                answer.add(response.getUser().getAuthorizationToken());
            }

            @Override
            public void onError(Throwable error, int code) {
                answer.add("HTTP " + code);
            }
        });
        settle();
        return answer.get(0);
    }

    @Test
    public void theLinksCodeChangesThePassword() {
        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").resetCode = "c0de42";
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.api-host.example/reset?hash=c0de42"));
        ResolveInfo opener = app().getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(ChangePasswordActivity.class.getName(), opener.activityInfo.name);
        open(link);
        assertEquals("c0de42", ((EditText) change.findViewById(R.id.code_edit_text)).getText().toString());

        submit("fresh-pass-7", "fresh-pass-7");

        assertEquals(app().getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());
        assertEquals("token-anna-0001", login("anna@example.com", "fresh-pass-7"));
        assertEquals("HTTP 401", login("anna@example.com", "anna-pass-1"));
    }

    @Test
    public void mismatchOrWrongCodeChangesNothing() {
        open(new Intent());
        ((EditText) change.findViewById(R.id.code_edit_text)).setText("not-a-code");
        submit("fresh-pass-7", "fresh-pass-8");
        assertEquals(app().getString(R.string.passwords_do_not_match), ShadowToast.getTextOfLatestToast());
        submit("fresh-pass-7", "fresh-pass-7");
        assertEquals(app().getString(R.string.change_password_failed), ShadowToast.getTextOfLatestToast());

        assertFalse(change.isFinishing());
        assertNull(nextStarted());
        synchronized (server.state()) {
            assertEquals("anna-pass-1", server.state().userByEmail("anna@example.com").password);
        }
    }
}
