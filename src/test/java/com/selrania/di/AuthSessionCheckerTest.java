package com.selrania.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** The session check, which reports this app's version when the stored one differs. */
@RunWith(RobolectricTestRunner.class)
public class AuthSessionCheckerTest extends AppTest {

    private static void store(int id, String token, Integer appVersion) {
        UserProfile profile = new UserProfile();
        profile.setId(id);
        profile.setAuthorizationToken(token);
        profile.setAppVersion(appVersion);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(UserProfile.class);
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        realm.close();
    }

    private static Integer serverVersionOf(String email) {
        synchronized (server.state()) {
            return server.state().userByEmail(email).appVersion;
        }
    }

    @Test
    public void aSessionWithAnOlderVersionReportsThisOne() {
        SessionChecker checker = new SessionCheckerFactory().createSessionChecker();
        assertFalse(checker.isSessionValid());

        store(2, "token-ben-0002", 30);
        assertTrue(checker.isSessionValid());
        settle();
        assertEquals(Integer.valueOf(35), serverVersionOf("ben@example.com"));
    }

    @Test
    public void aSessionAtThisVersionReportsNothing() {
        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").appVersion = 20;
        }
        store(1, "token-anna-0001", 35);
        assertTrue(new SessionCheckerFactory().createSessionChecker().isSessionValid());
        settle();
        assertEquals(Integer.valueOf(20), serverVersionOf("anna@example.com"));
    }
}
