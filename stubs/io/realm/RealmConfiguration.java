// Stand-in for io.realm.RealmConfiguration of Realm Java, written for this app: which stored
// Realm to open (the app uses only the default one), its schema version and its migration.
// Not the library.
package io.realm;

public class RealmConfiguration {
    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(String realmFileName, long schemaVersion, RealmMigration migration) {
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("The schema version cannot be negative: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(DEFAULT_REALM_NAME, schemaVersion, migration);
        }
    }
}
