// Stand-in for io.realm.RealmSchema of Realm Java, written for this app: the classes of a stored
// Realm, as the schema migration reads and changes them. Not the library.
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** Adds a class with no fields; a class of that name must not exist yet. */
    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (store.schema.containsKey(className)) {
                throw new IllegalArgumentException("Class already exists in the schema: " + className);
            }
            RealmObjectSchema objectSchema = new RealmObjectSchema(className);
            store.schema.put(className, objectSchema);
            return objectSchema;
        }
    }

    /** The class of that name, or null when the stored Realm has none. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            return store.schema.get(className);
        }
    }
}
