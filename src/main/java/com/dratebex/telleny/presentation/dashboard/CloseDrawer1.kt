/*
 * Suspends the caller until the drawer finishes animating to its closed state.
 */
package com.dratebex.telleny.presentation.dashboard

internal suspend fun closeDrawer(drawerState: androidx.compose.material3.DrawerState) {
    drawerState.close()
}
