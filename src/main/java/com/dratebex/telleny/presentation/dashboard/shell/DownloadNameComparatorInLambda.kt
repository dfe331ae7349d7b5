/*
 * Compares path names as plain Strings, case-sensitively, so "B.txt" sorts before "a.txt".
 */
package com.dratebex.telleny.presentation.dashboard.shell

import okio.Path

fun <T> downloadNameComparatorInLambda(): Comparator<T> {
    return Comparator { a, b ->
        val x = (a as Path).name
        compareValues(x, (b as Path).name)
    }
}
