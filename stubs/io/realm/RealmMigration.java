// Stand-in for io.realm.RealmMigration of Realm Java, written for this app: run by the in-memory
// Realm stand-in when a stored Realm has an older schema version than the configuration asks
// for. Not the library.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
