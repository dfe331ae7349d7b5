/*
 * Serializable enum of billing sources; the catalog uses only APP_STORE and PLAY_STORE.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionBillingStore {
  NONE,
  APP_STORE,
  PLAY_STORE,
  ADMIN,
}
