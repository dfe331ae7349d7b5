/*
 * Implements the dashboard API over an injected Ktor HttpClient, turning story media uploads,
 * media deletions and structure lookups into HTTP calls on relative paths under
 * dashboard/story/{storyId}.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.world.StoryMediaUploadResponseDTO
import com.dratebex.telleny.contracts.world.StoryStructureResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class KtorDashboardApiService(
    private val client: HttpClient
) : DashboardApiService {

    override suspend fun uploadStoryMedia(
        storyId: String,
        mimeType: String,
        bytes: ByteArray
    ): StoryMediaUploadResponseDTO {
        return client.post("dashboard/story/$storyId/media") {
            // A malformed mimeType makes ContentType.parse throw before any request is sent.
            contentType(ContentType.parse(mimeType))
            // The raw bytes form the whole request body, tagged with the parsed content type.
            setBody(bytes)
        }.body<StoryMediaUploadResponseDTO>()
    }

    override suspend fun deleteStoryMedia(storyId: String, mediaId: String) {
        // The response is discarded and the call returns Unit.
        client.delete("dashboard/story/$storyId/media/$mediaId")
    }

    override suspend fun getStoryStructure(storyId: String): StoryStructureResponseDTO {
        // The response body is converted into the structure DTO.
        return client.get("dashboard/story/$storyId/structure").body<StoryStructureResponseDTO>()
    }
}
