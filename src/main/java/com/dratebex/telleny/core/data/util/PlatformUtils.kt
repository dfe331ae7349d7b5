/*
 * Reports a fixed platform name of DESKTOP.
 */
package com.dratebex.telleny.core.data.util

object PlatformUtils {
    val OSName: String
        get() = "DESKTOP"
}
