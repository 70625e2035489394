package com.selrania.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.drasabex.database.DatabaseIntializer;
import com.google.firebase.messaging.RemoteMessage;
import com.selrania.WhatsMonitorApplication;
import com.selrania.initialconfig.UpdateInitialConfigService;
import com.selrania.news.SystemStatusActivity;
import com.selrania.results.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.model.ContactRecord;
import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** Jobs 25 and 26: push messages and a new push token, handed to the service as the platform does. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTest {

    private static final String NUMBER = "4915112345678";
    private static final String TIMESTAMP = "2024-03-05T12:00:00.000+0000";

    private final List<Intent> broadcasts = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    private static void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("123456789012@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        settle();
    }

    private static Notification notification(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private static Notification notificationTitled(String title) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** The settings screen's "notifications" switch, as NotificationPrefs stores it. */
    private static void notificationsEnabled(boolean enabled) {
        app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("notifications_enabled", enabled).commit();
    }

    private static void switchOffline(String number, boolean notify) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ContactRecord record = realm.where(ContactRecord.class).equalTo("phoneNumber", number).findFirst();
        record.setNotifyOffline(notify);
        realm.commitTransaction();
        realm.close();
    }

    private void listen() {
        LocalBroadcastManager.getInstance(app()).registerReceiver(receiver, new IntentFilter("result_from_server"));
    }

    private void stopListening() {
        LocalBroadcastManager.getInstance(app()).unregisterReceiver(receiver);
    }

    @Test
    public void resultNotifiesOnlineOpeningResultsAndBroadcastsItsDateAndNumber() {
        listen();
        receive("type", "0", "number", NUMBER, "online", "true", "timestamp", TIMESTAMP, "message", "Mum is online");
        stopListening();

        Notification n = notification(new BigInteger(NUMBER).intValue());
        assertEquals(WhatsMonitorApplication.ChannelNames.getPresenceOnlineChannelId(), n.getChannelId());
        assertEquals("Contact online!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Mum is online", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent results = opens(n);
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(TIMESTAMP, results.getStringExtra("intent_timestamp"));
        assertEquals(NUMBER, results.getStringExtra("intent_number"));

        assertEquals(1, broadcasts.size());
        assertEquals("2024-3-5", broadcasts.get(0).getStringExtra("ResultDate"));
        assertEquals(NUMBER, broadcasts.get(0).getStringExtra("ResultPhoneNumber"));
    }

    @Test
    public void offlineResultUsesItsChannelAndFollowsTheContactsSwitchAndTheSettings() {
        receive("type", "0", "number", NUMBER, "online", "false", "timestamp", TIMESTAMP, "message", "gone");
        Notification n = notification(new BigInteger(NUMBER).intValue());
        assertEquals(WhatsMonitorApplication.ChannelNames.getPresenceOfflineChannelId(), n.getChannelId());
        assertEquals("Contact offline!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The contact's offline switch off: no notification, but the broadcast keeps the message's date.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        switchOffline(NUMBER, false);
        listen();
        receive("type", "0", "number", NUMBER, "online", "false", "timestamp", TIMESTAMP, "message", "gone");
        assertNull(notification(new BigInteger(NUMBER).intValue()));
        assertEquals("2024-3-5", broadcasts.get(0).getStringExtra("ResultDate"));

        // Notifications off in the settings: the online switch no longer matters.
        notificationsEnabled(false);
        receive("type", "0", "number", NUMBER, "online", "true", "timestamp", TIMESTAMP, "message", "back");
        stopListening();
        assertNull(notification(new BigInteger(NUMBER).intValue()));
        assertEquals(2, broadcasts.size());
    }

    @Test
    public void systemStatusDeadDeviceAndLinkMessagesPostTheirNotifications() {
        receive("type", "1", "start_date", "2024-03-05", "message", "Maintenance tonight");
        Notification status = notificationTitled("2024-03-05");
        assertEquals("Maintenance tonight", status.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SystemStatusActivity.class.getName(), opens(status).getComponent().getClassName());

        receive("type", "2", "number", NUMBER, "message", "No answer since noon");
        Notification dead = notification(android.R.attr.id);
        assertEquals(NUMBER + " is dead!", dead.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(dead.contentIntent);

        receive("type", "4", "link", "https://example.com/news", "title", "News", "message", "Read this");
        Notification link = notification(android.R.attr.id);
        assertEquals(WhatsMonitorApplication.ChannelNames.getGeneralChannelId(), link.getChannelId());
        assertEquals("News", link.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent view = opens(link);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/news"), view.getData());
    }

    @Test
    public void configurationMessageRunsTheInitialConfigurationWorker() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app(),
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        receive("type", "3");

        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosByTag(UpdateInitialConfigService.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertEquals("https://example.com/update", DatabaseIntializer.INSTANCE.getDb().configurationDao().getConfiguration().getUpdateLink());
    }

    private static void storeUser(String token) {
        UserProfile profile = new UserProfile();
        profile.setId(1);
        profile.setAuthorizationToken(token);
        profile.setUsername("anna@example.com");
        profile.setRole(1);
        profile.setAppVersion(35);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        realm.close();
    }

    private static String serverPushToken() {
        synchronized (server.state()) {
            return server.state().userByEmail("anna@example.com").pushToken;
        }
    }

    private static String storedPushToken() {
        Realm realm = Realm.getDefaultInstance();
        String token = realm.where(UserProfile.class).findFirst().getPushToken();
        realm.close();
        return token;
    }

    @Test
    public void newTokenIsSentForTheStoredUserAndTheAnsweredProfileStored() {
        storeUser("token-anna-0001");
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-new-1");
        settle();
        assertEquals("push-new-1", serverPushToken());
        assertEquals("push-new-1", storedPushToken());
    }

    @Test
    public void newTokenIsNotSentWithoutAStoredUserOrWithoutNetwork() {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-new-2");
        settle();
        assertEquals("push-anna", serverPushToken());

        storeUser("token-anna-0001");
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-new-3");
        settle();
        assertEquals("push-anna", serverPushToken());
        assertNull(storedPushToken());
    }
}
