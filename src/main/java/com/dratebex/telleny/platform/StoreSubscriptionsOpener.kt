package com.dratebex.telleny.platform

/**
 * Opens the store's own subscription-management surface.
 *
 * A platform without support provides no opener, so callers get a null to
 * branch on rather than a crash.
 */
interface StoreSubscriptionsOpener {
    /**
     * Opens the in-app management sheet when it can be presented, otherwise
     * the store's page. The returned [StoreManagementOutcome] is how a caller
     * learns which thing actually happened.
     */
    suspend fun open(): StoreManagementOutcome
}
