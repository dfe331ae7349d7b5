/*
 * Converts between Instant and epoch-millisecond Long for Room columns, passing null through both
 * ways; precision finer than a millisecond is lost on storing.
 */
package com.dratebex.telleny.feature.chat.database.converters

import androidx.room3.ColumnTypeConverter
import kotlin.time.Instant

object InstantConverters {
    @ColumnTypeConverter
    fun toInstant(epochMillis: Long?): Instant? {
        return epochMillis?.let { Instant.fromEpochMilliseconds(it) }
    }

    @ColumnTypeConverter
    fun fromInstant(instant: Instant?): Long? {
        return instant?.toEpochMilliseconds()
    }
}
