// Stand-in for io.realm.DynamicRealm of Realm Java, written for this app: the view of a stored
// Realm that a RealmMigration receives; it gives the stored schema. Not the library.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store);
    }

    /** The schema of the stored Realm; changes made through it change the store. */
    public RealmSchema getSchema() {
        return schema;
    }
}
