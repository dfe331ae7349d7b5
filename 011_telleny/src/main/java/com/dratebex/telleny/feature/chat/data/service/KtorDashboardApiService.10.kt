/*
 * Fetches a story's dashboard settings and a filtered, paged list of its entities over HTTP,
 * decoding each JSON reply into a contract DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

/**
 * Covers the story settings and story entity lookups, which call the
 * dashboard HTTP endpoints through the client.
 */
class KtorDashboardApiService(
    private val client: HttpClient,
) : DashboardApiService {
    /**
     * The storyId is placed into the path as given, and body() decodes the reply into the declared
     * return type.
     */
    override suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO =
        client.get("dashboard/story/$storyId/settings").body()

    /**
     * The entityType becomes a path segment, and the four optional arguments become query
     * parameters.
     */
    override suspend fun getStoryEntities(
        storyId: String,
        entityType: String,
        query: String?,
        sort: String?,
        page: Int?,
        pageSize: Int?,
    ): DashboardStoryEntityListResponseDTO =
        client.get("dashboard/story/$storyId/entities/$entityType") {
            // Ktor's parameter() skips null values, so an omitted argument sends no key at all.
            parameter("q", query)
            parameter("sort", sort)
            parameter("page", page)
            parameter("pageSize", pageSize)
        }.body()
}
