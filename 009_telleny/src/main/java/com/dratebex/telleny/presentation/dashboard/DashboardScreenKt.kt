/*
 * Builds the mobile dashboard from a single DashboardBinding. A scaffold holds the snackbar host,
 * and its body is the drawer scaffold that wraps the workspace. The drawer state is created here
 * and passed down, so the drawer itself stays stateless.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import com.dratebex.telleny.systemdesign.component.rememberDrawerState
import androidx.navigation3.runtime.NavKey

// Mobile dashboard layout: a scaffold with the snackbar host and the drawer-wrapped main content.
@Composable
internal fun DashboardScreenMobile(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding
) {
    // Remembered so the open or closed state survives recomposition. It starts closed and is
    // handed to DrawerScaffold, which reads it but does not own it.
    val drawerState = rememberDrawerState(
        initialValue = DrawerValue.Closed
    )

    // The scaffold's padding values go on to the drawer so the content sits clear of the bars.
    Scaffold(snackbarHost = {
        SnackbarHost(binding.snackbarHostState)
    }, content = { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            DrawerScaffold(
                binding = binding,
                drawerState = drawerState,
                onNavigate = onNavigate,
            )
        }
    })
}
