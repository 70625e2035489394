package com.selrania.payment;

import static com.selrania.mynumbers.MyNumbersActivityTest.card;
import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static com.selrania.mynumbers.MyNumbersActivityTest.laidOut;
import static com.selrania.mynumbers.MyNumbersActivityTest.anna;
import static com.selrania.mynumbers.MyNumbersActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingStore;
import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

import app.model.ModuleConfig;
import droids.wmwh.com.payments.options.PaymentFragment;
import io.realm.Realm;
import testsupport.AppTest;

/** Paying for a number, by the method the stored module configuration names. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLauncherTest extends AppTest {

    @Before
    public void signIn() {
        drainStarted();
        anna();
    }

    @After
    public void emptyStore() {
        BillingStore.reset();
    }

    /** As the initial-configuration worker stores it. */
    public static void paymentMethod(String method, String link, String modulePackage) {
        ModuleConfig config = new ModuleConfig();
        config.setPaymentMethod(method);
        config.setPaymentLink(link);
        config.setPackageName(modulePackage);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(ModuleConfig.class);
            r.insertOrUpdate(config);
        });
        realm.close();
    }

    public static void track(MyNumbersActivity list, String phone) {
        card(list, phone).findViewById(R.id.tracking_button_id).performClick();
        settle();
    }

    @Test
    public void googleShowsTheNumbersProductsAndAPurchaseThroughTheStandInEndsUnpaid() {
        paymentMethod("google", null, null);
        BillingStore.list("tracking_monthly", "Monthly tracking (Number Monitor)", "2.99 EUR");
        BillingStore.list("tracking_yearly", "Yearly tracking (Number Monitor)", "24.99 EUR");
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));

        track(list, "12025550143");

        View panel = list.findViewById(R.id.payment_fragment);
        assertEquals(View.VISIBLE, panel.getVisibility());
        PaymentFragment fragment = (PaymentFragment) list.getSupportFragmentManager().findFragmentById(R.id.payment_fragment);
        assertEquals(103, fragment.requireArguments().getInt("user_number_id"));
        assertEquals("Choose a plan for 12025550143.", text(panel, R.id.title_text));
        RecyclerView products = laidOut(panel.findViewById(R.id.payment_list));
        assertEquals(View.VISIBLE, products.getVisibility());
        assertEquals(Arrays.asList("Monthly tracking ", "2.99 EUR", "Yearly tracking ", "24.99 EUR"), visibleTexts(products));

        products.getChildAt(1).performClick();
        settle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.container_layout).getVisibility());
        assertEquals(View.GONE, products.getVisibility());
        assertTrue(DatabaseIntializer.INSTANCE.getDb().transactionDao().getAll().isEmpty());
        assertTrue(server.state().transactions.isEmpty());
    }

    @Test
    public void paypalOpensThePaymentLinkAndModuleLaunchesTheModuleWithTheNumber() {
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        drainStarted();

        paymentMethod("paypal", "https://pay.example.com/checkout", null);
        track(list, "4915112345678");
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://pay.example.com/checkout?auth_token=token-anna-0001"), link.getData());

        paymentMethod("module", null, "com.example.tracker.module");
        track(list, "4915112345678");
        assertNull(nextStarted());

        ComponentName module = new ComponentName("com.example.tracker.module", "com.example.tracker.module.MainActivity");
        ShadowPackageManager packages = shadowOf(app().getPackageManager());
        packages.addActivityIfNotPresent(module);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(module, launcher);
        track(list, "4915112345678");
        Intent launched = nextStarted();
        assertEquals(module, launched.getComponent());
        assertEquals(101, launched.getIntExtra("user_number_id", -1));
        assertEquals("4915112345678", launched.getStringExtra("phone_number"));
        assertEquals("token-anna-0001", launched.getStringExtra("auth_token"));
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(View.GONE, list.findViewById(R.id.payment_fragment).getVisibility());
    }
}
