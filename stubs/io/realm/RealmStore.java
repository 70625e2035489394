// Part of the in-memory stand-in for Realm Java (io.realm), written for this app; no such class
// exists in the library. One RealmStore is one stored Realm: its schema version, its per-class
// schema description and its objects, kept per class in lists. The stores live as long as the
// application object that Realm.init was given (one process); nothing is written to disk.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static Context process;

    /** Held by the one Realm instance that is in a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();
    /** Class name to class description; guarded by this store. */
    final Map<String, RealmObjectSchema> schema = new LinkedHashMap<>();
    private final Map<Class<?>, List<RealmModel>> objects = new LinkedHashMap<>();
    private long version;

    private RealmStore(long version) {
        this.version = version;
    }

    /** A new application object is a new process: the stores of the last one are gone. */
    static synchronized void startProcess(Context application) {
        if (application != process) {
            STORES.clear();
            process = application;
        }
    }

    /**
     * The stored Realm the configuration names, created at the configuration's schema version if
     * absent. A stored Realm of an older version is migrated first: the configuration's migration
     * runs on its schema, then it takes the new version.
     */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getSchemaVersion());
            STORES.put(configuration.getRealmFileName(), store);
        } else {
            store.upgrade(configuration);
        }
        return store;
    }

    private synchronized void upgrade(RealmConfiguration configuration) {
        long wanted = configuration.getSchemaVersion();
        if (wanted < version) {
            throw new IllegalArgumentException("The stored Realm has schema version " + version
                    + ", newer than the configuration's " + wanted);
        }
        if (wanted > version) {
            RealmMigration migration = configuration.getMigration();
            if (migration != null) {
                migration.migrate(new DynamicRealm(this), version, wanted);
            }
            version = wanted;
        }
    }

    /** The description of a model class, made from its fields the first time it is used. */
    synchronized RealmObjectSchema schemaOf(Class<?> modelClass) {
        String name = modelClass.getSimpleName();
        RealmObjectSchema objectSchema = schema.get(name);
        if (objectSchema == null) {
            objectSchema = new RealmObjectSchema(name);
            String primaryKey = null;
            for (Field field : fieldsOf(modelClass)) {
                if (!objectSchema.hasField(field.getName())) {
                    objectSchema.addField(field.getName(), field.getType());
                }
                if (field.isAnnotationPresent(PrimaryKey.class) && primaryKey == null) {
                    primaryKey = field.getName();
                }
            }
            if (primaryKey != null) {
                objectSchema.addPrimaryKey(primaryKey);
            }
            schema.put(name, objectSchema);
        }
        return objectSchema;
    }

    synchronized List<RealmModel> all(Class<?> modelClass) {
        List<RealmModel> list = objects.get(modelClass);
        return list == null ? new ArrayList<RealmModel>() : new ArrayList<>(list);
    }

    synchronized boolean contains(RealmModel object) {
        List<RealmModel> list = objects.get(object.getClass());
        if (list != null) {
            for (RealmModel stored : list) {
                if (stored == object) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stored object whose primary key equals the given one's, or null. */
    synchronized RealmModel findByKey(Class<?> modelClass, String keyField, Object key) {
        List<RealmModel> list = objects.get(modelClass);
        if (list != null) {
            for (RealmModel stored : list) {
                if (Objects.equals(read(stored, keyField), key)) {
                    return stored;
                }
            }
        }
        return null;
    }

    /** Adds the object, or puts it in the place of {@code replaced} when that is given. */
    synchronized void put(RealmModel object, RealmModel replaced) {
        List<RealmModel> list = objects.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(object.getClass(), list);
        }
        int index = replaced == null ? -1 : list.indexOf(replaced);
        if (index >= 0) {
            list.set(index, object);
        } else {
            list.add(object);
        }
    }

    synchronized void deleteAll(Class<?> modelClass) {
        objects.remove(modelClass);
    }

    /** The object lists as they are now, for undoing a cancelled write transaction. */
    synchronized Map<Class<?>, List<RealmModel>> copyObjects() {
        Map<Class<?>, List<RealmModel>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    synchronized void restoreObjects(Map<Class<?>, List<RealmModel>> copy) {
        objects.clear();
        objects.putAll(copy);
    }

    static <E> E newInstance(Class<E> modelClass) {
        try {
            Constructor<E> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an object of " + modelClass.getName(), e);
        }
    }

    /** A new object of the same class with the same field values. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copy(E object) {
        E copy = (E) newInstance(object.getClass());
        for (Field field : fieldsOf(object.getClass())) {
            try {
                field.set(copy, field.get(object));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return copy;
    }

    static Object read(Object object, String fieldName) {
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Object object, String fieldName, Object value) {
        Field field = field(object.getClass(), fieldName);
        try {
            field.set(object, fit(value, field.getType(), fieldName));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The instance field of that name in the class or its superclasses. */
    static Field field(Class<?> modelClass, String fieldName) {
        for (Field field : fieldsOf(modelClass)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("'" + modelClass.getSimpleName() + "' has no field '" + fieldName + "'");
    }

    private static List<Field> fieldsOf(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object fit(Object value, Class<?> type, String fieldName) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
        }
        if (value == null ? type.isPrimitive() : !box(type).isInstance(value)) {
            throw new IllegalArgumentException("Value " + value + " does not fit field '" + fieldName + "' of type " + type.getSimpleName());
        }
        return value;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == char.class) return Character.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        return Double.class;
    }
}
