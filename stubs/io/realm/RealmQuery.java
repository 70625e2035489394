// Stand-in for io.realm.RealmQuery of Realm Java, written for this app: a query over the stored
// objects of one class in the in-memory Realm stand-in, with field filters read by reflection.
// Not the library.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final RealmStore store;
    private final Class<E> modelClass;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, RealmStore store, Class<E> modelClass) {
        this.realm = realm;
        this.store = store;
        this.modelClass = modelClass;
    }

    /** Keeps the objects whose field holds that value (null matches null). */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        if (!store.schemaOf(modelClass).hasField(fieldName)) {
            throw new IllegalArgumentException("'" + modelClass.getSimpleName() + "' has no field '" + fieldName + "'");
        }
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /** The first matching object in stored order, or null. */
    public E findFirst() {
        List<E> found = find(true);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every matching object in stored order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(find(false));
    }

    private List<E> find(boolean firstOnly) {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmModel object : store.all(modelClass)) {
            if (matches(object)) {
                found.add(modelClass.cast(object));
                if (firstOnly) {
                    break;
                }
            }
        }
        return found;
    }

    private boolean matches(RealmModel object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(RealmStore.read(object, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
