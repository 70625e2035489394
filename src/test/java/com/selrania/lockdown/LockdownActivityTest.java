package com.selrania.lockdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.ConfigurationDao;
import com.drasabex.database.model.RoomConfiguration;
import com.selrania.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

/** The lock screen the licence gate opens at every start. */
@RunWith(RobolectricTestRunner.class)
public class LockdownActivityTest extends AppTest {

    /** Stores the configuration row as UpdateInitialConfigService does. */
    private static void storeConfiguration(String modulePackage, boolean enforce) {
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setAppModulePackage(modulePackage);
        configuration.setEnforceVersionCode(enforce);
        ConfigurationDao dao = DatabaseIntializer.INSTANCE.getDb().configurationDao();
        dao.delete();
        dao.insert(configuration);
    }

    @Test
    public void updateOpensTheModulePageAndLaterOpensLogin() {
        storeConfiguration("com.example.tracker.module", false);
        LockdownActivity lock = start(LockdownActivity.class, nextStarted());

        lock.findViewById(R.id.update_button).performClick();
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.tracker.module", market.getDataString());

        View later = lock.findViewById(R.id.later_button);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void enforcedVersionHidesLater() {
        storeConfiguration("com.example.tracker.module", true);
        LockdownActivity lock = start(LockdownActivity.class, nextStarted());
        assertEquals(View.GONE, lock.findViewById(R.id.later_button).getVisibility());
    }

    /** A fresh install has no configuration yet, and the lock screen is the first screen. */
    @Test
    public void withNoStoredConfigurationBothButtonsStillWork() {
        LockdownActivity lock = start(LockdownActivity.class, nextStarted());

        lock.findViewById(R.id.update_button).performClick();
        assertEquals("market://details?id=com.droidsoft.onfwa", nextStarted().getDataString());
        lock.findViewById(R.id.later_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
