/*
 * Maps the shared FormatStyle constants one-to-one onto java.time styles for
 * PlatformDateFormatter. The when expressions are exhaustive, so a new constant needs a new
 * branch.
 */
package com.dratebex.telleny.datetime

internal fun FormatStyle.toJavaStyle(): java.time.format.FormatStyle = when (this) {
    FormatStyle.SHORT -> java.time.format.FormatStyle.SHORT
    FormatStyle.MEDIUM -> java.time.format.FormatStyle.MEDIUM
    FormatStyle.LONG -> java.time.format.FormatStyle.LONG
    FormatStyle.FULL -> java.time.format.FormatStyle.FULL
}

@Suppress("UnusedPrivateMember")
private fun java.time.format.FormatStyle.toSharedStyle(): FormatStyle = when (this) {
    java.time.format.FormatStyle.SHORT -> FormatStyle.SHORT
    java.time.format.FormatStyle.MEDIUM -> FormatStyle.MEDIUM
    java.time.format.FormatStyle.LONG -> FormatStyle.LONG
    java.time.format.FormatStyle.FULL -> FormatStyle.FULL
}
