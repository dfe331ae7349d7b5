/*
 * The name under which the generated Room code calls androidx.sqlite's execSQL, as
 * SQLite.execSQL(connection, sql). That is the library's Java-facing form, which Kotlin code cannot
 * reach, so this object hands the call on to the extension.
 */
package com.dratebex.telleny.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal object SQLite {
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
