/*
 * Kinds of package, matching the duration fields that OfferingData keeps separately.
 */
package com.dratebex.telleny.feature.subscription.billing.models

enum class PackageType {
    UNKNOWN,
    CUSTOM,
    LIFETIME,
    ANNUAL,
    SIX_MONTH,
    THREE_MONTH,
    TWO_MONTH,
    MONTHLY,
    WEEKLY
}
