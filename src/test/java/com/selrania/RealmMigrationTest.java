package com.selrania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.StoredRealms;
import testsupport.AppTest;

/** An app start over a Realm stored by an older version migrates it to schema 15. */
@RunWith(RobolectricTestRunner.class)
public class RealmMigrationTest extends AppTest {

    /** The app starts again (onCreate configures Realm) and opens the stored Realm. */
    private static RealmSchema restartAndOpen() {
        app().onCreate();
        Realm.getDefaultInstance().close();
        return StoredRealms.schemaAt(15);
    }

    @Test
    public void aVersion1RealmRunsEveryStep() {
        RealmSchema old = StoredRealms.olderDefault(app(), 1);
        old.create("Contact").addField("phoneNumber", String.class);
        old.create("InitialConfigurationResponse")
                .addField("minVersionCode", Integer.class)
                .addField("updateLink", String.class);

        RealmSchema schema = restartAndOpen();

        RealmObjectSchema transaction = schema.get("Transaction");
        assertTrue(transaction.hasField("productId"));
        assertTrue(transaction.hasField("createdAt"));
        assertFalse(transaction.hasField("purchaseId"));
        assertEquals("orderId", StoredRealms.primaryKey(schema, "Transaction"));
        assertTrue(schema.get("Contact").hasField("nickname"));
        RealmObjectSchema configuration = schema.get("InitialConfigurationResponse");
        assertFalse(configuration.hasField("minVersionCode"));
        assertFalse(configuration.hasField("updateLink"));
        assertTrue(configuration.hasField("modulePackage"));
        assertTrue(configuration.hasField("paymentMethod"));
    }

    @Test
    public void aVersion5RealmRunsOnlyTheLaterSteps() {
        RealmSchema old = StoredRealms.olderDefault(app(), 5);
        old.create("Transaction")
                .addField("orderId", String.class, FieldAttribute.REQUIRED)
                .addField("productId", String.class)
                .addField("createdAt", Date.class)
                .addPrimaryKey("orderId");
        old.create("Contact").addField("phoneNumber", String.class);
        old.create("User").addField("appVersion", Integer.class, FieldAttribute.REQUIRED);

        RealmSchema schema = restartAndOpen();

        assertTrue(schema.get("Contact").hasField("nickname"));
        assertTrue(schema.get("InitialConfigurationResponse").hasField("paymentLink"));
    }
}
