/*
 * Serializable response holding just the status of a subscription action.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionActionResponse(
    val status: SubscriptionActionStatus,
)
