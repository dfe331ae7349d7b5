/*
 * Sends publishing requests through an injected Ktor client: it fetches a page of replies to a
 * comment and posts a new comment to a publication. Paths are relative, so they resolve against
 * the client's base URL.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.CommentsPageResponse
import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class KtorPublishingApiService(
    private val client: HttpClient,
) : PublishingApiService {
    override suspend fun replies(
        commentId: String,
        cursor: String?,
    ): CommentsPageResponse = client.get("comments/$commentId/replies") {
        // A null cursor adds no query parameter, which requests the first page.
        parameter("cursor", cursor)
    }.body()

    override suspend fun createComment(
        publicationId: String,
        request: CreateCommentRequest,
    ): PublicationCommentDTO = client.post("publications/$publicationId/comments") {
        // The injected client's setup decides how the request is encoded.
        setBody(request)
    }.body()

}
