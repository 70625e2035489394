package droids.wmwh.com.payments;

import static com.selrania.mynumbers.MyNumbersActivityTest.card;
import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static com.selrania.mynumbers.MyNumbersActivityTest.laidOut;
import static com.selrania.mynumbers.MyNumbersActivityTest.anna;
import static com.selrania.mynumbers.MyNumbersActivityTest.text;
import static com.selrania.payment.PaymentLauncherTest.paymentMethod;
import static com.selrania.payment.PaymentLauncherTest.track;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.anjlab.android.iab.v3.BillingStore;
import com.droidsoft.onfwa.R;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.dao.TransactionDao;
import com.drasabex.database.model.RoomTransaction;
import com.selrania.mynumbers.MyNumbersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import server.ServerState;
import testsupport.AppTest;

/** A recorded purchase is kept in Room and uploaded by AddSubscriptionWorker. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsManagerTest extends AppTest {

    /** PaymentsManager.instance keeps the DAO of the JVM's first application: point it at this one's. */
    public static TransactionDao transactionsOfThisApp() throws Exception {
        TransactionDao dao = DatabaseIntializer.INSTANCE.getDb().transactionDao();
        Field field = PaymentsManager.class.getDeclaredField("transactionDao");
        field.setAccessible(true);
        field.set(PaymentsManager.Companion.getInstance(), dao);
        return dao;
    }

    private TransactionDao transactions;

    @Before
    public void setUp() throws Exception {
        drainStarted();
        anna();
        transactions = transactionsOfThisApp();
        initializeWorkManager();
    }

    @After
    public void emptyStore() {
        BillingStore.reset();
    }

    /** The order's one live upload; a new request for the order cancels the earlier one, which is left out here. */
    private static WorkInfo upload(String orderId) throws Exception {
        List<WorkInfo> live = new ArrayList<>();
        for (WorkInfo work : WorkManager.getInstance(app()).getWorkInfosByTag(orderId).get()) {
            if (work.getState() != WorkInfo.State.CANCELLED) live.add(work);
        }
        assertEquals(1, live.size());
        return live.get(0);
    }

    /** The network comes up: the upload's constraint holds. */
    private static WorkInfo networkUp(String orderId) throws Exception {
        WorkManagerTestInitHelper.getTestDriver(app()).setAllConstraintsMet(upload(orderId).getId());
        settle();
        return upload(orderId);
    }

    private static ServerState.Transaction received(String orderId) {
        for (ServerState.Transaction t : server.state().transactions) {
            if (t.orderId.equals(orderId)) return t;
        }
        return null;
    }

    @Test
    public void aPurchaseIsStoredUploadedWhenTheNetworkHoldsThenRemovedAndTheListIsTold() throws Exception {
        paymentMethod("google", null, null);
        BillingStore.list("tracking_monthly", "Monthly tracking (Number Monitor)", "2.99 EUR");
        BillingStore.paid(true);
        MyNumbersActivity list = start(MyNumbersActivity.class, new Intent(app(), MyNumbersActivity.class));
        track(list, "12025550143");
        laidOut(list.findViewById(R.id.payment_list)).getChildAt(0).performClick();
        settle();

        List<RoomTransaction> stored = transactions.getAll();
        assertEquals(1, stored.size());
        RoomTransaction purchase = stored.get(0);
        assertEquals(103, purchase.getUserNumberId());
        assertEquals("tracking_monthly", purchase.getProductId());
        assertEquals(WorkInfo.State.ENQUEUED, upload(purchase.getOrderId()).getState());
        assertNull(received(purchase.getOrderId()));

        assertEquals(WorkInfo.State.SUCCEEDED, networkUp(purchase.getOrderId()).getState());
        ServerState.Transaction sent = received(purchase.getOrderId());
        assertEquals(103, sent.userNumberId);
        assertEquals("tracking_monthly", sent.productId);
        assertEquals(purchase.getTransactionToken(), sent.transactionToken);
        assertTrue(transactions.getAll().isEmpty());
        assertEquals(View.GONE, list.findViewById(R.id.payment_fragment).getVisibility());
        assertTrue(text(card(list, "12025550143"), R.id.status_textview).startsWith("Active until "));
    }

    @Test
    public void atStartStoredTransactionsAreQueuedAgainAndARefusedOneIsKeptForARetry() throws Exception {
        // The app's own start runs PaymentsManager.init in a coroutine of its own: let it read the
        // store while it is still empty, or it queues these orders alongside the test's init().
        settle();
        transactions.insertAll(new RoomTransaction(101, "order-accepted", "tracking_yearly", "token-1", new Date(), "com.droidsoft.onfwa"),
                new RoomTransaction(102, "order-refused", "tracking_weekly", "token-2", new Date(), "com.droidsoft.onfwa"));

        PaymentsManager.Companion.getInstance().init();
        settle();
        assertEquals(WorkInfo.State.ENQUEUED, upload("order-accepted").getState());
        assertEquals(WorkInfo.State.ENQUEUED, upload("order-refused").getState());

        assertEquals(WorkInfo.State.SUCCEEDED, networkUp("order-accepted").getState());
        assertEquals(101, received("order-accepted").userNumberId);
        assertEquals(WorkInfo.State.ENQUEUED, networkUp("order-refused").getState());
        assertNull(received("order-refused"));
        List<RoomTransaction> left = transactions.getAll();
        assertEquals(1, left.size());
        assertEquals("order-refused", left.get(0).getOrderId());
        assertEquals(1, server.state().transactions.size());
    }
}
