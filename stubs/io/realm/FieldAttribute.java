// Stand-in for io.realm.FieldAttribute of Realm Java, written for this app: the attribute the
// schema migration passes to RealmObjectSchema.addField. Not the library.
package io.realm;

public enum FieldAttribute {
    /** The field may not hold null. */
    REQUIRED
}
