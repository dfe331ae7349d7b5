/*
 * Fetches story dashboard data over HTTP, with each method sending a GET built from the story id
 * plus a node or edge id. The methods share only the injected client and keep no state, so they
 * can be called in any order.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryEdgeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeUsageResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/**
 * Ktor implementation of [DashboardApiService].
 */
class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    /**
     * body() decodes the reply into the declared return type.
     */
    override suspend fun getNodeHistory(storyId: String, nodeId: String): StoryNodeHistoryResponseDTO {
        return client.get("dashboard/story/$storyId/nodes/$nodeId/history").body()
    }

    /**
     * Same node path as history, ending in usage instead.
     */
    override suspend fun getNodeUsage(storyId: String, nodeId: String): StoryNodeUsageResponseDTO {
        return client.get("dashboard/story/$storyId/nodes/$nodeId/usage").body()
    }

    /**
     * The edges segment makes edgeId select an edge, not a node.
     */
    override suspend fun getEdgeHistory(storyId: String, edgeId: String): StoryEdgeHistoryResponseDTO {
        return client.get("dashboard/story/$storyId/edges/$edgeId/history").body()
    }

}
