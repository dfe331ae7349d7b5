/*
 * Pairs the id of the product being replaced with a replacement mode.
 */
package com.dratebex.telleny.feature.subscription.billing

data class SubscriptionReplacement(
    val oldProductId: String,
    val mode: SubscriptionReplacementMode,
) {
    /**
     * "a:b" gives "a"; an id with no colon is returned whole.
     */
    val storeSubscriptionId: String get() = oldProductId.substringBefore(':')
}
