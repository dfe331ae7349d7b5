/*
 * Calls the subscription backend through a Ktor HttpClient, using relative paths and decoding each
 * reply with body() into the matching contract type. Reads fetch the current snapshot or testing
 * eligibility, and writes post a request object and return the server's response.
 */
package com.dratebex.telleny.feature.subscription.data.service

import com.dratebex.telleny.contracts.subscription.RewardGrantRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimRequest
import com.dratebex.telleny.contracts.subscription.RewardedAdClaimResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionActionResponse
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.contracts.subscription.TestingEligibilityResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorSubscriptionApiService(
    private val client: HttpClient,
) : SubscriptionApiService {
    override suspend fun getCurrentSnapshot(): SubscriptionSnapshot = client.get("me").body()

    /**
     * Same "me" endpoint as getCurrentSnapshot, but it sends sinceRevision as waitForChange and a
     * fixed waitSeconds of 25, so the reply is still a SubscriptionSnapshot.
     */
    override suspend fun awaitSnapshotChange(sinceRevision: String): SubscriptionSnapshot =
        client.get("me") {
            url {
                parameters.append("waitForChange", sinceRevision)
                parameters.append("waitSeconds", "25")
            }
        }.body()

    override suspend fun getTestingEligibility(): TestingEligibilityResponse =
        client.get("testing/eligibility").body()

    override suspend fun refillTesting(request: RewardGrantRequest): SubscriptionActionResponse =
        client.post("testing/refill") {
            // setBody serializes the request object through the client's configured content
            // negotiation.
            setBody(request)
        }.body()

    override suspend fun claimRewardedAd(request: RewardedAdClaimRequest): RewardedAdClaimResponse =
        client.post("rewarded-ads/claim") {
            setBody(request)
        }.body()
}
