/*
 * Declares the suspending remote calls behind subscriptions: reading the current snapshot, waiting
 * for a snapshot newer than a given revision, checking testing eligibility, refilling testing
 * credit and claiming a rewarded-ad reward, each returning its contract response type.
 */
package com.dratebex.telleny.feature.subscription.data.service

import com.dratebex.telleny.contracts.subscription.RewardGrantRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionActionResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.contracts.subscription.TestingEligibilityResponse

interface SubscriptionApiService {
    suspend fun getCurrentSnapshot(): SubscriptionSnapshot
    suspend fun awaitSnapshotChange(sinceRevision: String): SubscriptionSnapshot

    suspend fun getTestingEligibility(): TestingEligibilityResponse
    suspend fun refillTesting(request: RewardGrantRequest): SubscriptionActionResponse

    suspend fun claimRewardedAd(request: RewardedAdClaimRequest): RewardedAdClaimResponse
}
