/*
 * Holds the tutorial's serializable navigation keys; the tour is its only destination.
 */
package com.dratebex.telleny.presentation.tutorial.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

object TutorialRoute {
    @Serializable
    data object Tour : NavKey
}
