package com.valnorix.com.login.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.droidsoft.onfwa.R;
import com.valnorix.com.login.change.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import testsupport.AppTest;

/** Password recovery, as the e-mail login's "forgot password" opens it. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryActivityTest extends AppTest {

    private AccountRecoveryActivity recovery;

    /**
     * The buttons' click debouncer (butterknife.internal.DebouncingOnClickListener) keeps a static
     * "enabled" flag that a re-enable posted to the main looper sets again; a test that ended
     * before its looper ran leaves it off.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private void openRecovery() {
        nextStarted(); // the app start's lock screen
        recovery = start(AccountRecoveryActivity.class, new Intent(app(), AccountRecoveryActivity.class));
    }

    private void recover(String email) {
        ((EditText) recovery.findViewById(R.id.email_edit_text)).setText(email);
        recovery.findViewById(R.id.recover_password_button).performClick();
        settle();
    }

    @Test
    public void aKnownEmailGetsACodeAndOpensChangePasswordOnce() {
        openRecovery();
        recover("anna@example.com");

        synchronized (server.state()) {
            assertNotNull(server.state().userByEmail("anna@example.com").resetCode);
        }
        assertEquals(app().getString(R.string.recovery_success), ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void refusalsOpenNothing() {
        openRecovery();
        recovery.findViewById(R.id.email_edit_text).performClick(); // tapping the field only focuses it
        recover("nobody@example.com");
        assertEquals(app().getString(R.string.account_not_found), ShadowToast.getTextOfLatestToast());
        recover("nobody");
        assertEquals(app().getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void haveACodeOpensChangePasswordAndAChangedPasswordClosesRecovery() {
        openRecovery();
        recovery.findViewById(R.id.have_a_code_button).performClick();
        settle();
        Intent change = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());

        shadowOf(recovery).receiveResult(change, Activity.RESULT_OK, null);
        assertTrue(recovery.isFinishing());
    }
}
