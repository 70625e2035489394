package com.drasabex.database.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasabex.database.AppDatabase;
import com.drasabex.database.DatabaseIntializer;
import com.drasabex.database.model.RoomConfiguration;
import com.drasabex.database.model.RoomTransaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import io.reactivex.subscribers.TestSubscriber;

/** The Room DAOs through the database the application opens at start. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private static AppDatabase db() {
        return DatabaseIntializer.INSTANCE.getDb();
    }

    @Test
    public void transactionsAreKeptByOrderIdWithTheirDates() {
        TransactionDao dao = db().transactionDao();
        Date bought = new Date(1700000000000L);
        dao.insertAll(new RoomTransaction(101, "GPA.1", "tracking_monthly", "token-1", bought, "com.droidsoft.onfwa"),
                new RoomTransaction(102, "GPA.2", "tracking_yearly", "token-2", null, null));

        RoomTransaction first = dao.findById("GPA.1");
        assertEquals(bought, first.getCreatedAt());
        assertEquals(101, first.getUserNumberId());
        assertNull(dao.findById("GPA.3"));
        assertEquals(2, dao.getAll().size());

        dao.delete(new RoomTransaction(0, "GPA.1", null, null, null, null));
        List<RoomTransaction> left = dao.getAll();
        assertEquals(1, left.size());
        assertEquals("GPA.2", left.get(0).orderId);
        assertNull(left.get(0).getCreatedAt());
    }

    private static RoomConfiguration configuration(String updateLink) {
        RoomConfiguration configuration = new RoomConfiguration();
        configuration.setUpdateLink(updateLink);
        configuration.setMinVersionCode(40);
        return configuration;
    }

    @Test
    public void theConfigurationIsOneRowThatObserversSeeChange() throws Exception {
        ConfigurationDao dao = db().configurationDao();
        assertNull(dao.getConfiguration());
        TestSubscriber<RoomConfiguration> observer = dao.getConfigurationObs().test();

        dao.insert(configuration("https://example.com/a"));
        observer.awaitCount(1);
        dao.delete();
        dao.insert(configuration("https://example.com/b"));
        // The tracker re-queries on its executor: the row as first written may come again first.
        for (int i = 0; i < 10 && !"https://example.com/b".equals(observer.values().get(observer.valueCount() - 1).getUpdateLink()); i++) {
            observer.awaitCount(observer.valueCount() + 1);
        }
        List<RoomConfiguration> seen = observer.values();
        assertEquals("https://example.com/a", seen.get(0).getUpdateLink());
        assertEquals("https://example.com/b", seen.get(seen.size() - 1).getUpdateLink());
        assertEquals(Integer.valueOf(40), dao.getConfiguration().getMinVersionCode());

        dao.delete();
        assertNull(dao.getConfiguration());
    }
}
