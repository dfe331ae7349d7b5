/*
 * Resumes the caller once the drawer state has settled at closed.
 */
package com.dratebex.telleny.presentation.dashboard

internal suspend fun closeDrawer5(drawerState: androidx.compose.material3.DrawerState) {
    drawerState.close()
}
