/*
 * Serializable consent states: the decision values plus REQUIRED and OUTDATED.
 */
package com.dratebex.telleny.contracts.privacy

import kotlinx.serialization.Serializable

@Serializable
enum class PrivacyConsentState {
    REQUIRED,
    ACCEPTED,
    WITHDRAWN,
    OUTDATED,
    DECLINED,
}
