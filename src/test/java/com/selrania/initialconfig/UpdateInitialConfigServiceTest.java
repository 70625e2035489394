package com.selrania.initialconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selrania.drawer.NavigationItem;
import com.selrania.lockdown.LockdownActivity;
import com.selrania.settings.NewSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.login.FcmSenderProvider;
import app.model.ModuleConfig;
import app.model.UserProfile;
import io.realm.Realm;
import testsupport.AppTest;

/** The initial-configuration worker as WorkManager runs it, and the screens reading what it stores. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInitialConfigServiceTest extends AppTest {

    /** The FirebaseApp registry is static: no "secondary" app from, or for, other tests. */
    @Before
    @After
    public void noSecondaryApp() {
        dropWorkManagerAndSecondaryApp();
    }

    @Before
    public void dropTheLockScreenOpenedAtStart() {
        nextStarted();
    }

    private static ListenableWorker.Result runWorker() {
        return TestWorkerBuilder.from(app(), UpdateInitialConfigService.class, Runnable::run).build().doWork();
    }

    private static RoomConfiguration stored() {
        return DatabaseIntializer.INSTANCE.getDb().configurationDao().getConfiguration();
    }

    @Test
    public void storesTheServersConfigurationAndRegistersTheSecondaryFirebaseApp() {
        // No token sync (network) from the instances made; the default app may hold an older context.
        for (Context context : new Context[] {app(), FirebaseApp.getInstance().getApplicationContext()}) {
            context.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit();
        }
        assertSame(FirebaseInstanceId.getInstance(), FcmSenderProvider.INSTANCE.getInstanceId());

        assertEquals(ListenableWorker.Result.success(), runWorker());

        RoomConfiguration configuration = stored();
        assertEquals(Integer.valueOf(30), configuration.getMinVersionCode());
        assertEquals("https://example.com/update", configuration.getUpdateLink());
        assertEquals("com.example.tracker.module", configuration.getAppModulePackage());
        assertFalse(configuration.getEnforceVersionCode());
        Realm realm = Realm.getDefaultInstance();
        ModuleConfig module = realm.where(ModuleConfig.class).findFirst();
        assertEquals("com.example.tracker.module", module.getPackageName());
        assertEquals("google", module.getPaymentMethod());
        assertEquals("https://pay.example.com/checkout", module.getPaymentLink());
        realm.close();
        FirebaseApp secondary = FirebaseApp.getInstance("secondary");
        assertEquals("test-api-key", secondary.getOptions().getApiKey());
        assertSame(FirebaseInstanceId.getInstance(secondary), FcmSenderProvider.INSTANCE.getInstanceId());
        try {
            // As the e-mail login does: only an IOException is expected from the secondary app.
            FcmSenderProvider.INSTANCE.getInstanceId().deleteInstanceId();
        } catch (java.io.IOException expected) {
        }
        // This version (35) is not below the minimum: no lock screen.
        assertNull(nextStarted());

        // The lock screen is not enforced; "update" opens the module's store page.
        LockdownActivity lock = start(LockdownActivity.class, new Intent(app(), LockdownActivity.class));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.later_button).getVisibility());
        lock.findViewById(R.id.update_button).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.tracker.module"), nextStarted().getData());
    }

    @Test
    public void aSecondRunWithAHigherMinimumVersionReplacesTheConfigurationAndLocksTheApp() {
        runWorker();
        synchronized (server.state()) {
            server.state().initialConfiguration.addProperty("min_version_code", 40);
            server.state().initialConfiguration.addProperty("module_payment_method", "paypal");
        }
        assertEquals(ListenableWorker.Result.success(), runWorker());

        assertEquals(Integer.valueOf(40), stored().getMinVersionCode());
        assertTrue(stored().getEnforceVersionCode());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(ModuleConfig.class).findAll().size());
        assertEquals("paypal", realm.where(ModuleConfig.class).findFirst().getPaymentMethod());
        realm.close();
        Intent lock = nextStarted();
        assertEquals(LockdownActivity.class.getName(), lock.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY;
        assertEquals(flags, lock.getFlags() & flags);

        LockdownActivity screen = start(LockdownActivity.class, lock);
        assertEquals(View.GONE, screen.findViewById(R.id.later_button).getVisibility());
    }

    @Test
    public void theDrawerOffersTheStoredUpdateLinkOnce() {
        storeSession("anna@example.com");
        runWorker();
        NewSettingsActivity settings = start(NewSettingsActivity.class, new Intent(app(), NewSettingsActivity.class));
        // A new run while the screen shows re-emits the stored configuration.
        runWorker();
        settle();

        ListView drawer = settings.findViewById(R.id.left_drawer);
        drawer.measure(0, 0);
        drawer.layout(0, 0, 400, 2000);
        ListAdapter items = drawer.getAdapter();
        int update = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i) == NavigationItem.UPDATE_APP) {
                assertEquals(-1, update);
                update = i;
            }
        }
        assertTrue(update >= 0);
        drawer.performItemClick(items.getView(update, null, drawer), update, update);
        assertEquals(Uri.parse("https://example.com/update"), nextStarted().getData());
    }
}
