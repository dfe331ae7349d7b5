/*
 * Implements the dashboard API contract on a shared Ktor HttpClient: each method sends one request
 * to a relative path built from its IDs and decodes the reply into the declared DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Calls the dashboard story API over Ktor, e.g. to bulk-delete story entities and read an entity's audit record.
class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    override suspend fun bulkDeleteStoryEntities(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityBulkDeleteRequestDTO
    ): DashboardStoryEntityBulkDeleteResponseDTO {
        return client.post("dashboard/story/$storyId/entities/$entityType/bulk-delete") {
            // The DTO goes to the client for serialization; no content type is set in this call.
            setBody(request)
        }.body()
    }

    override suspend fun getStoryEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityAuditResponseDTO {
        // A GET with no body; body() infers its target type from the function's return type.
        return client.get("dashboard/story/$storyId/entities/$entityType/$entityId/audit").body()
    }
}
