/*
 * Holds the immutable UI state of the privacy gate: the last known consent status, plus flags for
 * loading, read and save failures, the open sheet and an in-flight decision. Access counts as
 * granted only when the status state is ACCEPTED. With a null status the gate is neither granted
 * nor locked.
 */
package com.dratebex.telleny.feature.privacy.data

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse

data class PrivacyGateState(
    val status: PrivacyConsentStatusResponse? = null,
    val isLoading: Boolean = false,
    /** True when the status read failed. Consent is never granted by default. */
    val loadFailed: Boolean = false,
    /** The acceptance sheet is open. */
    val sheetVisible: Boolean = false,
    /** The decision currently being saved, if any. */
    val saving: PrivacyConsentDecision? = null,
    /** The last decision request failed. */
    val decisionFailed: Boolean = false,
    /** The effective policy version changed since acceptance. */
    val policyChanged: Boolean = false,
) {
    /**
     * A null status yields false, so nothing is granted until a status with state ACCEPTED has
     * been stored.
     */
    val isGranted: Boolean get() = status?.state == PrivacyConsentState.ACCEPTED

    /** A status is known and it is not an acceptance. */
    val isLocked: Boolean get() = status != null && !isGranted
}
