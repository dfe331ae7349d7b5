/*
 * Declares the four back-stack operations destinations receive; AppNavigator implements them, and
 * NavDestinationBuilder passes the instance to each destination's content.
 */
package com.dratebex.telleny.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Stable navigation contract handed to every destination composable. Destinations dispatch
 * `pop` / `navigate` / `replaceRoot` / `popUpTo` without ever seeing the underlying
 * back-stack list.
 *
 * Use cases:
 * - `pop` — discard the current entry.
 * - `navigate(key)` — push a typed entry onto the back stack. Preserves prior entries.
 * - `replaceRoot(key)` — clear the stack, install [key] as the new root.
 * - `popUpTo(key)` — pop every entry above the last entry equal to [key], keeping that entry.
 *   Returns `false` and changes nothing when [key] isn't present.
 */
interface NavScope {
    fun navigate(key: NavKey)
    /**
     * AppNavigator's implementation leaves a sole remaining entry in place.
     */
    fun pop()
    fun replaceRoot(key: NavKey)
    fun popUpTo(key: NavKey): Boolean
}
