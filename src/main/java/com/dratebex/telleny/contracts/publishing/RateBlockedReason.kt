/*
 * Lists serializable causes that block a rating; constants encode by name, so renaming one changes
 * the wire value.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/** Why rating isn't possible right now. */
@Serializable
enum class RateBlockedReason {
    OWN_WORK,
    BLOCKED,
    AGE_UNKNOWN,
    NOT_ADULT,
    EMAIL_UNVERIFIED,
    USERNAME_UNCONFIRMED,
    RATE_LIMITED,
    SUSPENDED,
}
