/*
 * The app's logging port: one call per level, each taking a ready-made message. KermitLogger is the
 * implementation the program binds.
 */
package com.dratebex.telleny.domain.logger

interface TellenyLogger {
    fun debug(message: String)
    fun info(message: String)
    fun warn(message: String)
    fun error(message: String, throwable: Throwable? = null)
}
