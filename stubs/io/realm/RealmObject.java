// Stand-in for io.realm.RealmObject of Realm Java, written for this app: the base class of the
// app's model classes (app.model.*). The in-memory store keeps plain instances of them, so the
// base class carries nothing. Not the library.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
