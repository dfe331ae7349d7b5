package com.dratebex.telleny.presentation.settings.subscription.v2

/**
 * Why a period cannot be bought from this device.
 */
enum class PeriodUnavailableReason {
    /** The store answer has not arrived yet. */
    LOADING,

    /** This device has no store to buy from. */
    NO_STORE_ON_DEVICE,

    /** This exact product is not available in the store. */
    NOT_IN_STORE,

    /** The account's active grant is billed by the App Store. */
    BILLED_BY_APP_STORE,

    /** The account's active grant is billed by the Play Store. */
    BILLED_BY_PLAY_STORE,

    /** The account's active grant was bought somewhere else. */
    BILLED_ELSEWHERE,

    /** The account holds a manual grant. */
    GRANTED,

    /** The account holds a product whose period is not known. */
    HELD_PRODUCT_UNKNOWN,
}
