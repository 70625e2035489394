package com.selrania.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drasabex.database.DatabaseIntializer;
import com.selrania.login.LoginActivity;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.ModuleConfig;
import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** The launcher fetches the initial configuration, then opens Login without a stored session and My numbers with one. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @After
    public void leaveNoWorkManager() {
        dropWorkManagerAndSecondaryApp();
    }

    @Test
    public void fetchesTheConfigurationAndOpensLoginWithoutSessionAndMyNumbersWithOne() {
        nextStarted(); // the licence gate's lock screen
        initializeWorkManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

        SplashActivity splash = start(SplashActivity.class, launcher);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("google", Realm.getDefaultInstance().where(ModuleConfig.class).findFirst().getPaymentMethod());
        assertEquals("https://example.com/update", DatabaseIntializer.INSTANCE.getDb().configurationDao().getConfiguration().getUpdateLink());

        UserProfile profile = new UserProfile();
        profile.setId(1);
        profile.setAuthorizationToken("token-anna-0001");
        profile.setUsername("anna@example.com");
        profile.setAppVersion(35);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        realm.close();

        start(SplashActivity.class, launcher);
        assertEquals(MyNumbersActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
