package com.dratebex.telleny.platform

/**
 * What [StoreSubscriptionsOpener.open] actually did.
 */
enum class StoreManagementOutcome {
    /** The in-app manage sheet was presented and has now closed. */
    SHEET_CLOSED,

    /** The store's own subscription-management page was opened. */
    STORE_PAGE_OPENED,

    /**
     * Another management surface is already on screen. Nothing opened.
     */
    ALREADY_OPEN,
}
