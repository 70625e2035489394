/*
 * Room data-access interface for the RoomTransaction table. It reads all rows, looks one row up by
 * orderId, inserts or overwrites rows, and deletes a row.
 */
package com.drasabex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drasabex.database.model.RoomTransaction

@Dao
interface TransactionDao {
    @Query("SELECT * FROM RoomTransaction")
    fun getAll(): List<RoomTransaction>

    /**
     * Returns null when no row has that orderId. Since orderId is the primary key, at most one row
     * can match.
     */
    @Query("SELECT * FROM RoomTransaction WHERE orderId = :orderId")
    fun findById(orderId: String): RoomTransaction?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg roomTransactions: RoomTransaction)

    /**
     * Room finds the row to delete by its primary key, orderId, so only that field of the argument
     * has to match.
     */
    @Delete
    fun delete(roomTransaction: RoomTransaction)
}
