/*
 * Serializable quota bucket kinds; kotlinx encodes each as its constant name.
 */
package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

@Serializable
enum class QuotaBucketKind {
    WEEKLY,
    BURST_WINDOW,
    MONTHLY_30D,
}
