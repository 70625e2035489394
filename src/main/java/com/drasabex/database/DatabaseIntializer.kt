package com.drasabex.database

import android.content.Context

import androidx.room.Room

object DatabaseIntializer {

    var db: AppDatabase? = null

    fun initDb (applicationContext: Context) {

        val database = Room.databaseBuilder(applicationContext, AppDatabase::class.java, "transactions-cache")
        database.addMigrations(RoomMigration())
        database.allowMainThreadQueries()
        db = database.build()
    }

}
