/*
 * Animates the drawer shut and returns once it is fully closed.
 */
package com.dratebex.telleny.presentation.dashboard

internal suspend fun closeDrawer3(drawerState: androidx.compose.material3.DrawerState) {
    drawerState.close()
}
