/*
 * Serializable enum with a single value, OK, for subscription action results.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionActionStatus {
  OK,
}
