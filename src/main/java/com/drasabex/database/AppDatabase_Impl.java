/*
 * Implements the Room database over two tables, RoomTransaction and RoomConfiguration, at schema
 * version 3. createOpenHelper wires a delegate that creates, drops and validates those tables and
 * forwards lifecycle events to the registered callbacks. createInvalidationTracker watches the
 * same two tables. The DAO accessors create one instance each on first use and share it across
 * threads.
 */
package com.drasabex.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.drasabex.database.dao.ConfigurationDao;
import com.drasabex.database.dao.ConfigurationDao_Impl;
import com.drasabex.database.dao.TransactionDao;
import com.drasabex.database.dao.TransactionDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, volatile so the lock-free first read in transactionDao sees a fully constructed
   * instance published by another thread.
   */
  private volatile TransactionDao _transactionDao;

  private volatile ConfigurationDao _configurationDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The 3 is the schema version that Room compares with the on-disk version to decide whether
    // migrations must run; the first hash passed below must stay equal to the one written into
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // orderId is the single-column primary key and, with user_number_id, the only NOT NULL
        // column; every other column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomTransaction` (`orderId` TEXT NOT NULL, `product_id` TEXT, `transaction_token` TEXT, `created_at` INTEGER, `user_number_id` INTEGER NOT NULL, `package_name` TEXT, PRIMARY KEY(`orderId`))");
        // id is the primary key; enforce_version_code is the only other NOT NULL column, so
        // inserts must always supply it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomConfiguration` (`id` INTEGER NOT NULL, `module_payment_method` TEXT, `update_link` TEXT, `paypal_link` TEXT, `support_email` TEXT, `min_version_code` INTEGER, `firebase_sender_id` TEXT, `firebase_application_id` TEXT, `firebase_api_key` TEXT, `minimum_version_code` INTEGER, `payment_module_package` TEXT, `app_module_package` TEXT, `enforce_version_code` INTEGER NOT NULL, `new_update_link` TEXT, PRIMARY KEY(`id`))");
        // The master table keeps one row with the fixed id 42, and INSERT OR REPLACE overwrites
        // that row instead of adding a second, so the stored identity hash always reflects the
        // latest creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fe3beb4bbb356fb6d9c886dab0bc972')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops only the app tables; room_master_table survives, and callbacks are then told that
        // a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `RoomTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomConfiguration`");
        // mCallbacks is null when no callbacks were registered, so every loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker and callbacks run, so work they
        // trigger through this instance finds the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration so FTS sync triggers do not fire while tables are altered.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected columns; the Column arguments are name, SQL type, NOT NULL flag, primary-key
        // position (1 means first key column, 0 means not in the key), default value and creation
        // source.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomTransaction = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsRoomTransaction.put("orderId", new androidx.room.util.TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        _columnsRoomTransaction.put("product_id", new androidx.room.util.TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
        _columnsRoomTransaction.put("transaction_token", new androidx.room.util.TableInfo.Column("transaction_token", "TEXT", false, 0, null, 1));
        _columnsRoomTransaction.put("created_at", new androidx.room.util.TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        _columnsRoomTransaction.put("user_number_id", new androidx.room.util.TableInfo.Column("user_number_id", "INTEGER", true, 0, null, 1));
        _columnsRoomTransaction.put("package_name", new androidx.room.util.TableInfo.Column("package_name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomTransaction = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomTransaction = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRoomTransaction = new androidx.room.util.TableInfo("RoomTransaction", _columnsRoomTransaction, _foreignKeysRoomTransaction, _indicesRoomTransaction);
        // Reads the real table from SQLite and compares it as a whole; a missing column, a changed
        // type or a different nullability fails validation with the Expected and Found
        // descriptions.
        final androidx.room.util.TableInfo _existingRoomTransaction = androidx.room.util.TableInfo.read(_db, "RoomTransaction");
        if (! _infoRoomTransaction.equals(_existingRoomTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomTransaction(com.drasabex.database.model.RoomTransaction).\n"
                  + " Expected:\n" + _infoRoomTransaction + "\n"
                  + " Found:\n" + _existingRoomTransaction);
        }
        // Same check for the 14 configuration columns, done only after the transaction table
        // passed.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRoomConfiguration = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsRoomConfiguration.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomConfiguration.put("module_payment_method", new androidx.room.util.TableInfo.Column("module_payment_method", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("update_link", new androidx.room.util.TableInfo.Column("update_link", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("paypal_link", new androidx.room.util.TableInfo.Column("paypal_link", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("support_email", new androidx.room.util.TableInfo.Column("support_email", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("min_version_code", new androidx.room.util.TableInfo.Column("min_version_code", "INTEGER", false, 0, null, 1));
        _columnsRoomConfiguration.put("firebase_sender_id", new androidx.room.util.TableInfo.Column("firebase_sender_id", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("firebase_application_id", new androidx.room.util.TableInfo.Column("firebase_application_id", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("firebase_api_key", new androidx.room.util.TableInfo.Column("firebase_api_key", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("minimum_version_code", new androidx.room.util.TableInfo.Column("minimum_version_code", "INTEGER", false, 0, null, 1));
        _columnsRoomConfiguration.put("payment_module_package", new androidx.room.util.TableInfo.Column("payment_module_package", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("app_module_package", new androidx.room.util.TableInfo.Column("app_module_package", "TEXT", false, 0, null, 1));
        _columnsRoomConfiguration.put("enforce_version_code", new androidx.room.util.TableInfo.Column("enforce_version_code", "INTEGER", true, 0, null, 1));
        _columnsRoomConfiguration.put("new_update_link", new androidx.room.util.TableInfo.Column("new_update_link", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRoomConfiguration = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRoomConfiguration = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoRoomConfiguration = new androidx.room.util.TableInfo("RoomConfiguration", _columnsRoomConfiguration, _foreignKeysRoomConfiguration, _indicesRoomConfiguration);
        final androidx.room.util.TableInfo _existingRoomConfiguration = androidx.room.util.TableInfo.read(_db, "RoomConfiguration");
        if (! _infoRoomConfiguration.equals(_existingRoomConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomConfiguration(com.drasabex.database.model.RoomConfiguration).\n"
                  + " Expected:\n" + _infoRoomConfiguration + "\n"
                  + " Found:\n" + _existingRoomConfiguration);
        }
        // Both tables matched, so opening proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1fe3beb4bbb356fb6d9c886dab0bc972", "4fc4dc694879aa099bd4410c49dcf8cb");
    // The helper is built with the configured database name and the delegate above, and the
    // configured factory decides which SQLite implementation backs it.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every observable table must be named here, otherwise changes to it would not notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomTransaction", "RoomConfiguration");
  }

  @Override
  public void clearAllTables() {
    // Clearing does blocking disk work, so Room's thread check rejects calls from the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomTransaction`");
      _db.execSQL("DELETE FROM `RoomConfiguration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the full WAL checkpoint copies committed pages into the main
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer caller's
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, which lets Room
    // check them against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationDao.class, ConfigurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public TransactionDao transactionDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside synchronized stops two racing threads from each creating one.
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public ConfigurationDao configurationDao() {
    // Same lazy, single-instance pattern as transactionDao, sharing the lock on this.
    if (_configurationDao != null) {
      return _configurationDao;
    } else {
      synchronized(this) {
        if(_configurationDao == null) {
          _configurationDao = new ConfigurationDao_Impl(this);
        }
        return _configurationDao;
      }
    }
  }
}
