/*
 * The security screen: the signed-in sessions of the account, this device first and one row per
 * other device, each other device with a sign-out action, plus "sign out all other devices". The
 * compact screen sits in the settings scaffold with a back action; the wide content sits in a wide
 * section of the settings host. Both draw SecuritySessionsContent, which keeps no state of its own:
 * everything comes from SecuritySessionsViewModel and every tap goes back to it.
 */
package com.dratebex.telleny.presentation.settings.security

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_subtitle
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry
import com.dratebex.telleny.presentation.settings.admin.AdminLoadingIndicator
import com.dratebex.telleny.presentation.settings.admin.composables.AdminInfoCard
import com.dratebex.telleny.presentation.settings.components.SettingsDivider
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun SecuritySessionsScreen(
    viewModel: SecuritySessionsViewModel,
    onBack: () -> Unit,
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_home_security_title),
        onBack = onBack,
    ) {
        SecuritySessionsContent(viewModel)
    }
}

/**
 * The view model defaults to one resolved through Koin, so a wide host can call this with no
 * arguments, while the compact screen must be given one.
 */
@Composable
fun SecuritySessionsWideContent(
    viewModel: SecuritySessionsViewModel = koinViewModel(),
) {
    SettingsWideSection(
        title = stringResource(Res.string.settings_home_security_title),
        caption = stringResource(Res.string.settings_home_security_subtitle),
    ) {
        // The 12dp spacing applies only in the wide layout; the compact screen places the
        // content's children straight into the scaffold's content slot.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { SecuritySessionsContent(viewModel) }
    }
}

@Composable
private fun SecuritySessionsContent(viewModel: SecuritySessionsViewModel) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // whole content.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The card is drawn before the loading check, so error and info messages stay visible while
    // the list is loading.
    AdminInfoCard(errorMessage = state.errorMessage, infoMessage = state.infoMessage)
    if (state.isLoading) {
        AdminLoadingIndicator()
        // Returning early skips the session card and the bulk sign-out button for as long as
        // isLoading is true.
        return
    }
    SettingsGroupCard {
        // The current session row never gets a sign-out button and is never busy. If
        // currentSession is null, the card starts with the other sessions, and the first of them
        // is still preceded by a divider.
        state.currentSession?.let { SessionRow(it, busy = false, onSignOut = null) }
        state.otherSessions.forEach { session ->
            SettingsDivider()
            // busy is true only for the row whose id equals actionSessionId, so a pending revoke
            // disables just that row's button and leaves the others enabled.
            SessionRow(
                session = session,
                busy = state.actionSessionId == session.sessionId,
                onSignOut = { viewModel.revokeSession(session.sessionId) },
            )
        }
    }
    // With no other sessions there is nothing to sign out, so the bulk button is not shown.
    if (state.otherSessions.isNotEmpty()) {
        // This button follows only isBulkActionLoading, not the per-row busy state.
        TextButton(
            onClick = viewModel::logoutAllOtherDevices,
            enabled = !state.isBulkActionLoading,
        ) {
            Text("Sign out all other devices", color = Theme.colors.accent)
        }
    }
}

@Composable
private fun SessionRow(
    session: AuthSessionEntry,
    busy: Boolean,
    onSignOut: (() -> Unit)?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the leftover width, so the sign-out button stays at the
        // trailing edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Without a device name, the platform's name is lowercased and its first letter
            // capitalized, so ANDROID would read Android.
            Text(
                text = session.deviceName ?: session.platform.name.lowercase().replaceFirstChar { it.uppercase() },
                style = Theme.text.bodyM,
                color = Theme.colors.offBlack,
            )
            // Null parts are dropped before joining with " · ". take(10) keeps at most the first
            // ten characters of lastSeenAt, and a shorter string is kept whole.
            Text(
                text = listOfNotNull(
                    if (session.isCurrent) "This device" else null,
                    session.locationLabel,
                    session.lastSeenAt.take(10),
                ).joinToString(" · "),
                style = Theme.text.bodyXs,
                color = Theme.colors.muted,
            )
        }
        // A null onSignOut, as passed for the current session, leaves the row without a button.
        if (onSignOut != null) {
            TextButton(onClick = onSignOut, enabled = !busy) { Text("Sign out", color = Theme.colors.accent) }
        }
    }
}
