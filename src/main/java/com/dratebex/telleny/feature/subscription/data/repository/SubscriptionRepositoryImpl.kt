/*
 * Adapts the subscription API service to the SubscriptionRepository interface: each method makes
 * one service call inside responseToResult and returns a Result holding either data or a
 * DataError.Remote. Some methods reshape the success value first. No state is kept between calls,
 * so they can run in any order.
 */
package com.dratebex.telleny.feature.subscription.data.repository

import com.dratebex.telleny.contracts.subscription.RewardGrantRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.subscription.data.service.SubscriptionApiService
import com.dratebex.telleny.feature.subscription.domain.repository.SubscriptionRepository

class SubscriptionRepositoryImpl(
    private val apiService: SubscriptionApiService,
) : SubscriptionRepository {

    override suspend fun getCurrentSnapshot(): Result<SubscriptionSnapshot, DataError.Remote> {
        return responseToResult { apiService.getCurrentSnapshot() }
    }

    override suspend fun awaitSnapshotChange(
        sinceRevision: String
    ): Result<SubscriptionSnapshot, DataError.Remote> {
        // sinceRevision goes to the service unchanged, and the snapshot it returns is passed
        // straight through.
        return responseToResult { apiService.awaitSnapshotChange(sinceRevision) }
    }

    override suspend fun getTestingEligibility(): Result<Boolean, DataError.Remote> {
        // Only the enabled flag of the eligibility response reaches callers. A failure is rebuilt
        // with the same error so that its type becomes Result<Boolean, ...>.
        return when (val result = responseToResult { apiService.getTestingEligibility() }) {
            is Result.OnFailure -> Result.OnFailure(result.error)
            is Result.OnSuccess -> Result.OnSuccess(result.data.enabled)
        }
    }

    override suspend fun refillTesting(units: Long, reason: String): Result<Unit, DataError.Remote> {
        // Units and reason are packed into a RewardGrantRequest. asEmptyDataResult drops the
        // success payload, leaving a Result whose data is Unit.
        return responseToResult {
            apiService.refillTesting(
                RewardGrantRequest(
                    units = units,
                    reason = reason,
                )
            )
        }.asEmptyDataResult()
    }

    override suspend fun claimRewardedAd(
        provider: String,
        providerClaimId: String,
        countryCode: String?,
        metadata: Map<String, String>,
    ): Result<RewardedAdClaimResponse, DataError.Remote> {
        // A null countryCode and the metadata map are placed into the claim request as given.
        return responseToResult {
            apiService.claimRewardedAd(
                RewardedAdClaimRequest(
                    provider = provider,
                    providerClaimId = providerClaimId,
                    countryCode = countryCode,
                    metadata = metadata,
                )
            )
        }
    }
}
