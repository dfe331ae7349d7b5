/*
 * Groups the Dashboard feature's serializable navigation keys.
 */
package com.dratebex.telleny.presentation.dashboard.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

/** Feature destinations for Dashboard. */
object DashboardRoute {
    /** The Tell Ny home screen. */
    @Serializable
    data object Home : NavKey

    /**
     * The three ids stay plain strings, filled from the deep-link path segments.
     */
    @Serializable
    data class EntityDeepLink(
        val storyId: String,
        val entityType: String,
        val entityId: String,
    ) : NavKey
}
