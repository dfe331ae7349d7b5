/*
 * Supplies Room with a factory for TellenyChatDatabase, so builders on every platform can create
 * the database without reflection by returning the concrete implementation.
 */
package com.dratebex.telleny.feature.chat.database.constructor

import androidx.room3.RoomDatabaseConstructor
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase_Impl

object TellenyChatDatabaseConstructor : RoomDatabaseConstructor<TellenyChatDatabase> {
    override fun initialize(): TellenyChatDatabase {
        return TellenyChatDatabase_Impl()
    }
}
