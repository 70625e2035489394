/*
 * Stores and reads one configuration record (links, package names, version codes and keys) in the
 * RoomConfiguration table through a RoomDatabase. Writes go through an insertion adapter and a
 * shared statement that empties the table. The adapter binds each RoomConfiguration field to a
 * numbered parameter, and each write runs in its own transaction. Reads take the first row of the
 * table, either once and blocking, or as a Flowable that runs the query again whenever the table
 * changes. The column order in the INSERT, the bind indexes and the column names looked up on
 * reads must stay in step with each other.
 */
package com.drasabex.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drasabex.database.model.RoomConfiguration;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDao_Impl implements ConfigurationDao {
    // Database that every statement runs against; its transaction methods bracket each write
    // below.
    private final RoomDatabase __db;

    // Builds and caches the INSERT statement for RoomConfiguration and binds one entity each time
    // it runs.
    private final EntityInsertionAdapter<RoomConfiguration> __insertionAdapterOfRoomConfiguration;

    // Reusable DELETE statement; a caller must acquire it and hand it back with release when done,
    // as delete does.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public ConfigurationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomConfiguration = new EntityInsertionAdapter<RoomConfiguration>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders, numbered 1 to 14 in the order of the column list, and
                // bind must fill each index with the matching field. OR ABORT means a constraint
                // conflict, such as a repeated key, fails the statement with an exception instead
                // of replacing the stored row.
                return "INSERT OR ABORT INTO `RoomConfiguration` (`id`,`module_payment_method`,`update_link`,`paypal_link`,`support_email`,`min_version_code`,`firebase_sender_id`,`firebase_application_id`,`firebase_api_key`,`minimum_version_code`,`payment_module_package`,`app_module_package`,`enforce_version_code`,`new_update_link`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomConfiguration value) {
                // id is bound directly with no null branch, while the text and Integer fields
                // below bind SQL NULL when their getter returns null.
                stmt.bindLong(1, value.getId());
                if (value.getPaymentMethod() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPaymentMethod());
                }
                if (value.getUpdateLink() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUpdateLink());
                }
                if (value.getPaymentLink() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPaymentLink());
                }
                if (value.getSupportEmail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSupportEmail());
                }
                if (value.getMinVersionCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getMinVersionCode());
                }
                if (value.getFirebaseSenderId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFirebaseSenderId());
                }
                if (value.getFirebaseApplicationId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getFirebaseApplicationId());
                }
                if (value.getFirebaseApiKey() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getFirebaseApiKey());
                }
                if (value.getMinimumVersionCode() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getMinimumVersionCode());
                }
                if (value.getPaymentModulePackage() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPaymentModulePackage());
                }
                if (value.getAppModulePackage() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAppModulePackage());
                }
                // SQLite has no boolean type, so the flag is stored as the integer 1 for true and
                // 0 for false, and the reads turn it back with a nonzero test.
                final int _tmp;
                _tmp = value.getEnforceVersionCode() ? 1 : 0;
                stmt.bindLong(13, _tmp);
                if (value.getNewUpdateLink() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getNewUpdateLink());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, not just one; the lower-case table name still matches
                // RoomConfiguration because SQLite table names are case-insensitive.
                final String _query = "delete FROM roomconfiguration";
                return _query;
            }
        };
    }

    @Override
    public void insert(RoomConfiguration configuration) {
        // Guards against running this blocking write from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The insert runs in a transaction. If the adapter throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the insert back before the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRoomConfiguration.insert(configuration);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins, so the finally block can always
        // release it, even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement goes back for reuse once this
            // call no longer touches it.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public RoomConfiguration getConfiguration() {
        // LIMIT 1 with no ORDER BY: if the table holds several rows, which one comes back is left
        // to SQLite.
        final String _sql = "SELECT * FROM roomconfiguration limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name rather than by position. getColumnIndexOrThrow throws if
            // the result lacks a column, so a renamed column fails here instead of reading the
            // wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "module_payment_method");
            final int _cursorIndexOfUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "update_link");
            final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_link");
            final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
            final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version_code");
            final int _cursorIndexOfFirebaseSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_sender_id");
            final int _cursorIndexOfFirebaseApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_application_id");
            final int _cursorIndexOfFirebaseApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_api_key");
            final int _cursorIndexOfMinimumVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_version_code");
            final int _cursorIndexOfPaymentModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_module_package");
            final int _cursorIndexOfAppModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_module_package");
            final int _cursorIndexOfEnforceVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enforce_version_code");
            final int _cursorIndexOfNewUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update_link");
            final RoomConfiguration _result;
            // An empty table leaves moveToFirst false, and the method then returns null, which
            // callers must handle.
            if (_cursor.moveToFirst()) {
                _result = new RoomConfiguration();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setPaymentMethod(_cursor.getString(_cursorIndexOfPaymentMethod));
                _result.setUpdateLink(_cursor.getString(_cursorIndexOfUpdateLink));
                _result.setPaymentLink(_cursor.getString(_cursorIndexOfPaymentLink));
                _result.setSupportEmail(_cursor.getString(_cursorIndexOfSupportEmail));
                // The two version-code columns are tested with isNull first, so a NULL stays a
                // null Integer rather than becoming a number through getInt.
                if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
                    _result.setMinVersionCode(null);
                } else {
                    _result.setMinVersionCode(_cursor.getInt(_cursorIndexOfMinVersionCode));
                }
                _result.setFirebaseSenderId(_cursor.getString(_cursorIndexOfFirebaseSenderId));
                _result.setFirebaseApplicationId(_cursor.getString(_cursorIndexOfFirebaseApplicationId));
                _result.setFirebaseApiKey(_cursor.getString(_cursorIndexOfFirebaseApiKey));
                if (_cursor.isNull(_cursorIndexOfMinimumVersionCode)) {
                    _result.setMinimumVersionCode(null);
                } else {
                    _result.setMinimumVersionCode(_cursor.getInt(_cursorIndexOfMinimumVersionCode));
                }
                _result.setPaymentModulePackage(_cursor.getString(_cursorIndexOfPaymentModulePackage));
                _result.setAppModulePackage(_cursor.getString(_cursorIndexOfAppModulePackage));
                final boolean _tmpEnforceVersionCode;
                // Any nonzero stored value reads as true: 1 and 2 both give true, and 0 gives
                // false.
                _tmpEnforceVersionCode = _cursor.getInt(_cursorIndexOfEnforceVersionCode) != 0;
                _result.setEnforceVersionCode(_tmpEnforceVersionCode);
                _result.setNewUpdateLink(_cursor.getString(_cursorIndexOfNewUpdateLink));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement sit in finally, so both happen on the
            // null result and on exceptions alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<RoomConfiguration> getConfigurationObs() {
        final String _sql = "SELECT * FROM roomconfiguration limit 1";
        // The statement is acquired once and reused each time the Flowable runs the query again,
        // so it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlowable watches the roomconfiguration table and runs call again each time a write
        // invalidates it, emitting the fresh row. The false argument means the query is not
        // wrapped in a transaction. RxJava streams cannot carry null, so a null from call yields
        // no item.
        return RxRoom.createFlowable(__db, false, new String[]{"roomconfiguration"}, new Callable<RoomConfiguration>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public RoomConfiguration call() throws Exception {
                // The mapping below repeats the one in getConfiguration and must be kept identical
                // to it, or the blocking and observed reads will disagree.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "module_payment_method");
                    final int _cursorIndexOfUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "update_link");
                    final int _cursorIndexOfPaymentLink = CursorUtil.getColumnIndexOrThrow(_cursor, "paypal_link");
                    final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "support_email");
                    final int _cursorIndexOfMinVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version_code");
                    final int _cursorIndexOfFirebaseSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_sender_id");
                    final int _cursorIndexOfFirebaseApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_application_id");
                    final int _cursorIndexOfFirebaseApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "firebase_api_key");
                    final int _cursorIndexOfMinimumVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_version_code");
                    final int _cursorIndexOfPaymentModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_module_package");
                    final int _cursorIndexOfAppModulePackage = CursorUtil.getColumnIndexOrThrow(_cursor, "app_module_package");
                    final int _cursorIndexOfEnforceVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enforce_version_code");
                    final int _cursorIndexOfNewUpdateLink = CursorUtil.getColumnIndexOrThrow(_cursor, "new_update_link");
                    final RoomConfiguration _result;
                    if (_cursor.moveToFirst()) {
                        _result = new RoomConfiguration();
                        _result.setId(_cursor.getInt(_cursorIndexOfId));
                        _result.setPaymentMethod(_cursor.getString(_cursorIndexOfPaymentMethod));
                        _result.setUpdateLink(_cursor.getString(_cursorIndexOfUpdateLink));
                        _result.setPaymentLink(_cursor.getString(_cursorIndexOfPaymentLink));
                        _result.setSupportEmail(_cursor.getString(_cursorIndexOfSupportEmail));
                        if (_cursor.isNull(_cursorIndexOfMinVersionCode)) {
                            _result.setMinVersionCode(null);
                        } else {
                            _result.setMinVersionCode(_cursor.getInt(_cursorIndexOfMinVersionCode));
                        }
                        _result.setFirebaseSenderId(_cursor.getString(_cursorIndexOfFirebaseSenderId));
                        _result.setFirebaseApplicationId(_cursor.getString(_cursorIndexOfFirebaseApplicationId));
                        _result.setFirebaseApiKey(_cursor.getString(_cursorIndexOfFirebaseApiKey));
                        if (_cursor.isNull(_cursorIndexOfMinimumVersionCode)) {
                            _result.setMinimumVersionCode(null);
                        } else {
                            _result.setMinimumVersionCode(_cursor.getInt(_cursorIndexOfMinimumVersionCode));
                        }
                        _result.setPaymentModulePackage(_cursor.getString(_cursorIndexOfPaymentModulePackage));
                        _result.setAppModulePackage(_cursor.getString(_cursorIndexOfAppModulePackage));
                        final boolean _tmpEnforceVersionCode;
                        _tmpEnforceVersionCode = _cursor.getInt(_cursorIndexOfEnforceVersionCode) != 0;
                        _result.setEnforceVersionCode(_tmpEnforceVersionCode);
                        _result.setNewUpdateLink(_cursor.getString(_cursorIndexOfNewUpdateLink));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays alive for the next
                    // emission.
                    _cursor.close();
                }
            }
        });
    }

    // Reports no converter classes that must be supplied to this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
