/*
 * Implements DashboardApiService with three GET requests on one shared HttpClient, each decoding
 * its response body into a DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod

// Fetches the dashboard library, the latest activity and a story hub over the Ktor HTTP client.
class KtorDashboardApiService(private val client: HttpClient) : DashboardApiService {

    override suspend fun getLibrary(): DashboardLibraryResponseDTO {
        // body() takes its target type from the declared return type, so changing that type
        // changes how the response is decoded.
        return client.request("dashboard/library") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO {
        return client.request("dashboard/latest-work") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO {
        // storyId is inserted into the path exactly as given.
        return client.request("dashboard/story/$storyId/hub") {
            method = HttpMethod.Get
        }.body()
    }
}
