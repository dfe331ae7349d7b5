/*
 * Renders a full-screen block for a profile whose gate is UNDERAGE, where the only actions are
 * signing out or deleting the account. ProfileGateScreen builds a scrollable, inset-aware frame
 * and hands off to UnderageBody, which reads the error and progress flags from ProfileGateUiState
 * and reports user choices through onIntent. Deletion goes through a local confirmation dialog
 * first, while sign-out is sent at once. Both action buttons stay disabled while either operation
 * is in progress, so these controls cannot start a second action.
 */
package com.dratebex.telleny.presentation.settings.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_cancel
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_delete_account
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_delete_confirm_body
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_delete_confirm_title
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_sign_out
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_underage_body
import com.dratebex.telleny.clientsettings.generated.resources.profile_gate_underage_title
import com.dratebex.telleny.feature.profile.domain.ProfileGate
import com.dratebex.telleny.systemdesign.component.DestructiveConfirmDialog
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The screen shown for an underage profile: the user can only sign out
 * or delete their account.
 */
@Composable
fun ProfileGateScreen(
    state: ProfileGateUiState,
    onIntent: (ProfileGateIntent) -> Unit,
) {
    // The gate is read once. Any value other than UNDERAGE returns before any layout is emitted,
    // so the caller gets an empty composition.
    val gate = state.gate
    // Only the underage gate is rendered; any other gate renders nothing.
    if (gate != ProfileGate.UNDERAGE) return
    // The background and atmospheric backdrop come before the insets padding, so they fill the
    // whole window, even under the system bars. The content itself stays inside the safeDrawing
    // insets. verticalScroll comes last so that only the padded content scrolls.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground()
            .windowInsetsPadding(WindowInsets.safeDrawing)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopCenter,
    ) {
        // widthIn caps the column and fillMaxWidth then takes all the width allowed. In an
        // 800dp-wide area the column is 480dp wide, and the Box's TopCenter alignment leaves 160dp
        // on each side. In a 360dp area it is 360dp wide.
        Column(
            modifier = Modifier
                .widthIn(max = GateMeasure)
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 48.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            UnderageBody(state, onIntent)
        }
    }
}

@Composable
private fun UnderageBody(
    state: ProfileGateUiState,
    onIntent: (ProfileGateIntent) -> Unit,
) {
    // rememberSaveable keeps the dialog open across configuration changes and recreation. The flag
    // is local UI state and is not part of ProfileGateUiState.
    var confirmDelete by rememberSaveable { mutableStateOf(false) }
    if (confirmDelete) {
        // Confirming and dismissing both clear the flag. Confirm clears it before sending
        // DeleteAccount, so the dialog closes as the deletion starts.
        DestructiveConfirmDialog(
            icon = ChromeIcons.Trash,
            title = stringResource(Res.string.profile_gate_delete_confirm_title),
            body = stringResource(Res.string.profile_gate_delete_confirm_body),
            confirmLabel = stringResource(Res.string.profile_gate_delete_account),
            cancelLabel = stringResource(Res.string.profile_gate_cancel),
            onConfirm = {
                confirmDelete = false
                onIntent(ProfileGateIntent.DeleteAccount)
            },
            onDismiss = { confirmDelete = false },
        )
    }
    Column(
        modifier = Modifier.testTag("profile_gate_underage"),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Res.string.profile_gate_underage_title),
            style = Theme.text.displayM,
            color = Theme.colors.offBlack,
            modifier = Modifier.semantics { heading() },
        )
        Text(
            text = stringResource(Res.string.profile_gate_underage_body),
            style = Theme.text.displayN,
            color = Theme.colors.muted,
        )
        // The note appears only when state.error is non-null, between the body text and the
        // buttons. It is tagged for UI tests.
        state.error?.let { error ->
            FieldNote(
                gateErrorText(error),
                Modifier.testTag("settings_profile_error"),
                true,
            )
        }
        // The button is disabled while either sign-out or deletion is running. Only sign-out
        // drives its loading indicator.
        EditorialPrimaryButton(
            label = stringResource(Res.string.profile_gate_sign_out),
            onClick = { onIntent(ProfileGateIntent.SignOut) },
            enabled = !state.isSigningOut && !state.isDeleting,
            loading = state.isSigningOut,
            size = EditorialButtonSize.Xl,
        )
        // A tap only opens the confirmation dialog. No intent is sent until the user confirms
        // there.
        EditorialSecondaryButton(
            label = stringResource(Res.string.profile_gate_delete_account),
            onClick = { confirmDelete = true },
            enabled = !state.isSigningOut && !state.isDeleting,
            destructive = true,
            size = EditorialButtonSize.Lg,
        )
    }
}

/**
 * Delegates entirely to profileErrorText, so each ProfileError maps to the same text that function
 * returns.
 */
@Composable
private fun gateErrorText(error: ProfileError): String = profileErrorText(error)

/**
 * The maximum content width the column uses on wide windows.
 */
private val GateMeasure = 480.dp
