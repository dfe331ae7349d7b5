/*
 * Adds a userCancelled flag to a billing exception and hands the error unchanged to the parent.
 */
package com.dratebex.telleny.feature.subscription.billing.exception

class PurchasesTransactionException(
    purchasesError: PurchasesRevenueError,
    val userCancelled: Boolean,
) : PurchasesRevenueException(purchasesError)
