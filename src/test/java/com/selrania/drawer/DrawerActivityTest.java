package com.selrania.drawer;

import static com.selrania.drawer.NavigationItem.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.widget.ListView;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.selrania.AdministratorActivity;
import com.selrania.WhatsMonitorApplication;
import com.selrania.helpcenter.HelpCenterActivity;
import com.selrania.mynumbers.MyNumbersActivity;
import com.selrania.news.SystemStatusActivity;
import com.selrania.profile.ProfileActivity;
import com.selrania.results.ResultActivity;
import com.selrania.settings.NewSettingsActivity;
import com.selrania.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.CachedConfig;
import app.model.CachedContact;
import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** The navigation drawer of every drawer screen, and logout from it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest extends AppTest {

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static List<NavigationItem> items(ListView list) {
        List<NavigationItem> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add((NavigationItem) list.getAdapter().getItem(i));
        }
        return items;
    }

    private static void select(ListView list, NavigationItem item) {
        int position = items(list).indexOf(item);
        assertTrue(item + " in the drawer", position >= 0);
        while (nextStarted() != null) {
            // earlier starts are left out
        }
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    @Test
    public void eachItemOpensItsScreenTheCurrentOneIsCheckedAndTheUserNameShows() {
        storeSession("anna@example.com");
        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));
        ListView list = profile.findViewById(R.id.left_drawer);

        assertEquals(Arrays.asList(MY_NUMBERS, RESULTS, SETTINGS, PROFILE, SYSTEM_STATUS, HELP_CENTER, LOGOUT), items(list));
        assertEquals(items(list).indexOf(PROFILE), list.getCheckedItemPosition());
        assertEquals("anna@example.com", String.valueOf(profile.getSupportActionBar().getSubtitle()));
        assertEquals(profile.getString(R.string.results), visibleTexts(list.getAdapter().getView(1, null, list)).get(0));

        Class<?>[] screens = {MyNumbersActivity.class, ResultActivity.class, NewSettingsActivity.class,
                ProfileActivity.class, SystemStatusActivity.class, HelpCenterActivity.class};
        for (int i = 0; i < screens.length; i++) {
            select(list, items(list).get(i));
            Intent opened = nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, opened.getFlags());
        }
    }

    @Test
    public void theAdministratorItemShowsForAccountType2AndOpensItsScreen() {
        storeSession("admin@example.com");
        NewSettingsActivity settings = start(NewSettingsActivity.class, new Intent(app(), NewSettingsActivity.class));
        ListView list = settings.findViewById(R.id.left_drawer);
        assertEquals(ADMINISTRATOR, items(list).get(items(list).size() - 1));
        assertEquals(items(list).indexOf(SETTINGS), list.getCheckedItemPosition());

        select(list, ADMINISTRATOR);
        assertEquals(AdministratorActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theUpdateItemShowsOnceWhenAnUpdateLinkIsStoredAndOpensIt() {
        storeSession("anna@example.com");
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setUpdateLink("https://example.com/update");
        DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);

        ActivityController<NewSettingsActivity> screen = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(app(), NewSettingsActivity.class)).setup();
        settle();
        screen.pause().resume();
        settle();
        // the configuration written again (as the configuration worker writes it) is read again
        DatabaseIntializer.INSTANCE.getDb().configurationDao().delete();
        DatabaseIntializer.INSTANCE.getDb().configurationDao().insert(configuration);
        settle();
        ListView list = screen.get().findViewById(R.id.left_drawer);
        assertEquals(1, Collections.frequency(items(list), UPDATE_APP));
        // the list was told of the item added after its adapter was set
        assertEquals(items(list).size(), list.getCount());

        select(list, UPDATE_APP);
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/update", opened.getDataString());
    }

    @Test
    public void logoutClearsThePushTokenThroughTheServerThenLogsOutLocally() {
        storeSession("anna@example.com");
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.copyToRealm(new CachedContact());
            r.copyToRealm(new CachedConfig());
        });
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(app(), WhatsMonitorApplication.ChannelNames.getGeneralChannelId())
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("news").build());
        String claims = Base64.encodeToString("{\"email\":\"anna@example.com\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("h." + claims + ".s", null));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));
        select(profile.findViewById(R.id.left_drawer), LOGOUT);

        assertNull(server.state().userByEmail("anna@example.com").pushToken);
        assertTrue(realm.where(UserProfile.class).findAll().isEmpty());
        assertTrue(realm.where(CachedContact.class).findAll().isEmpty());
        assertTrue(realm.where(CachedConfig.class).findAll().isEmpty());
        realm.close();
        assertEquals(0, shadowOf(notifications).size());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent launcher = nextStarted();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(profile.getString(R.string.logout_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void logoutWaitsForTheServerAndOfflineLogsOutLocallyWithTheNoNetworkMessage() {
        storeSession("anna@example.com");
        ProfileActivity profile = start(ProfileActivity.class, new Intent(app(), ProfileActivity.class));
        ListView list = profile.findViewById(R.id.left_drawer);

        // the server refuses the stored token: the push token is not cleared, so the user stays logged in
        synchronized (server.state()) {
            server.state().userByEmail("anna@example.com").authToken = "replaced-token";
        }
        select(list, LOGOUT);
        Realm realm = Realm.getDefaultInstance();
        assertNotNull(realm.where(UserProfile.class).findFirst());
        assertNull(nextStarted());
        assertFalse(profile.isFinishing());

        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        select(list, LOGOUT);
        assertEquals(profile.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(realm.where(UserProfile.class).findFirst());
        realm.close();
        assertEquals("push-anna", server.state().userByEmail("anna@example.com").pushToken);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
