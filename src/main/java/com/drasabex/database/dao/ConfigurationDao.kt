package com.drasabex.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drasabex.database.model.RoomConfiguration

import io.reactivex.Flowable

@Dao
interface ConfigurationDao {
    /**
     * Matches the single row with id 1; SQLite compares the quoted '1' against the integer key by
     * affinity.
     */
    @Query("SELECT * FROM RoomConfiguration WHERE id = '1'")
    fun getConfigurationObs(): Flowable<RoomConfiguration>

    /**
     * The generated code returns null when the row is missing, despite the non-null return type.
     */
    @Query("SELECT * FROM RoomConfiguration WHERE id = 1")
    fun getConfiguration(): RoomConfiguration

    /**
     * REPLACE overwrites the existing row with id 1, keeping the table at one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(roomConfiguration: RoomConfiguration)

    @Query("DELETE FROM RoomConfiguration WHERE id = '1'")
    fun delete()
}
