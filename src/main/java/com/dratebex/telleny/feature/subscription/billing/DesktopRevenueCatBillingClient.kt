/*
 * Implements the billing contract for a platform without store billing. supported is false, and
 * every operation returns a failed Result with UnsupportedPlatform at once. It keeps no state and
 * has no side effects, so no call depends on configure having run first.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.domain.error_handler.BillingError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.subscription.billing.models.Offer

class DesktopRevenueCatBillingClient : BillingClient {

    /**
     * Checking this first lets callers skip calls that can only fail.
     */
    override val supported: Boolean = false

    override suspend fun configure(
        appUserId: String?
    ): Result<Unit, BillingError> {
        // Fails even when appUserId is null; the argument is ignored, as productId and appUserId
        // are in the methods below.
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun getOfferings(): Result<List<Offer>, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun purchase(productId: String): Result<Unit, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun restorePurchases(): Result<Unit, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun logIn(appUserId: String): Result<Unit, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun logOut(): Result<Unit, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)
    }

    override suspend fun syncPurchases(): Result<Unit, BillingError> {
        return Result.OnFailure(BillingError.UnsupportedPlatform)

    }
}
