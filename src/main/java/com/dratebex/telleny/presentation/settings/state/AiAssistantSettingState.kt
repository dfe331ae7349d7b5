/*
 * Holds the AI assistant consent setting's status, load, save and sheet flags, and derives display
 * flags from them.
 */
package com.dratebex.telleny.presentation.settings.state

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse

data class AiAssistantSettingState(
    val available: Boolean = false,
    val status: PrivacyConsentStatusResponse? = null,
    val isLoading: Boolean = false,
    val loadFailed: Boolean = false,
    val saving: PrivacyConsentDecision? = null,
    val sheetVisible: Boolean = false,
    val decisionFailed: Boolean = false,
    val policyChanged: Boolean = false,
) {
    /**
     * Null status counts as off; only ACCEPTED is on.
     */
    val isOn: Boolean
        get() = status?.state == PrivacyConsentState.ACCEPTED

    /**
     * Accepting consent hides the sheet even while sheetVisible stays true.
     */
    val showsSheet: Boolean
        get() = sheetVisible && status?.policy != null && !isOn
}
