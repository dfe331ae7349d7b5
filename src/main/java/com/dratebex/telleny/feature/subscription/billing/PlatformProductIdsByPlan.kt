package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore

// Not configured on this platform.
val platformSubscriptionManagementUrl: String? = null

/**
 * The billing store this build ships on; null on this platform.
 */
val platformBillingStore: SubscriptionBillingStore? = null
