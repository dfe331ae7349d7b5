/*
 * Sends create and update requests for story entities through the injected HttpClient, and both
 * decode the reply into the same mutation response type. The paths are relative, so the client's
 * setup must supply the base URL and body serialization.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Ktor-backed calls that create and update story entities on the dashboard API.
class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    override suspend fun createStoryEntity(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityCreateRequestDTO
    ): DashboardStoryEntityMutationResponseDTO {
        // Creation posts to the collection for the entity type, because there is no entity id yet.
        val response = client.post("dashboard/story/$storyId/entities/$entityType") {
            setBody(request)
        }
        return response.body()
    }

    override suspend fun updateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
        request: DashboardStoryEntityUpdateRequestDTO
    ): DashboardStoryEntityMutationResponseDTO {
        // An update uses PATCH on the creation path with the entity id appended.
        val response = client.patch("dashboard/story/$storyId/entities/$entityType/$entityId") {
            setBody(request)
        }
        return response.body()
    }
}
