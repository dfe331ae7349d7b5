/*
 * Closes the given drawer, suspending until the close animation completes, so it needs a
 * coroutine.
 */
package com.dratebex.telleny.presentation.dashboard

internal suspend fun closeDrawer2(drawerState: androidx.compose.material3.DrawerState) {
    drawerState.close()
}
