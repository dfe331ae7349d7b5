/*
 * Renders the community library's consent gate from one shared PrivacyGateState:
 * LibraryLockedState fills the locked panel, and LibraryConsentPrompt lays the consent sheet over
 * it. Neither function changes state; every action goes to the caller's lambdas, so the caller
 * must update the PrivacyGateState before the UI moves on. The panel picks between a load-error
 * and a locked message, while the prompt maps the saving decision, decision failure and
 * policy-change flags onto AiConsentSurface.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_consent_load_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_consent_locked
import com.dratebex.telleny.clientcommunity.generated.resources.community_consent_review
import com.dratebex.telleny.clientcommunity.generated.resources.community_retry
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.feature.privacy.data.PrivacyGateState
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSaving
import com.dratebex.telleny.systemdesign.component.consent.AiConsentSurface
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The whole content follows from status and loadFailed. loadFailed true shows the error text and
 * Retry, even when a status is present. A loaded status with loadFailed false shows the locked
 * text and Review. With neither, the column stays empty but keeps its padding.
 */
@Composable
internal fun LibraryLockedState(
    consent: PrivacyGateState,
    onReview: () -> Unit,
    onRetry: () -> Unit,
) {
    // The test tag sits on the column even while it is empty, so tests can find the locked state
    // before the status loads.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xxxl)
            .testTag(LibraryConsentTags.LOCKED),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md + 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Stays empty until the consent status has loaded or failed to load.
        if (consent.status != null || consent.loadFailed) {
            Icon(
                imageVector = LibraryMark.book,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Theme.colors.dim,
            )
            // The width is capped at 420 dp, so long messages wrap into a centred block.
            Text(
                text = stringResource(
                    if (consent.loadFailed) {
                        Res.string.community_consent_load_error
                    } else {
                        Res.string.community_consent_locked
                    },
                ),
                modifier = Modifier.widthIn(max = 420.dp),
                color = Theme.colors.muted,
                textAlign = TextAlign.Center,
                style = Theme.text.displayN,
            )
            // A failed load offers a retry; otherwise the consent review can be opened.
            if (consent.loadFailed) {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_retry),
                    onClick = onRetry,
                    modifier = Modifier.testTag(LibraryConsentTags.RETRY),
                    size = EditorialButtonSize.Md,
                    leadingIcon = ChromeIcons.refresh,
                )
            } else {
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_consent_review),
                    onClick = onReview,
                    modifier = Modifier.testTag(LibraryConsentTags.REVIEW),
                    size = EditorialButtonSize.Md,
                    leadingIcon = LibraryMark.synopsis,
                )
            }
        }
    }
}

/**
 * Only turns state into AiConsentSurface parameters; accepting or declining reaches the store
 * through the caller's onAccept and onDecline.
 */
@Composable
internal fun LibraryConsentPrompt(
    snapshot: PrivacyGateState,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Nothing is drawn unless the sheet is visible and the loaded status has a policy. A status
    // with a null policy keeps the prompt hidden even when sheetVisible is true.
    if (!snapshot.sheetVisible) return
    val status = snapshot.status ?: return
    val policy = status.policy ?: return
    val language = Locale.current.toLanguageTag()
    // This runs only after every early return has passed, so the back handler is set up only while
    // the prompt is composed.
    PlatformBackHandler(true, onDismiss)
    // The policy link is built from the policy and the current language tag, such as en-US. Every
    // pane layout except Compact shows it as a dialog.
    AiConsentSurface(
        policyUrl = PrivacyConsentStore.consentPolicyUrl(policy, language),
        useDialog = currentPaneLayout() != PaneLayout.Compact,
        onAllow = onAccept,
        onDecline = onDecline,
        onDismiss = onDismiss,
        saving = when (snapshot.saving) {
            // A save in progress tells the surface which button is busy; any other saving value
            // maps to None.
            PrivacyConsentDecision.ACCEPTED -> AiConsentSaving.Allow
            PrivacyConsentDecision.DECLINED -> AiConsentSaving.Decline
            else -> AiConsentSaving.None
        },
        saveFailed = snapshot.decisionFailed,
        policyChanged = snapshot.policyChanged,
    )
}
