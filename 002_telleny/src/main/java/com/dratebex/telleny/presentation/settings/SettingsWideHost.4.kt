/*
 * Shows a sign-out row for the wide settings layout that asks for confirmation before acting.
 * Tapping the row sets a local flag that shows SignOutConfirmDialog. Confirming closes the dialog
 * and calls the caller's onConfirm, while dismissing only closes it. The caller's isLoggingOut
 * flag disables taps and switches the label to the in-progress text.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_signing_out
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun SettingsWideSignOut(isLoggingOut: Boolean, onConfirm: () -> Unit) {
    // Kept with remember, so the dialog's visibility survives recomposition but resets when the
    // row leaves the composition.
    var showLogoutDialog by remember { mutableStateOf(false) }
    val rowShape = RoundedCornerShape(18.dp)
    // Sign-out is only performed after the user confirms it in the dialog.
    if (showLogoutDialog) {
        // The flag is cleared before onConfirm runs, so the dialog closes at once whatever
        // onConfirm does.
        SignOutConfirmDialog(
            onDismiss = { showLogoutDialog = false },
            onConfirm = { showLogoutDialog = false; onConfirm() },
        )
    }
    // Clip and border share rowShape, so the click ripple, fill and outline all follow the same 18
    // dp corners. Clicks are ignored while isLoggingOut is true, so the dialog cannot reopen
    // during a sign-out.
    Row(
        Modifier
            .testTag("settings_logout")
            .fillMaxWidth()
            .clip(rowShape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, rowShape)
            .clickable(enabled = !isLoggingOut) { showLogoutDialog = true }
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A circular badge filled with the rejected colour at 8% alpha and outlined at 15% alpha.
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(Theme.colors.rejected.copy(alpha = 0.08f))
                .border(0.5.dp, Theme.colors.rejected.copy(alpha = 0.15f), CircleShape),
            Alignment.Center,
        ) {
            // The description is null because the label beside the icon already names the action.
            Icon(ChromeIcons.signOut, contentDescription = null, modifier = Modifier.size(16.dp), tint = Theme.colors.rejected)
        }
        val label = if (isLoggingOut) stringResource(Res.string.settings_home_signing_out) else stringResource(Res.string.settings_home_sign_out_cta)
        // weight(1f) gives the label the row width left after the 32 dp badge and 12 dp gap.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = Theme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.rejected,
        )
    }
}
