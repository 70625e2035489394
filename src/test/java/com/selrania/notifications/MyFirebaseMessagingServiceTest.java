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
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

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

/** Push messages and a new push token, handed to the service as the platform does. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends AppTest {

    private static final String NUMBER = "4915112345678";
    private static final int ID = new BigInteger(NUMBER).intValue();
    // The offset without a colon: the host's (the JVM's) SimpleDateFormat reads "ZZZZZ" only so.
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

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification posted(int id) {
        return shadowOf(notifications()).getNotification(id);
    }

    private static String title(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private void listen(boolean on) {
        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(app());
        if (on) broadcaster.registerReceiver(receiver, new IntentFilter("result_from_server"));
        else broadcaster.unregisterReceiver(receiver);
    }

    @Test
    public void resultNotifiesOnlineOpeningResultsAndBroadcastsItsDateAndNumber() {
        listen(true);
        receive("type", "0", "number", NUMBER, "online", "true", "timestamp", TIMESTAMP, "message", "Mum is online");
        listen(false);

        assertEquals(WhatsMonitorApplication.ChannelNames.getPresenceOnlineChannelId(), posted(ID).getChannelId());
        assertEquals("Contact online!", title(posted(ID)));
        assertEquals("Mum is online", posted(ID).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent results = opens(posted(ID));
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(TIMESTAMP, results.getStringExtra("intent_timestamp"));
        assertEquals(NUMBER, results.getStringExtra("intent_number"));

        assertEquals(1, broadcasts.size());
        assertEquals("2024-3-5", broadcasts.get(0).getStringExtra("ResultDate"));
        assertEquals(NUMBER, broadcasts.get(0).getStringExtra("ResultPhoneNumber"));
    }

    @Test
    public void eachResultNotificationOpensItsOwnNumberAndTime() {
        String other = "390612345678";
        receive("type", "0", "number", NUMBER, "online", "true", "timestamp", TIMESTAMP, "message", "Mum is online");
        receive("type", "0", "number", other, "online", "true", "timestamp", "2024-03-05T13:00:00.000+0000", "message", "Dad is online");

        assertEquals(NUMBER, opens(posted(ID)).getStringExtra("intent_number"));
        assertEquals(TIMESTAMP, opens(posted(ID)).getStringExtra("intent_timestamp"));
        assertEquals(other, opens(posted(new BigInteger(other).intValue())).getStringExtra("intent_number"));
    }

    @Test
    public void offlineResultUsesItsChannelAndFollowsTheContactsSwitchAndTheSettings() {
        receive("type", "0", "number", NUMBER, "online", "false", "timestamp", TIMESTAMP, "message", "gone");
        assertEquals(WhatsMonitorApplication.ChannelNames.getPresenceOfflineChannelId(), posted(ID).getChannelId());
        assertEquals("Contact offline!", title(posted(ID)));

        // The number's offline switch off (as its card stores it): no notification; the date still goes out.
        notifications().cancelAll();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(ContactRecord.class).equalTo("phoneNumber", NUMBER).findFirst().setNotifyOffline(false);
        realm.commitTransaction();
        realm.close();
        listen(true);
        receive("type", "0", "number", NUMBER, "online", "false", "timestamp", TIMESTAMP, "message", "gone");
        assertNull(posted(ID));
        assertEquals("2024-3-5", broadcasts.get(0).getStringExtra("ResultDate"));

        // Notifications off in the settings (NotificationPrefs' key).
        app().getSharedPreferences(app().getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("notifications_enabled", false).commit();
        receive("type", "0", "number", NUMBER, "online", "true", "timestamp", TIMESTAMP, "message", "back");
        listen(false);
        assertNull(posted(ID));
        assertEquals(2, broadcasts.size());
    }

    @Test
    public void systemStatusDeadDeviceAndLinkMessagesPostTheirNotifications() {
        receive("type", "1", "start_date", "2024-03-05", "message", "Maintenance tonight");
        Notification status = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("2024-03-05", title(status));
        assertEquals(SystemStatusActivity.class.getName(), opens(status).getComponent().getClassName());

        receive("type", "2", "number", NUMBER, "message", "No answer since noon");
        assertEquals(NUMBER + " is dead!", title(posted(android.R.attr.id)));
        assertNull(posted(android.R.attr.id).contentIntent);

        receive("type", "4", "link", "https://example.com/news", "title", "News", "message", "Read this");
        Notification link = posted(android.R.attr.id);
        assertEquals(WhatsMonitorApplication.ChannelNames.getGeneralChannelId(), link.getChannelId());
        assertEquals("News", title(link));
        assertEquals(Intent.ACTION_VIEW, opens(link).getAction());
        assertEquals(Uri.parse("https://example.com/news"), opens(link).getData());
    }

    @Test
    public void configurationMessageRunsTheInitialConfigurationWorker() throws Exception {
        initializeWorkManager();
        receive("type", "3");

        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosByTag(UpdateInitialConfigService.class.getName()).get();
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertEquals("https://example.com/update", DatabaseIntializer.INSTANCE.getDb().configurationDao().getConfiguration().getUpdateLink());
        dropWorkManagerAndSecondaryApp();
    }

    private static void newToken(String token) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken(token);
        settle();
    }

    private static String serverPushToken() {
        synchronized (server.state()) {
            return server.state().userByEmail("anna@example.com").pushToken;
        }
    }

    @Test
    public void newTokenIsSentOnlyForAStoredUserWithNetworkAndTheAnsweredProfileStored() {
        newToken("push-new-1");
        assertEquals("push-anna", serverPushToken());

        storeSession("anna@example.com");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        newToken("push-new-2");
        assertEquals("push-anna", serverPushToken());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        newToken("push-new-3");
        assertEquals("push-new-3", serverPushToken());
        assertEquals("push-new-3", Realm.getDefaultInstance().where(UserProfile.class).findFirst().getPushToken());
    }
}
