/*
 * Draws the design system's shield vector as a fixed 22 dp icon tinted off-black, private to this
 * file.
 */

package com.dratebex.telleny.presentation.settings.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyShieldIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_checking
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_off
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_on
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_ai_unavailable
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.state.AiAssistantSettingState
import com.dratebex.telleny.systemdesign.component.ToggleRow
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSaving
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSurface
import org.jetbrains.compose.resources.stringResource

@Composable
private fun TellenyShieldIcon() {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(
        imageVector = tellenyShieldIcon,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = Theme.colors.offBlack,
    )
}

/*
 * Renders the AI-assistant setting as a toggle row and a consent prompt, both read from one
 * AiAssistantSettingState. Neither changes state directly: every user action goes out as a
 * SettingsIntent through onIntent. The row works out its text and enabled flag from status,
 * loadFailed, isLoading and saving. The prompt draws only while showsSheet is true and maps the
 * pending decision to the consent surface's saving state.
 */

/**
 * AI-assistant consent row. The toggle reflects [AiAssistantSettingState.isOn];
 * the description follows the loading, failure and on/off state.
 */
@Composable
fun AiAssistantToggleRow(
    ai: AiAssistantSettingState,
    onIntent: (SettingsIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Branch order matters: loadFailed counts only while status is null, so a failure after a
    // status is known still shows the on or off text rather than unavailable.
    val description = when {
        ai.status == null && ai.loadFailed -> stringResource(Res.string.settings_ai_unavailable)
        ai.status == null -> stringResource(Res.string.settings_ai_checking)
        ai.isOn -> stringResource(Res.string.settings_ai_on)
        else -> stringResource(Res.string.settings_ai_off)
    }
    // Tracing enabled: with saving null, status null and isLoading false (for example after a
    // failed load), the row stays enabled. With status null and isLoading true it is disabled, and
    // any pending saving value disables it regardless of status.
    ToggleRow(
        title = stringResource(Res.string.settings_ai_title),
        checked = ai.isOn,
        onCheckedChange = { onIntent(SettingsIntent.SetAiAssistant(it)) },
        modifier = modifier.testTag("settings_ai_assistant_toggle"),
        // Disabled while a decision is saving, and while the status is still loading.
        enabled = ai.saving == null && (ai.status != null || !ai.isLoading),
        description = description,
    ) {
        // The icon has no content description, so only the row's title and description carry its
        // meaning.
        Material3Icon(imageVector = Icons.Outlined.AutoAwesome, contentDescription = null, tint = Theme.colors.offBlack)
    }
}

/** Consent prompt for the AI assistant, shown while [AiAssistantSettingState.showsSheet].
 *  System back and Cancel both dismiss without a decision. */
@Composable
fun SettingsAiConsentPrompt(
    ai: AiAssistantSettingState,
    onIntent: (SettingsIntent) -> Unit,
) {
    // Returning early here also skips PlatformBackHandler, so back is intercepted only while the
    // sheet shows.
    if (!ai.showsSheet) return
    val dismiss = { onIntent(SettingsIntent.DismissAiAssistantConsent) }
    // System back takes the same path as Cancel via [dismiss].
    PlatformBackHandler(enabled = true, onBack = dismiss)
    // Policy link for the current app locale.
    val policyUrl = PrivacyConsentStore.consentPolicyUrl(
        ai.status?.policy,
        LocalAppLocale.current.code,
    )
    // Non-compact layouts present the prompt anchored.
    val anchored =
        currentPaneLayout() != PaneLayout.Compact
    AiConsentSurface(
        policyUrl = policyUrl,
        useDialog = anchored,
        onAllow = { onIntent(SettingsIntent.AllowAiAssistant) },
        onDecline = { onIntent(SettingsIntent.DeclineAiAssistant) },
        onDismiss = dismiss,
        saving = when (ai.saving) {
            // ACCEPTED maps to Allow and DECLINED to Decline; null or any other value maps to
            // None, so the surface knows which decision, if any, is in flight.
            PrivacyConsentDecision.ACCEPTED ->
                AiConsentSaving.Allow
            PrivacyConsentDecision.DECLINED ->
                AiConsentSaving.Decline
            else -> AiConsentSaving.None
        },
        saveFailed = ai.decisionFailed,
        policyChanged = ai.policyChanged,
    )
}
