/*
 * Serializable enum of the billing periods the catalog assigns: weekly or monthly.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionBillingPeriod {
  WEEK,
  MONTH,
}
