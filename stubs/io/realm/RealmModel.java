// Stand-in for io.realm.RealmModel of Realm Java (io.realm:realm-android-library), written for
// this app: the marker type of objects kept in the in-memory Realm stand-in. Not the library.
package io.realm;

public interface RealmModel {
}
