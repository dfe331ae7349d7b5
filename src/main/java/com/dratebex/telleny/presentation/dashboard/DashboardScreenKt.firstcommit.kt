/*
 * Builds the mobile dashboard from a single DashboardBinding. A scaffold's top bar shows the
 * header fields, and its body is a drawer that wraps the main content and the profile error
 * dialog. The drawer state is created here and passed down, so the drawer itself stays stateless.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.rememberDrawerState
import androidx.navigation3.runtime.NavKey

// Mobile dashboard layout: a scaffold with the header top bar and the drawer-wrapped main content.
@Composable
private fun DashboardScreenMobile(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding
) {
    // Remembered so the open or closed state survives recomposition. It starts closed and is
    // handed to StatelessDrawer, which reads it but does not own it.
    val drawerState = rememberDrawerState(
        initialValue = DrawerValue.Closed
    )

    // The scaffold's padding values go on to MainContent so the content sits clear of the top bar.
    // The drawer's items and its selected route both come from binding.nav, which keeps the
    // highlighted entry consistent with the listed items.
    Scaffold(topBar = {
        TopBarWithSelector(
            title = binding.header.title,
            role = binding.header.role,
            alertCount = binding.header.alertCount,
            collapsedUserId = binding.header.collapsedUserId,
            onMenuClick = {}
        )

    }, content = { paddingValues ->
        StatelessDrawer(
            drawerState = drawerState,
            selectedRoute = binding.nav.activeSection,
            drawerItems = buildDrawerItems(binding.nav),
            userInitials = binding.sidebar.userInitials,
            userName = binding.sidebar.userName,
            userInfo = binding.sidebar.userInfo,
            signOutLabel = binding.sidebar.signOutLabel,
            onNavigate = onNavigate,
            content = {
                // ── Main content ─────────────────────────────────────────────────────
                MainContent(
                    binding = binding,
                    contentPadding = paddingValues
                )

                // ── Profile error dialog ───────────────────────────────────────────
                ProfileErrorDialog(
                    message = binding.profileErrorMsg, onDismiss = {}
                )
            }
        )
    })
}
