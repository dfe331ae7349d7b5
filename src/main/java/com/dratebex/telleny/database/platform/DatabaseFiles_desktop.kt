/*
 * Builds absolute database paths inside a .telleny folder in the user's home, creating it when
 * absent.
 */
package com.dratebex.telleny.database.platform

import java.io.File

fun tellenyDatabaseFilePath(fileName: String): String {
    val directory = File(System.getProperty("user.home"), ".telleny")

    if (!directory.exists()) {
        directory.mkdirs()
    }

    return File(directory, fileName).absolutePath
}
