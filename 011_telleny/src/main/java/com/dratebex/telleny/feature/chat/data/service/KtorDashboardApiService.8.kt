/*
 * Implements the dashboard API over an injected Ktor HttpClient, sending each call to a
 * story-scoped endpoint and decoding the reply into its DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.RecordStateChangeRequestDTO
import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import com.dratebex.telleny.contracts.world.WorldContradictionsResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {
    
    override suspend fun getContradictions(storyId: String): WorldContradictionsResponseDTO {
        // body() takes its target type from the declared return type, so the reply must decode as
        // WorldContradictionsResponseDTO.
        return client.get("dashboard/story/$storyId/contradictions").body()
    }

    override suspend fun recordStateChange(storyId: String, request: RecordStateChangeRequestDTO): StoryStateChangeDTO {
        return client.post("dashboard/story/$storyId/state-changes") {
            // The injected client's installed serialization encodes the request DTO.
            setBody(request)
        }.body()
    }
}
