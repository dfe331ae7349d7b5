/*
 * Period units from DAY up to YEAR, plus a separate UNKNOWN case.
 */
package com.dratebex.telleny.feature.subscription.billing.models

enum class TimeUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    UNKNOWN,
}
