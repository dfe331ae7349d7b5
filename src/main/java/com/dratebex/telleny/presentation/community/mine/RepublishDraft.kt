/*
 * Immutable republish-flow state for one publication, where each confirmation change produces a
 * new copy.
 */
package com.dratebex.telleny.presentation.community.mine

import com.dratebex.telleny.contracts.publishing.MyPublicationDTO

/**
 * Local state of the republish flow: the rights, safety and terms
 * confirmations, and the idempotency key for the request.
 */
data class RepublishDraft(
    val item: MyPublicationDTO,
    val rightsAsserted: Boolean = false,
    val safetyPermitted: Boolean = false,
    val termsAccepted: Boolean = false,
    val idempotencyKey: String,
) {
    /**
     * Stays false until all three flags are set; the idempotency key has no effect on it.
     */
    val canSubmit: Boolean get() = rightsAsserted && safetyPermitted && termsAccepted
}
