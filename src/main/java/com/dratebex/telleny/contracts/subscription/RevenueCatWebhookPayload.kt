/*
 * Serializable webhook body that wraps one event and exposes that event's id and type directly.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RevenueCatWebhookPayload(
    @SerialName("api_version")
    val apiVersion: String = "1.0",
    val event: RevenueCatWebhookEvent,
) {
    /**
     * These getters have no backing field, so they are not serialized.
     */
    val eventId: String get() = event.id
    val eventType: String get() = event.type
}
