/*
 * Suspends until the given Compose drawer state finishes opening.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.DrawerState

internal suspend fun openDashboardDrawer(drawerState: DrawerState) {
    drawerState.open()
}
