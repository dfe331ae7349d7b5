/*
 * Renders a two-tab selector for the auth form. Each tab reports a fixed AuthFormMode through
 * onSelectMode, while the caller owns the current mode, so the highlight moves only when the
 * caller passes the new mode back in.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_login_label
import com.dratebex.telleny.clientauth.generated.resources.auth_credentials_toggle_register_label
import com.dratebex.telleny.presentation.auth.login_and_register.state.AuthFormMode
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Tab bar that switches between the login and register modes.
@Composable
internal fun AuthModeTabBar(
    currentMode: AuthFormMode,
    onSelectMode: (AuthFormMode) -> Unit,
    enabled: Boolean,
) {
    // Stacks the tab row above a thin divider that spans the full width beneath both tabs.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Active comes from equality with currentMode, so at most one tab is active at a time.
            // The shared enabled flag turns both tabs on or off together.
            AuthModeTab(
                label = stringResource(Res.string.auth_credentials_toggle_login_label),
                active = currentMode == AuthFormMode.LOGIN,
                enabled = enabled,
                onClick = { onSelectMode(AuthFormMode.LOGIN) },
            )
            // Clicking the already active tab still calls onSelectMode with the same mode, because
            // nothing here filters repeats.
            AuthModeTab(
                label = stringResource(Res.string.auth_credentials_toggle_register_label),
                active = currentMode == AuthFormMode.REGISTER,
                enabled = enabled,
                onClick = { onSelectMode(AuthFormMode.REGISTER) },
            )
        }
        // Half-dp thickness and the border color at 40% alpha keep the line faint.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = Theme.colors.border.copy(alpha = 0.4f),
        )
    }
}
