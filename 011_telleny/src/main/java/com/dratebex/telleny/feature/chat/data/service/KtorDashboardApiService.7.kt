/*
 * Calls two dashboard endpoints through a Ktor HttpClient: one reads the story graph as seen from
 * an anchor, the other merges nodes into a kept node. The paths are relative, so the base URL and
 * the JSON conversion for the DTOs must come from how the client is configured.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse

class KtorDashboardApiService(private val client: HttpClient) : DashboardApiService {

    override suspend fun getWorldAt(
        storyId: String,
        anchorKind: String,
        anchorId: String,
        continuity: String?
    ): StoryGraphResponseDTO {
        val response: HttpResponse = client.get {
            url("dashboard/story/$storyId/world-at")
            parameter("anchorKind", anchorKind)
            parameter("anchorId", anchorId)
            // A null continuity leaves the query parameter out entirely, rather than sending it
            // empty.
            if (continuity != null) {
                parameter("continuity", continuity)
            }
        }
        return response.body()
    }

    override suspend fun mergeNodes(
        storyId: String,
        keepNodeId: String,
        request: StoryNodeMergeRequestDTO
    ): StoryNodeMergeResponseDTO {
        val response: HttpResponse = client.post {
            // The story and the kept node go in the path, and the request DTO is sent as the body.
            url("dashboard/story/$storyId/nodes/$keepNodeId/merge")
            setBody(request)
        }
        return response.body()
    }
}
