/*
 * Upgrades a version 2 database to 3 by adding a nullable package_name text column.
 */
package com.drasabex.database

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

class RoomMigration : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL ("ALTER TABLE roomtransaction  ADD COLUMN package_name TEXT")
    }
}
