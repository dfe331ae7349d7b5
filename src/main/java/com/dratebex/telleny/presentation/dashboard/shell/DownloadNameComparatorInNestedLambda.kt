/*
 * Sorts paths by name alone, so paths in different directories with equal names compare as 0.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import okio.Path

fun <T> downloadNameComparatorInNestedLambda(): Comparator<T> {
    return Comparator { a, b ->
        compareValues((a as Path).name, (b as Path).name)
    }
}
