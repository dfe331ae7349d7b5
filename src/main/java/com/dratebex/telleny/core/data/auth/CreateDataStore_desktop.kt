/*
 * On desktop, keeps preferences in the DATA_STORE_FILE_NAME file inside a .telleny directory under
 * the user's home folder, creating that directory if it is missing.
 */
package com.dratebex.telleny.core.data.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import java.io.File

fun createDataStore(): DataStore<Preferences> {
    val telleniFile = File(System.getProperty("user.home"), ".telleny")
    if (!telleniFile.exists()) {
        telleniFile.mkdirs()
    }

    return createDataStore(
        producePath = {
            val dataStorePref = File(telleniFile, DATA_STORE_FILE_NAME)
            dataStorePref.absolutePath
        }
    )
}
