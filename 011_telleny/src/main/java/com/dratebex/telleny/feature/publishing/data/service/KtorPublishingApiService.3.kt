/*
 * Implements PublishingApiService over Ktor, with each method issuing one HTTP request on the
 * shared client. feed and continueReading deserialize the response body into contract types, while
 * recordProgress only sends data.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.ContinueReadingResponse
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody

// Ktor-backed publishing API service. These calls fetch the publication feed, fetch the
// current reading state and record reading progress for a publication, using the
// injected HttpClient.
class KtorPublishingApiService(
    private val client: HttpClient,
) : PublishingApiService {

    override suspend fun feed(
        language: String?,
        genre: GenreCode?,
        cursor: String?,
        mode: FeedMode?
    ): PublicationsPageResponse =
        client.get("publications") {
            // Ktor's parameter() skips null values, so each omitted filter or cursor leaves its
            // query key out of the URL.
            parameter("language", language)
            // Genre is sent as the lowercased enum constant name, so a constant FANTASY would
            // become genre=fantasy.
            parameter("genre", genre?.name?.lowercase())
            parameter("mode", mode?.wireValue)
            parameter("cursor", cursor)
        }.body()

    override suspend fun continueReading(): ContinueReadingResponse =
        client.get("publications/reading").body()

    override suspend fun recordProgress(
        publicationId: String,
        request: RecordReadingProgressRequest
    ) {
        // The response is never read, so callers get Unit and no reply data.
        client.put("publications/$publicationId/progress") {
            setBody(request)
        }
    }
}
