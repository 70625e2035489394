package io.realm;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * For the migration test: reaches the Realm stand-in's stored default Realm, which the app itself
 * only opens through getDefaultInstance.
 */
public final class StoredRealms {

    private StoredRealms() {
    }

    /**
     * Forgets every stored Realm of the running app and stores an empty default one at an older
     * schema version, as an earlier version of the app left it; returns its schema to lay out.
     */
    public static RealmSchema olderDefault(Context application, long version) {
        RealmStore.startProcess(new ContextWrapper(application));
        RealmStore.startProcess(application);
        return schemaAt(version);
    }

    /** The schema of the stored default Realm, which must be at this version already. */
    public static RealmSchema schemaAt(long version) {
        return new DynamicRealm(RealmStore.open(new RealmConfiguration.Builder().schemaVersion(version).build())).getSchema();
    }

    public static String primaryKey(RealmSchema schema, String className) {
        return schema.get(className).getPrimaryKeyName();
    }
}
