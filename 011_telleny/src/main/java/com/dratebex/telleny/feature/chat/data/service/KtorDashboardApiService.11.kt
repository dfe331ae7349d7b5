/*
 * Implements the dashboard service by sending GET requests through the injected Ktor client and
 * reading each response body into the matching contract DTO. Both paths are relative and put the
 * story and entity ids into the path, so they resolve against the base the client is configured
 * with.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Ktor-backed [DashboardApiService] that calls the dashboard HTTP endpoints.
 */
class KtorDashboardApiService(private val client: HttpClient) : DashboardApiService {

    /** Fetches dashboard details for an entity in a story. */
    override suspend fun getStoryEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityDetailResponseDTO =
        client.get("dashboard/story/$storyId/entities/$entityType/$entityId").body()

    /** Fetches entity reference options for a story, filtered by the given types. */
    override suspend fun getStoryEntityReferenceOptions(
        storyId: String,
        types: String
    ): DashboardEntityOptionsResponseDTO =
        client.get("dashboard/story/$storyId/entity-options") {
            // The whole types string becomes one query value as given, so a caller wanting several
            // types must combine them into that one string first.
            parameter("types", types)
        }.body()
}
