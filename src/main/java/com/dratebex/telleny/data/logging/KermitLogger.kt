/*
 * Forwards each log level to the matching call on Kermit's shared Logger and keeps no state of its
 * own.
 */
package com.dratebex.telleny.data.logging

import co.touchlab.kermit.Logger
import com.dratebex.telleny.domain.logger.TellenyLogger

object KermitLogger: TellenyLogger {
    override fun debug(message: String) = Logger.d(message)
    override fun info(message: String) = Logger.i(message)
    override fun warn(message: String) = Logger.w(message)
    /**
     * Passes the nullable throwable straight through to Kermit.
     */
    override fun error(message: String, throwable: Throwable?) = Logger.e(message, throwable)
}
