// Stand-in for io.realm.Realm of Realm Java (io.realm:realm-android-library), written for this
// app, whose native library cannot load on the JVM. An in-memory object store: each stored Realm
// (see RealmStore) keeps the app's model objects per class, with a schema description per class
// that a RealmMigration changes when a configuration asks for a newer schema version. All
// instances of the default configuration share one store. Objects are kept as plain instances:
// copyToRealm* and insertOrUpdate store a field-by-field copy, and objects read back are the
// stored ones. Data lasts as long as the application object given to init; nothing is written to
// disk. Not the library.
package io.realm;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class Realm {
    /** Work run inside one write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;
    /** The object lists at beginTransaction; non-null while this instance is in a transaction. */
    private Map<Class<?>, List<RealmModel>> undo;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** Starts Realm for this application; a new application object starts with no stored data. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("A non-null Context must be provided");
        }
        Context application = context.getApplicationContext();
        RealmStore.startProcess(application != null ? application : context);
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** An open instance on the default configuration's store, migrated first if it is older. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before Realm.getDefaultInstance()");
        }
        return new Realm(RealmStore.open(defaultConfiguration));
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes this instance; an open write transaction is cancelled. Closing twice does nothing. */
    public void close() {
        if (closed) {
            return;
        }
        if (undo != null) {
            cancel();
        }
        closed = true;
    }

    /** Waits until no other instance is writing, then starts a write transaction. */
    public void beginTransaction() {
        checkOpen();
        if (undo != null) {
            throw new IllegalStateException("This Realm is already in a write transaction");
        }
        store.writeLock.lock();
        undo = store.copyObjects();
    }

    public void commitTransaction() {
        checkWrite();
        undo = null;
        store.writeLock.unlock();
    }

    /** Runs the work in a write transaction; when it throws, its changes are undone. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("The transaction must not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (undo != null) {
                cancel();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> modelClass) {
        checkOpen();
        return new RealmQuery<>(this, store, modelClass);
    }

    /** Makes and stores a new object with that primary key value; the key must be free. */
    public <E extends RealmModel> E createObject(Class<E> modelClass, Object primaryKeyValue) {
        checkWrite();
        String key = store.schemaOf(modelClass).getPrimaryKeyName();
        if (key == null) {
            throw new IllegalStateException("'" + modelClass.getSimpleName() + "' has no primary key");
        }
        E object = RealmStore.newInstance(modelClass);
        RealmStore.write(object, key, primaryKeyValue);
        if (store.findByKey(modelClass, key, RealmStore.read(object, key)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        store.put(object, null);
        return object;
    }

    /** Stores a copy of the object and returns it; an object with the same primary key must not exist. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite();
        checkObject(object);
        String key = store.schemaOf(object.getClass()).getPrimaryKeyName();
        if (key != null && store.findByKey(object.getClass(), key, RealmStore.read(object, key)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + RealmStore.read(object, key));
        }
        E copy = RealmStore.copy(object);
        store.put(copy, null);
        return copy;
    }

    /** Stores a copy of the object in place of the one with the same primary key, or as a new one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite();
        checkObject(object);
        String key = store.schemaOf(object.getClass()).getPrimaryKeyName();
        if (key == null) {
            throw new IllegalArgumentException("An object with no primary key cannot be updated: "
                    + object.getClass().getSimpleName());
        }
        if (store.contains(object)) {
            return object;
        }
        E copy = RealmStore.copy(object);
        store.put(copy, store.findByKey(object.getClass(), key, RealmStore.read(object, key)));
        return copy;
    }

    /** Stores a copy of the object, in place of the one with the same primary key if there is one. */
    public void insertOrUpdate(RealmModel object) {
        checkWrite();
        checkObject(object);
        if (store.contains(object)) {
            return;
        }
        String key = store.schemaOf(object.getClass()).getPrimaryKeyName();
        RealmModel replaced = key == null ? null : store.findByKey(object.getClass(), key, RealmStore.read(object, key));
        store.put(RealmStore.copy(object), replaced);
    }

    /** Deletes every stored object of that class. */
    public void delete(Class<? extends RealmModel> modelClass) {
        checkWrite();
        store.deleteAll(modelClass);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    private void checkWrite() {
        checkOpen();
        if (undo == null) {
            throw new IllegalStateException("Realm data can only be changed inside a write transaction");
        }
    }

    private void checkObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be stored");
        }
    }

    private void cancel() {
        store.restoreObjects(undo);
        undo = null;
        store.writeLock.unlock();
    }
}
