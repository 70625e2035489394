/*
 * Builds the shared database in initDb, with the migration attached and main-thread queries
 * allowed; db stays null until initDb runs.
 */
package com.drasabex.database

import android.content.Context

import androidx.room.Room

object DatabaseIntializer {

    var db: AppDatabase? = null

    fun initDb (applicationContext: Context) {

        val builder = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "transactions-cache")
        builder.addMigrations(RoomMigration())
        builder.allowMainThreadQueries()
        db = builder.build()
    }

}
