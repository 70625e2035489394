/*
 * Lets Room store Date values as epoch-millisecond Long columns and read them back, with null
 * passing through unchanged in both directions.
 */
package com.drasabex.database.converters

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(timestamp: Long?): Date? =
        timestamp?.let { Date(it) }
}
