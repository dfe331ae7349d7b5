/*
 * The chat's prompt to allow or decline sharing chat data with the AI provider, shown while the
 * consent sheet is requested (from the privacy strip, or after a run was refused for missing
 * consent). Allow and Decline become AcceptPrivacyPolicy / DeclinePrivacyPolicy; Cancel and system
 * back dismiss without a decision. Only an accepted consent lets chat data be shared.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.Composable
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.PrivacyConsentUiState
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSaving
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSurface

@Composable
fun ChatAiConsentPrompt(
    privacy: PrivacyConsentUiState,
    onIntent: (ChatIntent) -> Unit,
) {
    if (!privacy.sheetVisible) return
    val dismiss = { onIntent(ChatIntent.DismissPrivacyConsent) }
    PlatformBackHandler(enabled = true, onBack = dismiss)
    val policyUrl = PrivacyConsentStore.consentPolicyUrl(privacy.status?.policy, LocalAppLocale.current.code)
    AiConsentSurface(
        policyUrl = policyUrl,
        useDialog = currentPaneLayout() != PaneLayout.Compact,
        onAllow = { onIntent(ChatIntent.AcceptPrivacyPolicy) },
        onDecline = { onIntent(ChatIntent.DeclinePrivacyPolicy) },
        onDismiss = dismiss,
        saving = when (privacy.savingDecision) {
            PrivacyConsentDecision.ACCEPTED -> AiConsentSaving.Allow
            PrivacyConsentDecision.DECLINED -> AiConsentSaving.Decline
            else -> AiConsentSaving.None
        },
        saveFailed = privacy.decisionFailed,
        policyChanged = privacy.policyChanged,
    )
}
