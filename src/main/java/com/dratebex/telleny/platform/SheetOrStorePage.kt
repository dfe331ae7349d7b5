/*
 * Opens subscription management by trying the in-app sheet first and falling back to the store
 * page, with a mutex keeping attempts from overlapping.
 */
package com.dratebex.telleny.platform

import kotlinx.coroutines.sync.Mutex

/**
 * Prefers the in-app management sheet; when it is not presented, opens the
 * store's manage-subscriptions page instead.
 *
 * [presentSheet] must report whether it actually presented: `true` means the
 * sheet was shown and has closed, `false` falls back to [openStorePage].
 */
internal class SheetOrStorePage(
    private val presentSheet: suspend () -> Boolean,
    private val openStorePage: () -> Unit,
) : StoreSubscriptionsOpener {

    // A button can be tapped again before the first presentation settles; a
    // second overlapping sheet must never stack on top of an open one.
    private val presenting = Mutex()

    override suspend fun open(): StoreManagementOutcome {
        // tryLock never suspends, so a call made while another is still presenting returns
        // ALREADY_OPEN at once instead of queuing behind it.
        if (!presenting.tryLock()) return StoreManagementOutcome.ALREADY_OPEN
        return try {
            when {
                presentSheet() -> StoreManagementOutcome.SHEET_CLOSED
                else -> {
                    openStorePage()
                    StoreManagementOutcome.STORE_PAGE_OPENED
                }
            }
        } finally {
            // Released in finally so a throwing presentSheet or openStorePage cannot leave the
            // lock held and block every later open.
            presenting.unlock()
        }
    }
}
