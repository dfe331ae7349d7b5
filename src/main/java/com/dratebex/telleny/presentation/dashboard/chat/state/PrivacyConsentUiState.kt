/*
 * Derives what the chat screen shows about AI data-sharing consent from a few constructor fields.
 * Every derived value is a getter, so a copy with changed fields recomputes them. Sharing, notices
 * and the sheet all turn on whether the status state is ACCEPTED, and the sheet and continue
 * action also need a known policy.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.core.presentation.UiText

/**
 * Immutable consent state for the chat surface. Only
 * [PrivacyConsentState.ACCEPTED] permits AI data sharing; every other state,
 * including an unknown one, keeps it blocked.
 *
 * [decisionFailed] and [policyChanged] are two independent flags rather than
 * one enum.
 */
data class PrivacyConsentUiState(
    /** Latest policy/consent descriptor; null while unknown. */
    val status: PrivacyConsentStatusResponse? = null,
    /** True while the consent state is still being checked. */
    val isLoading: Boolean = true,
    /** Non-null only while a decision is being saved. */
    val savingDecision: PrivacyConsentDecision? = null,
    /** Message describing a failed consent action. */
    val error: UiText? = null,
    /** Whether the consent sheet has been requested. */
    val sheetVisible: Boolean = false,
    /** Set after a decision submission fails. */
    val decisionFailed: Boolean = false,
    /** Set when the policy changed before the decision could be recorded. */
    val policyChanged: Boolean = false,
) {
    val isSaving: Boolean get() = savingDecision != null
    /** Fail-closed predicate; an unknown consent state counts as blocked. */
    val permitsAiDataSharing: Boolean get() = status?.state == PrivacyConsentState.ACCEPTED
    /**
     * This is the exact negation of permitsAiDataSharing, so a null status also requires a
     * decision.
     */
    val requiresDecision: Boolean get() = status?.state != PrivacyConsentState.ACCEPTED
    /**
     * An error only matters while no status is loaded; once a status exists, its state alone picks
     * the kind, so OUTDATED maps to Updated even if error is set.
     */
    val noticeKind: PrivacyNoticeKind
        get() = when {
            error != null && status == null -> PrivacyNoticeKind.Unavailable
            // A null status with no error, such as during the first check, shows no notice.
            status == null -> PrivacyNoticeKind.Silent
            else -> when (status.state) {
                PrivacyConsentState.ACCEPTED -> PrivacyNoticeKind.Silent
                PrivacyConsentState.REQUIRED -> PrivacyNoticeKind.Required
                PrivacyConsentState.OUTDATED -> PrivacyNoticeKind.Updated
                PrivacyConsentState.WITHDRAWN, PrivacyConsentState.DECLINED -> PrivacyNoticeKind.Off
            }
        }
    val showsNotice: Boolean get() = noticeKind != PrivacyNoticeKind.Silent
    /** True once a policy is known and no decision is being saved. */
    val canContinue: Boolean get() = status?.policy != null && !isSaving
    /**
     * The sheet needs to be requested, a policy to be known and sharing to be unaccepted, so
     * accepting hides it even while sheetVisible stays true.
     */
    val showsSheet: Boolean get() = sheetVisible && status?.policy != null && !permitsAiDataSharing
}
