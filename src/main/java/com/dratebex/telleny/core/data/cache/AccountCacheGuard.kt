package com.dratebex.telleny.core.data.cache

/**
 * Keeps the local caches bound to a single account and cache schema version, wiping them when
 * either one changes.
 */
interface AccountCacheGuard {

    /**
     * Reconciles the cache against [accountId]. Lock-protected; the cache is only wiped when the
     * bound account id or the stored schema version differs from the current one.
     *
     * @param accountId The authenticated account id (`null` for logged-out state).
     */
    suspend fun reconcile(accountId: String?)
}
