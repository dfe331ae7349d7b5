/*
 * Defines the domain-side subscription operations, each returning a Result that holds either the
 * value or a remote DataError. Waiting for a snapshot change has a default body, so an
 * implementation only needs to override it when it can actually wait.
 */
package com.dratebex.telleny.feature.subscription.domain.repository

import com.dratebex.telleny.contracts.subscription.RewardedAdClaimResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface SubscriptionRepository {
    suspend fun getCurrentSnapshot(): Result<SubscriptionSnapshot, DataError.Remote>

    // Falls back to a plain snapshot fetch unless an implementation supports waiting for changes.
    suspend fun awaitSnapshotChange(sinceRevision: String): Result<SubscriptionSnapshot, DataError.Remote> {
        return getCurrentSnapshot()
    }

    /**
     * Eligibility is reduced to a plain Boolean at this layer.
     */
    suspend fun getTestingEligibility(): Result<Boolean, DataError.Remote>
    /**
     * Success carries no value; callers learn the new balance from a later snapshot read.
     */
    suspend fun refillTesting(units: Long, reason: String): Result<Unit, DataError.Remote>

    suspend fun claimRewardedAd(
        provider: String,
        providerClaimId: String,
        countryCode: String?,
        metadata: Map<String, String>
    ): Result<RewardedAdClaimResponse, DataError.Remote>
}
