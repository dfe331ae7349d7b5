/*
 * Implements DashboardApiService over an injected Ktor HttpClient, building relative paths from
 * the story id and decoding each response body into the contract DTO named by the method's return
 * type.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionResponseDTO
import com.dratebex.telleny.contracts.world.WorldDeletionReportDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Calls the dashboard HTTP API with Ktor: deletes a story edge and approves or
// rejects a story proposal.
class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    /**
     * The path has no host, so it resolves against the base URL set on the injected client.
     */
    override suspend fun deleteEdge(storyId: String, edgeId: String): WorldDeletionReportDTO =
        client.delete("dashboard/story/$storyId/edges/$edgeId").body()

    override suspend fun decideProposal(
        storyId: String,
        request: StoryProposalDecisionRequestDTO,
        approve: Boolean
    ): StoryProposalDecisionResponseDTO {
        // Both decisions send the same request DTO; only the last path segment differs, e.g.
        // approve=false posts to proposals/reject.
        val action = if (approve) "approve" else "reject"
        return client.post("dashboard/story/$storyId/proposals/$action") {
            // Turning the DTO into a request body relies on the serializer configured on the
            // injected client.
            setBody(request)
        }.body()
    }
}
