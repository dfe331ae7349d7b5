/*
 * Lists the desktop operating systems the device id logic distinguishes, each with a lowercase
 * key.
 */
package com.dratebex.telleny.core.data.auth

internal enum class DesktopOs(val key: String) {
    MACOS("macos"),
    LINUX("linux"),
    WINDOWS("windows"),
    UNKNOWN("unknown")
}
