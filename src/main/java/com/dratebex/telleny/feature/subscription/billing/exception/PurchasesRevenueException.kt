/*
 * Turns a PurchasesRevenueError into a throwable exception. The code, detail and message are
 * getters that read the wrapped error on each access, so they always match it.
 */
package com.dratebex.telleny.feature.subscription.billing.exception

/**
 * This class is open so subclasses can add failure data.
 */
open class PurchasesRevenueException(val error: PurchasesRevenueError) : Exception() {

    /**
     * Error code of the failure
     */
    val code: PurchasesRevenueErrorCode get() = error.code

    /**
     * Detailed error message.
     */
    val underlyingErrorMessage: String? get() = error.underlyingErrorMessage

    /**
     * Error message for a given [code].
     */
    override val message: String get() = error.message
}
