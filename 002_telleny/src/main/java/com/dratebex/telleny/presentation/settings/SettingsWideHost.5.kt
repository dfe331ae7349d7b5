/*
 * Renders the sign-out entry of the wide settings rail as a tappable row that opens a confirmation
 * dialog through a flag remembered locally. The dialog either clears the flag or clears it and
 * then calls the caller's confirm callback. The row never signs out on its own. The caller owns
 * that work and reports progress through isLoggingOut, which disables the row and swaps its label.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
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
import org.jetbrains.compose.resources.stringResource
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_body
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_cancel
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_confirm
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_dialog_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_signing_out
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Two-action confirmation dialog shown before sign-out completes.
 */
@Composable
internal fun SignOutConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Back presses and taps outside the dialog go to onDismiss, like Cancel, so only the confirm
    // button reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = Theme.colors.surfaceElevated,
        title = {
            Text(text = stringResource(Res.string.settings_home_sign_out_dialog_title))
        },
        text = {
            Text(text = stringResource(Res.string.settings_home_sign_out_dialog_body))
        },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm label uses the same rejected colour as the row, which marks it as
                // the destructive choice.
                Text(
                    text = stringResource(Res.string.settings_home_sign_out_dialog_confirm),
                    color = Theme.colors.rejected,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(Res.string.settings_home_sign_out_dialog_cancel))
            }
        },
    )
}

/**
 * Compact sign-out row of the settings rail. Tapping it opens a confirmation
 * dialog; the row is disabled while sign-out is in progress.
 */
@Composable
internal fun SettingsRailSignOut(
    isLoggingOut: Boolean,
    onConfirm: () -> Unit,
) {
    // The flag starts false, so no dialog shows at first. It lives only in this composition and
    // survives recompositions but resets if the row leaves composition.
    var showLogoutDialog by remember { mutableStateOf(false) }

    // The dialog exists only while the flag is true. Setting it false removes the dialog on the
    // next recomposition.
    if (showLogoutDialog) {
        // The dismiss lambda only touches local state, so it is remembered without keys. The
        // confirm lambda is keyed on onConfirm, so a new callback from the caller replaces the
        // cached one instead of a stale one being called.
        SignOutConfirmDialog(
            onDismiss = remember { { showLogoutDialog = false } },
            onConfirm = remember(onConfirm) {
                {
                    // The flag is cleared before the callback runs, so the dialog closes whatever
                    // the callback then does.
                    showLogoutDialog = false
                    onConfirm()
                }
            },
        )
    }

    // Clicks are disabled while isLoggingOut, so no new dialog can open. Because clip comes first
    // and padding after, the ripple follows the rounded corners and the whole padded area stays
    // tappable.
    Row(
        modifier = Modifier
            .testTag("settings_rail_logout")
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(enabled = !isLoggingOut) { showLogoutDialog = true }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so it has no content description; the label beside it carries
        // the meaning.
        Icon(
            imageVector = ChromeIcons.signOut,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Theme.colors.rejected,
        )
        // The label shows the in-progress string while isLoggingOut and the call-to-action string
        // otherwise.
        Text(
            text = stringResource(
                if (isLoggingOut) Res.string.settings_home_signing_out
                else Res.string.settings_home_sign_out_cta,
            ),
            style = Theme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.rejected,
        )
    }
}
