/*
 * Draws the two action buttons of the sign-out confirmation dialog. Both share one caller-owned
 * MutableState<Boolean> for the dialog's visibility. The confirm button passes the intent callback
 * and that state to confirmLogout. The cancel button passes the state with false to
 * setShowLogoutDialog. Both labels come from generated string resources and use labelLarge with
 * the display font family.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_button
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_confirm_cancel
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Confirm button of the logout dialog.
@Composable
private fun LogoutConfirmButton(onIntent: (SettingsIntent) -> Unit, showLogoutDialog: MutableState<Boolean>) {
    // Modifier order matters: clip runs before background, so the rejected color fills only the
    // 10dp rounded shape, and before clickable, so the press ripple stays inside it. Padding
    // follows clickable, so its margin is also tappable. The test tag lets UI tests find this
    // button.
    Box(
        modifier = Modifier
            .testTag("settings_logout_confirm")
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.rejected)
            .clickable{ confirmLogout(onIntent, showLogoutDialog) }
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Paper-colored text on the rejected background; the style copies labelLarge and overrides
        // only weight and font family.
        Text(
            text = stringResource(Res.string.settings_home_sign_out_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
        )
    }
}

// Cancel button of the logout dialog; closes the dialog.
@Composable
private fun LogoutCancelButton(showLogoutDialog: MutableState<Boolean>) {
    // The text itself is the tap target, with no background or test tag. Clipping before clickable
    // keeps the ripple rounded, and padding after it enlarges the tappable area.
    Text(
        text = stringResource(Res.string.settings_home_sign_out_confirm_cancel),
        style = Theme.typography.labelLarge.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = displayFontFamily(),
        ),
        color = Theme.colors.muted,
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable{ setShowLogoutDialog(showLogoutDialog, false) }
            .padding(horizontal = 14.dp, vertical = 9.dp),
    )
}

/** Closes the dialog, then sends the logout intent. */
private fun confirmLogout(onIntent: (SettingsIntent) -> Unit, showLogoutDialog: MutableState<Boolean>) {
    setShowLogoutDialog(showLogoutDialog, false)
    onIntent(SettingsIntent.Logout)
}

private fun setShowLogoutDialog(showLogoutDialog: MutableState<Boolean>, visible: Boolean) {
    showLogoutDialog.value = visible
}
