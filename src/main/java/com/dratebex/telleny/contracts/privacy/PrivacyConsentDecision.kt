/*
 * Serializable set of decisions a user can submit about privacy consent.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
enum class PrivacyConsentDecision {
    ACCEPTED,
    WITHDRAWN,
    DECLINED,
}
