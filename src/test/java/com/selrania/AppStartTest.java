package com.selrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drasabex.database.DatabaseIntializer;
import com.selrania.lockdown.LockdownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import testsupport.AppTest;

/** The application starts whole, and the licence gate opens the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void startBuildsEverythingThenTheLicenceGateOpensTheLockScreen() {
        WhatsMonitorApplication application = (WhatsMonitorApplication) app();
        assertNotNull(application.getRxDataService());
        assertFalse(application.getLicenseProvider().isLicensed());
        assertNotNull(DatabaseIntializer.INSTANCE.getDb());
        Realm realm = Realm.getDefaultInstance();
        assertFalse(realm.isClosed());
        realm.close();

        NotificationManager notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(WhatsMonitorApplication.ChannelNames.getPresenceOnlineChannelId()));
        assertEquals(3, notifications.getNotificationChannels().size());

        Intent lock = nextStarted();
        assertEquals(LockdownActivity.class.getName(), lock.getComponent().getClassName());
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
