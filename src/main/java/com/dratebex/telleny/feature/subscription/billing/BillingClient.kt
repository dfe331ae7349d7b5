/*
 * Declares the store-neutral billing contract: every call suspends and reports failure as a
 * BillingError inside Result instead of throwing, so callers branch on the result.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.domain.error_handler.BillingError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.subscription.billing.models.Offer

interface BillingClient {

    /**
     * Reports whether this platform's client can bill at all; the desktop client sets it to false.
     */
    val supported: Boolean

    suspend fun configure(appUserId: String?): Result<Unit, BillingError>

    suspend fun getOfferings(): Result<List<Offer>, BillingError>

    suspend fun purchase(productId: String): Result<Unit, BillingError>

    suspend fun restorePurchases(): Result<Unit, BillingError>

    suspend fun logIn(appUserId: String): Result<Unit, BillingError>

    suspend fun logOut(): Result<Unit, BillingError>

    suspend fun syncPurchases(): Result<Unit, BillingError>
}
