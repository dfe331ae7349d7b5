/*
 * Fetches story dashboard data through Ktor's HttpClient, implementing DashboardApiService with
 * two GET requests whose responses are read into the story graph and node connections DTOs. Paths
 * are relative, so they resolve against whatever base URL the client is set up with. Each optional
 * argument becomes a query parameter only when it is non-null.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    override suspend fun getStoryGraph(
        storyId: String,
        types: String?,
        categories: String?,
        continuity: String?,
        focus: String?,
        depth: Int?,
        includeSecrets: Boolean?
    ): StoryGraphResponseDTO {
        // body() deserializes into the declared return type, so the client needs a content
        // converter for these DTOs.
        return client.get("dashboard/story/$storyId/graph") {
            // A null filter sends no parameter at all rather than an empty value; for example
            // depth = 2 with everything else null yields only ?depth=2.
            types?.let { parameter("types", it) }
            categories?.let { parameter("categories", it) }
            continuity?.let { parameter("continuity", it) }
            focus?.let { parameter("focus", it) }
            depth?.let { parameter("depth", it) }
            includeSecrets?.let { parameter("includeSecrets", it) }
        }.body()
    }

    override suspend fun getNodeConnections(
        storyId: String,
        nodeId: String,
        includeSecrets: Boolean?
    ): StoryNodeConnectionsResponseDTO {
        // includeSecrets is the only optional argument here, and it is left out of the query when
        // null.
        return client.get("dashboard/story/$storyId/nodes/$nodeId/connections") {
            includeSecrets?.let { parameter("includeSecrets", it) }
        }.body()
    }
}
