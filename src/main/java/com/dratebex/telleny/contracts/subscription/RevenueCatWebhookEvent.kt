/*
 * Serializable event of a RevenueCat webhook body, identified by its id and type.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
data class RevenueCatWebhookEvent(
    val id: String,
    val type: String,
)
