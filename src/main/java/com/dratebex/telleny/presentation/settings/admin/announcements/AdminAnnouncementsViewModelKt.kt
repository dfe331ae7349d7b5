/*
 * Adds a code-point length helper for strings.
 */
@file:JvmName("AdminAnnouncementsViewModelKt")

package com.dratebex.telleny.presentation.settings.admin.announcements

/**
 * Counts Unicode code points
 * (Kotlin's String.length counts UTF-16 code units, so we count manually).
 */
fun String.codePointLength(): Int {
    var count = 0
    var i = 0
    while (i < length) {
        // A surrogate pair counts once and an unpaired surrogate counts once; "a😀" has length 3
        // but gives 2.
        count++
        i += if (this[i].isHighSurrogate() && i + 1 < length && this[i + 1].isLowSurrogate()) 2 else 1
    }
    return count
}
