/*
 * Sends story-edge create and update requests to the dashboard through the injected Ktor
 * HttpClient, and decodes each response body into a StoryEdgeDTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorDashboardApiService (private val client: HttpClient) : DashboardApiService {
    override suspend fun createEdge(storyId: String, request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO {
        // Create posts the upsert body to the story's edge collection, so the server decides the
        // new edge's identity.
        return client.post("dashboard/story/$storyId/edges") {
            setBody(request)
        }.body()
    }

    override suspend fun updateEdge(storyId: String, edgeId: String, request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO {
        // Update reuses the same upsert body type but patches the single edge named by edgeId.
        return client.patch("dashboard/story/$storyId/edges/$edgeId") {
            setBody(request)
        }.body()
    }
}
