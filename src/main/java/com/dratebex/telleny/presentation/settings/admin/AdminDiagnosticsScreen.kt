/*
 * Renders an admin diagnostics settings page whose single section lets an operator start a test
 * crash. AdminDiagnosticsScreen places AdminDiagnosticsContent inside the settings scaffold with a
 * title and a back callback. The content keeps one remembered flag: the full-width button sets it
 * to show a confirmation dialog, dismissing clears it, and confirming throws an exception, so a
 * crash takes two separate taps.
 */
package com.dratebex.telleny.presentation.settings.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_caption
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_confirm_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_confirm_message
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_confirm_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_section
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_test_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_crash_test_description
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_diagnostics_stamp
import com.dratebex.telleny.presentation.settings.components.SettingsGroupCard
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Public so UI tests can find the crash button by this tag; renaming the string breaks any lookup
 * that uses it.
 */
const val ADMIN_DIAGNOSTICS_CRASH_TEST_TAG: String = "admin_diagnostics_crash"

@Composable
public fun AdminDiagnosticsScreen(onBack: () -> Unit) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_admin_diagnostics_stamp),
        onBack = onBack,
    ) {
        AdminDiagnosticsContent()
    }
}

@Composable
internal fun AdminDiagnosticsContent(wideMode: Boolean = false) {
    // Held with plain remember, not saved state, so the flag starts false whenever this content
    // enters the composition again.
    var confirmOpen by remember { mutableStateOf(false) }

    // The crash caption goes to AdminSectionFor in both modes; the card below repeats it only in
    // narrow mode.
    AdminSectionFor(
        wideMode = wideMode,
        sectionTitle = stringResource(Res.string.settings_admin_crash_section),
        sectionCaption = stringResource(Res.string.settings_admin_crash_caption),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            SettingsGroupCard {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // With wideMode true, the card shows only the description text.
                    if (!wideMode) {
                        Text(
                            text = stringResource(Res.string.settings_admin_crash_caption),
                            style = Theme.typography.bodyLarge,
                            color = Theme.colors.offBlack,
                        )
                    }
                    Text(
                        text = stringResource(Res.string.settings_admin_crash_test_description),
                        style = Theme.typography.bodySmall,
                        color = Theme.colors.muted,
                    )
                }
            }
            // Tapping only sets the flag; the dialog, not this button, leads to the crash.
            EditorialSecondaryButton(
                label = stringResource(Res.string.settings_admin_crash_test_cta),
                onClick = { confirmOpen = true },
                fillWidth = true,
                modifier = Modifier.testTag(ADMIN_DIAGNOSTICS_CRASH_TEST_TAG),
            )
        }
    }

    // The dialog is composed only while the flag is true and disappears when onDismiss sets it
    // back to false.
    if (confirmOpen) {
        // onConfirm does not clear the flag; it throws TellenyCrashReportingTestException from the
        // click callback instead.
        EditorialConfirmDialog(
            title = stringResource(Res.string.settings_admin_crash_confirm_title),
            message = stringResource(Res.string.settings_admin_crash_confirm_message),
            confirmLabel = stringResource(Res.string.settings_admin_crash_confirm_cta),
            onDismiss = { confirmOpen = false },
            onConfirm = {
                // Deliberate crash to exercise crash reporting.
                throw TellenyCrashReportingTestException()
            },
        )
    }
}
