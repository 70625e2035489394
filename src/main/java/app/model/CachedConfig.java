package app.model;

import io.realm.RealmObject;

/**
 * Cached server configuration; logout and a time-zone change clear it.
 */
public class CachedConfig extends RealmObject {
}
