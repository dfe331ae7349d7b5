/*
 * Implements NavScope over a caller-owned list whose last element is the visible destination. Each
 * verb mutates that shared list directly, so anything observing it sees the change at once.
 */
package com.dratebex.telleny.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Thin wrapper that performs backStack mutations behind the [NavScope] facade, so destinations
 * never get the `MutableList<NavKey>` itself.
 *
 * Back-stack verbs:
 * - [pop] never pops the last entry.
 * - [popUpTo] returns `false` when the [NavKey] isn't on the stack instead of crashing.
 * - [replaceRoot] drops all history and installs a single new root.
 */
class AppNavigator(
    private val backStack: MutableList<NavKey>,
) : NavScope {
    /**
     * Null only while the supplied list is empty; none of the verbs below ever empties it.
     */
    val current: NavKey? get() = backStack.lastOrNull()

    /** Current back-stack depth. */
    val depth: Int get() = backStack.size

    override fun navigate(key: NavKey) {
        backStack.add(key)
    }

    override fun pop() {
        if (backStack.size > 1) backStack.removeAt(backStack.lastIndex)
    }

    override fun replaceRoot(key: NavKey) {
        backStack.clear()
        backStack.add(key)
    }

    override fun popUpTo(key: NavKey): Boolean {
        // Search from the top: pop everything above the last occurrence of the key and keep the
        // key itself. If the key *is* the top entry, nothing is popped.
        val index = backStack.lastIndexOf(key)
        if (index < 0) return false
        // Example: with stack [A, B, A, C] and key A, the index is 2, so only C is removed.
        while (backStack.size > index + 1) backStack.removeAt(backStack.lastIndex)
        return true
    }
}
