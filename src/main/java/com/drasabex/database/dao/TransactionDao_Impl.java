/*
 * Stores, lists, looks up and removes transaction records in the RoomTransaction table. Inserts
 * and deletes go through cached adapters, each run in its own transaction, while the two reads map
 * cursor rows back into RoomTransaction objects. The created_at column holds a Long produced by
 * the shared Converters instance, and the same instance turns it back on read. orderId is the
 * column that delete and findById match on.
 */
package com.drasabex.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drasabex.database.converters.Converters;
import com.drasabex.database.model.RoomTransaction;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RoomTransaction> __insertionAdapterOfRoomTransaction;

    private final EntityDeletionOrUpdateAdapter<RoomTransaction> __deletionAdapterOfRoomTransaction;

    // One Converters instance is shared by bind and both reads, so the write and read conversions
    // of created_at stay paired.
    private final Converters __converters = new Converters();

    public TransactionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRoomTransaction = new EntityInsertionAdapter<RoomTransaction>(__db) {
            @Override
            public String createQuery() {
                // Six placeholders in column-list order. OR ABORT makes a conflicting row throw
                // rather than overwrite the stored one.
                return "INSERT OR ABORT INTO `RoomTransaction` (`orderId`,`product_id`,`transaction_token`,`created_at`,`user_number_id`,`package_name`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomTransaction value) {
                // orderId is read from a public field, not a getter, and a null one is stored as
                // SQL NULL.
                if (value.orderId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.orderId);
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getProductId());
                }
                if (value.getTransactionToken() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTransactionToken());
                }
                final Long _tmp;
                // The created date is converted to a Long first; a null result from the converter
                // binds NULL instead of a number.
                _tmp = __converters.dateToTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                // user_number_id is bound as a plain long with no null branch.
                stmt.bindLong(5, value.getUserNumberId());
                if (value.getPackageName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPackageName());
                }
            }
        };
        this.__deletionAdapterOfRoomTransaction = new EntityDeletionOrUpdateAdapter<RoomTransaction>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on orderId alone; the other fields of the passed object are
                // ignored.
                return "DELETE FROM `RoomTransaction` WHERE `orderId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RoomTransaction value) {
                // With a null orderId the WHERE clause becomes orderId = NULL, which SQL never
                // treats as true, so no row is deleted.
                if (value.orderId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.orderId);
                }
            }
        };
    }

    @Override
    public void insertAll(RoomTransaction... roomTransactions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction. If the second of three inserts throws,
            // setTransactionSuccessful is skipped and the first insert is rolled back too, so none
            // of the three are stored. An empty argument list inserts nothing.
            __insertionAdapterOfRoomTransaction.insert(roomTransactions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(RoomTransaction roomTransaction) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds and executes the DELETE for this one entity; an orderId with no stored
            // row deletes zero rows without error.
            __deletionAdapterOfRoomTransaction.handle(roomTransaction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RoomTransaction> getAll() {
        // No ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM roomtransaction";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUserNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number_id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            // Sized from the row count; an empty table gives an empty list, never null.
            final List<RoomTransaction> _result = new ArrayList<RoomTransaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RoomTransaction _item;
                _item = new RoomTransaction();
                _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
                _item.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _item.setTransactionToken(_cursor.getString(_cursorIndexOfTransactionToken));
                final Long _tmp;
                // created_at is checked with isNull, so a NULL reaches fromTimestamp as a null
                // Long rather than a number.
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _item.setCreatedAt(__converters.fromTimestamp(_tmp));
                // Read with getLong directly, matching the plain long bound on insert.
                _item.setUserNumberId(_cursor.getLong(_cursorIndexOfUserNumberId));
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RoomTransaction findById(String orderId) {
        final String _sql = "SELECT * FROM roomtransaction WHERE orderId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null orderId binds NULL, and orderId = NULL matches no row, so the method then returns
        // null.
        if (orderId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orderId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfTransactionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_token");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUserNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number_id");
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
            final RoomTransaction _result;
            // Only the first matching row is mapped; with no match the method returns null.
            if (_cursor.moveToFirst()) {
                _result = new RoomTransaction();
                _result.orderId = _cursor.getString(_cursorIndexOfOrderId);
                _result.setProductId(_cursor.getString(_cursorIndexOfProductId));
                _result.setTransactionToken(_cursor.getString(_cursorIndexOfTransactionToken));
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _result.setCreatedAt(__converters.fromTimestamp(_tmp));
                _result.setUserNumberId(_cursor.getLong(_cursorIndexOfUserNumberId));
                _result.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released in finally, on both the found and
            // not-found paths and on exceptions.
            _cursor.close();
            _statement.release();
        }
    }

    // Reports no converter classes to be supplied from outside; the Converters field is created
    // directly in this class instead.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
