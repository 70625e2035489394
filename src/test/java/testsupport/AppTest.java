package testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import server.AppServer;
import server.ServerState;

/**
 * Base of the app's tests: the server stand-in on a loopback port, seeded from stubs/server/seed.json,
 * with the setting app.server.url pointing the app at it. The app reads the setting when it is
 * created, so each test gets a fresh server before its application is made.
 */
public abstract class AppTest {

    protected static AppServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            restartServer();
        }
    }

    @After
    public void freshServerForNextTest() throws IOException {
        restartServer();
    }

    private static void restartServer() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = AppServer.start(Paths.get("stubs/server/seed.json"), 0);
        System.setProperty("app.server.url", server.url());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits a little for background threads (network, Room) to answer. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The host's part that Robolectric leaves out: on a device the manifest's InitializationProvider
     * initialises WorkManager before the launcher starts. Here a test WorkManager runs work at once.
     */
    protected static void initializeWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
    }

    /** WorkManager and the FirebaseApp registry are static: leave neither a test WorkManager nor the configuration's secondary app to a later test. */
    protected static void dropWorkManagerAndSecondaryApp() {
        WorkManagerTestInitHelper.closeWorkDatabase();
        WorkManagerImpl.setDelegate(null);
        for (FirebaseApp firebaseApp : FirebaseApp.getApps(app())) {
            if (firebaseApp.getName().equals("secondary")) {
                firebaseApp.delete();
            }
        }
    }

    /** The next activity the app (or any activity) started, or null. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The texts of the visible text views (buttons included) of a view tree, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Stores the seed account's profile in Realm as the e-mail login stores it: a logged-in user. */
    protected static app.model.UserProfile storeSession(String email) {
        ServerState.User user = server.state().userByEmail(email);
        app.model.UserProfile profile = new app.model.UserProfile();
        profile.setId(user.id);
        profile.setAuthorizationToken(user.authToken);
        profile.setPushToken(user.pushToken);
        profile.setUsername(user.email);
        profile.setTimezone(user.timezone);
        profile.setTermsAgreed(user.termsAgreed);
        profile.setRole(user.role);
        profile.setAppVersion(user.appVersion);
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(profile);
        realm.commitTransaction();
        realm.close();
        return profile;
    }

    /** The profile stored in Realm, or null. */
    protected static app.model.UserProfile storedProfile() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        app.model.UserProfile profile = realm.where(app.model.UserProfile.class).findFirst();
        realm.close();
        return profile;
    }
}
