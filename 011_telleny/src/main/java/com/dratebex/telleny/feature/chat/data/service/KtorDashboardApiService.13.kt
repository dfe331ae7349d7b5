/*
 * Sends dashboard story-entity mutations over Ktor: DELETE removes an entity, POST duplicates it,
 * and each reply is decoded into the same mutation response type.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post

class KtorDashboardApiService(private val client: HttpClient) : DashboardApiService {
    override suspend fun deleteStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityMutationResponseDTO {
        // The relative path resolves against the client's configured base URL, and body() decodes
        // the reply into the declared return type.
        return client.delete("dashboard/story/$storyId/entities/$entityType/$entityId").body()
    }

    override suspend fun duplicateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityMutationResponseDTO {
        // The POST sends no request body; the entity to copy is identified only by the path.
        return client.post("dashboard/story/$storyId/entities/$entityType/$entityId/duplicate").body()
    }
}
