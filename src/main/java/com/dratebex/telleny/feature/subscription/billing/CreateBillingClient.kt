/*
 * Always returns the desktop client; the config argument is not used.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.feature.subscription.billing.config.BillingConfig

fun createBillingClient(
    config: BillingConfig
): BillingClient {
    return DesktopRevenueCatBillingClient()
}
