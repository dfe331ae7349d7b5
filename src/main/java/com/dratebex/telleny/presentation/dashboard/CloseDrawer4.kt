/*
 * Must run in a coroutine, and returns after the drawer has animated closed.
 */
package com.dratebex.telleny.presentation.dashboard

internal suspend fun closeDrawer4(drawerState: androidx.compose.material3.DrawerState) {
    drawerState.close()
}
