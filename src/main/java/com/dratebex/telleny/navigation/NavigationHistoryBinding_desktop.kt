package com.dratebex.telleny.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

/**
 * Desktop binding — deliberately inert.
 */
@Composable
internal fun NavigationHistoryBinding(
    backStack: NavBackStack<NavKey>,
    urls: NavigationUrls,
    subLocation: NavigationSubLocationHost,
) = Unit

/** Desktop has no launch location to restore. */
internal fun navigationLaunchLocation(): String? = null
