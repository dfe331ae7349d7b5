package com.dratebex.telleny.presentation.settings.navigation

import androidx.navigation3.runtime.NavKey

/**
 * Supplies the navigation key of the tour destination, so settings can link to it
 * without knowing its route type.
 */
fun interface TourHandoff {
    /** Returns the key of the tour destination. */
    fun tour(): NavKey
}
