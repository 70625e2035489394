// Stand-in for io.realm.RealmObjectSchema of Realm Java, written for this app: one class of a
// stored Realm (its fields, their types, which are required, and the primary key), as the schema
// migration changes it. Not the library.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private static final class FieldInfo {
        final Class<?> type;
        boolean required;

        FieldInfo(Class<?> type, boolean required) {
            this.type = type;
            this.required = required;
        }
    }

    private final String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /** Adds a field; primitive types and REQUIRED make it required. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty() || fieldType == null) {
            throw new IllegalArgumentException("A field needs a name and a type");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        boolean required = fieldType.isPrimitive();
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) {
                required = true;
            }
        }
        fields.put(fieldName, new FieldInfo(fieldType, required));
        return this;
    }

    /** Makes an existing field the primary key; the class must have none yet. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        field(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("'" + className + "' already has a primary key: " + primaryKey);
        }
        primaryKey = fieldName;
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    /** Drops an existing field, and the primary key with it when it was that field. */
    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    /**
     * Sets whether an existing field may hold null; for a number or boolean field this is the
     * switch between the primitive type and its boxed one.
     */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        field(fieldName).required = required;
        return this;
    }

    String getPrimaryKeyName() {
        return primaryKey;
    }

    private FieldInfo field(String fieldName) {
        FieldInfo info = fields.get(fieldName);
        if (info == null) {
            throw new IllegalStateException("Field '" + fieldName + "' does not exist in '" + className + "'");
        }
        return info;
    }
}
