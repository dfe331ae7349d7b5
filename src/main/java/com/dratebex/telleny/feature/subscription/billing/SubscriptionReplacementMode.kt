/*
 * Lists the two ways SubscriptionReplacementPolicy may switch an existing subscription.
 */
package com.dratebex.telleny.feature.subscription.billing

enum class SubscriptionReplacementMode {

    CHARGE_FULL_PRICE,

    DEFERRED,
}
