/*
 * Sends rating and comment requests for one publication through a shared Ktor client, turning each
 * response body into a contract type. Every path is relative, so the host comes from the client's
 * own setup.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.CommentsPageResponse
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.RatingResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class KtorPublishingApiService(private val client: HttpClient) : PublishingApiService {

    override suspend fun putRating(publicationId: String, request: PutRatingRequest): RatingResponse =
        client.put("publications/$publicationId/rating") {
            // No content type is set here, so how the request is serialized depends on the
            // client's defaults.
            setBody(request)
        }.body()

    override suspend fun deleteRating(publicationId: String): RatingResponse =
        client.delete("publications/$publicationId/rating").body()

    override suspend fun comments(publicationId: String, cursor: String?): CommentsPageResponse =
        client.get("publications/$publicationId/comments") {
            // Ktor skips null values, so a null cursor leaves out the cursor query parameter
            // entirely.
            parameter("cursor", cursor)
        }.body()
}
