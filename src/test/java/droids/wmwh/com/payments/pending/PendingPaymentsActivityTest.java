package droids.wmwh.com.payments.pending;

import static com.selrania.mynumbers.MyNumbersActivityTest.drainStarted;
import static com.selrania.mynumbers.MyNumbersActivityTest.first;
import static com.selrania.mynumbers.MyNumbersActivityTest.laidOut;
import static com.selrania.settings.NewSettingsActivityTest.labelled;
import static droids.wmwh.com.payments.PaymentsManagerTest.transactionsOfThisApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.droidsoft.onfwa.R;
import com.drasabex.database.dao.TransactionDao;
import com.drasabex.database.model.RoomTransaction;
import com.selrania.settings.NewSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;

import testsupport.AppTest;

/** The pending payments screen, opened from the settings, lists the stored transactions and deletes one when confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PendingPaymentsActivityTest extends AppTest {

    /** Opens the row's menu and picks "Delete", then answers the confirmation. */
    private static void delete(RecyclerView list, int row, int answer) {
        list.getChildAt(row).findViewById(R.id.menu_button).performClick();
        settle();
        ListView menu = first(shadowOf(app()).getLatestPopupWindow().getContentView(), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.action_delete) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(answer).performClick();
        settle();
    }

    @Test
    public void listsThePendingPaymentsAndDeletesOneAfterConfirmation() throws Exception {
        TransactionDao transactions = transactionsOfThisApp();
        transactions.insertAll(new RoomTransaction(101, "order-1", "tracking_yearly", "token-1", new Date(), "com.droidsoft.onfwa"),
                new RoomTransaction(102, "order-2", "tracking_monthly", "token-2", new Date(), "com.droidsoft.onfwa"));

        storeSession("anna@example.com");
        NewSettingsActivity settings = start(NewSettingsActivity.class, new Intent(app(), NewSettingsActivity.class));
        drainStarted();
        labelled(settings.findViewById(R.id.container), "Pending payments").performClick();
        Intent opened = nextStarted();
        assertEquals(PendingPaymentsActivity.class.getName(), opened.getComponent().getClassName());
        PendingPaymentsActivity screen = start(PendingPaymentsActivity.class, opened);
        RecyclerView list = laidOut(screen.findViewById(R.id.recycler_view));
        assertEquals(Arrays.asList("order-1", "order-2"), visibleTexts(list));

        delete(list, 1, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, transactions.getAll().size());

        delete(list, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, transactions.getAll().size());
        assertEquals("order-1", transactions.getAll().get(0).getOrderId());
        assertEquals(Arrays.asList("order-1"), visibleTexts(laidOut(list)));
    }
}
