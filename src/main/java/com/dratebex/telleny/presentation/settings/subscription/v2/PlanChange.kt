package com.dratebex.telleny.presentation.settings.subscription.v2

/**
 * What buying a period would do to what the account already holds.
 */
enum class PlanChange {
    /** No active grant — this is the first subscription. */
    SUBSCRIBE,

    /** Moving to a higher tier. */
    UPGRADE,

    /** Moving to a lower tier. */
    DOWNGRADE,

    /** The same tier billed weekly. */
    SWITCH_TO_WEEKLY,

    /** The same tier billed monthly. */
    SWITCH_TO_MONTHLY,

    /** Ending paid service altogether. Never offered as a purchase. */
    CANCEL_TO_FREE,

    /** This is what the account has now. */
    CURRENT,

    /** This change is already booked and takes effect later. */
    SCHEDULED,
}
