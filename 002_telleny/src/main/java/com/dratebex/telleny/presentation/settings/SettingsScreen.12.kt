/*
 * Draws the sign-out row of the settings group card from the current SettingsUiState. A tap writes
 * true into a Boolean MutableState that the caller owns and passes in, so whatever reads that flag
 * decides when the dialog appears. While isLoggingOut is true, taps are ignored and the label
 * changes.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_sign_out_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_signing_out
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import com.dratebex.telleny.systemdesign.component.IconBox
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Sign-out row inside the group card. Clicking it opens the logout dialog; the
// label shows whether a sign-out is already in progress.
@Composable
internal fun LogoutItem(
    state: SettingsUiState,
    showLogoutDialog: MutableState<Boolean>,
    groupScope: ColumnScope,
) {
    // Brings the caller's ColumnScope in as a receiver; inside the Row content, weight resolves to
    // the nearer RowScope receiver instead.
    with(groupScope) {
        // clickable comes before padding, so the padded area also takes taps, and fillMaxWidth
        // makes the whole card width the target. Disabling it during sign-out keeps a second
        // dialog from being opened mid-logout.
        Row(
            modifier = Modifier
                .testTag("settings_logout")
                .fillMaxWidth()
                .clickable(enabled = !state.isLoggingOut) { showLogoutDialog.value = true }
                .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBox { LogoutIcon() }
            // weight(1f) gives this column all width left after the icon and the md spacing.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // The label is picked by isLoggingOut: the signing-out string when true, the
                // sign-out prompt when false.
                Text(
                    text = if (state.isLoggingOut) stringResource(Res.string.settings_home_signing_out)
                    else stringResource(Res.string.settings_home_sign_out_cta),
                    style = TextStyle(
                        color = Theme.colors.rejected,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = bodyFontFamily(),
                        lineHeight = 18.sp,
                    ),
                )
            }
        }
    }
}

/** The sign-out glyph of the logout row. */
@Composable
private fun LogoutIcon() {
    Icon(ChromeIcons.SignOut, contentDescription = null, tint = Theme.colors.offBlack, modifier = Modifier.size(16.dp))
}
