/*
 * Serializable enum; kotlinx encodes each constant by its name, so renaming one changes the
 * encoded form.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class CommentBlockedReason {
    OWN_WORK, BLOCKED, AGE_UNKNOWN, NOT_ADULT,
    EMAIL_UNVERIFIED, USERNAME_UNCONFIRMED, RATE_LIMITED, SUSPENDED,
}
