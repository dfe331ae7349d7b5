/*
 * The names under which the generated Room code calls androidx.sqlite's execSQL and Room's
 * dropFtsSyncTriggers, as SQLite.execSQL(connection, sql) and DBUtil.dropFtsSyncTriggers(connection).
 * Those are the libraries' Java-facing forms, which Kotlin code cannot reach, so these objects hand
 * the calls on to the functions themselves.
 */
package com.dratebex.telleny.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal object SQLite {
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}

internal object DBUtil {
    suspend fun dropFtsSyncTriggers(connection: SQLiteConnection) = androidx.room3.util.dropFtsSyncTriggers(connection)
}
