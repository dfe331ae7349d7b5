package com.dratebex.telleny.presentation.settings.subscription.v2

/**
 * The cheaper period, in one of two senses.
 */
enum class PeriodValue {
    /** Cheaper first payment. */
    LOWER_FIRST_PAYMENT,

    /** Cheaper ongoing cost. */
    LOWER_ONGOING_COST,
}
