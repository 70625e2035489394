/*
 * Declares the Room database at schema version 3 with the transaction and configuration tables,
 * and exposes one DAO accessor for each.
 */
package com.drasabex.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.drasabex.database.dao.ConfigurationDao
import com.drasabex.database.dao.TransactionDao
import com.drasabex.database.model.RoomConfiguration
import com.drasabex.database.model.RoomTransaction

@Database (

        entities = [RoomTransaction::class, RoomConfiguration::class],
        version = 3)

abstract class AppDatabase : RoomDatabase() {

    abstract fun configurationDao(): ConfigurationDao

    abstract fun transactionDao(): TransactionDao


}
