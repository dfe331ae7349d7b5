/*
 * Orders okio paths by final name segment only. Non-Path elements throw on the cast.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import okio.Path

fun <T> downloadNameComparator(): Comparator<T> {
    return Comparator { a, b ->
        compareValues((a as Path).name, (b as Path).name)
    }
}
