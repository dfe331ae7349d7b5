/*
 * Reads a story's chronology and patches its metadata through dashboard endpoints, decoding each
 * response body into the matching contract DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateResponseDTO
import com.dratebex.telleny.contracts.world.StoryChronologyResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url

// Calls the dashboard endpoints over Ktor.
class KtorDashboardApiService(private val client: HttpClient): DashboardApiService {

    /**
     * Issues a GET on a relative story path; the continuity query parameter is sent only when
     * non-null, so a null continuity omits it entirely.
     */
    override suspend fun getChronology(storyId: String, continuity: String?): StoryChronologyResponseDTO =
        client.get { url("dashboard/story/$storyId/chronology"); continuity?.let { parameter("continuity", it) } }.body()

    /**
     * Sends a PATCH whose body is the request DTO as given.
     */
    override suspend fun updateStoryMetadata(storyId: String, request: DashboardStoryUpdateRequestDTO): DashboardStoryUpdateResponseDTO =
        client.patch { url("dashboard/story/$storyId"); setBody(request) }.body()
}
