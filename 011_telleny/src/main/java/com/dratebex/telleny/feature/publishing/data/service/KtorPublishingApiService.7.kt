/*
 * Maps publishing operations onto HTTP calls through the injected Ktor client: PATCH and DELETE on
 * comments/{id}, POST on reports, each sending the request object as the body.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.CreateReportResponse
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * [PublishingApiService] backed by a Ktor [HttpClient]: edits and deletes
 * comments and submits reports.
 */
class KtorPublishingApiService(
    private val client: HttpClient,
) : PublishingApiService {

    /**
     * body() decodes the PATCH response into the updated comment.
     */
    override suspend fun editComment(
        commentId: String,
        request: EditCommentRequest,
    ): PublicationCommentDTO =
        client.patch("$COMMENTS_ENDPOINT/$commentId") {
            setBody(request)
        }.body()

    /**
     * let { } discards the HttpResponse so the function returns Unit, and the response itself is
     * never read.
     */
    override suspend fun deleteComment(commentId: String) =
        client.delete("$COMMENTS_ENDPOINT/$commentId").let { }

    override suspend fun report(request: CreateReportRequest): CreateReportResponse =
        client.post(REPORTS_ENDPOINT) {
            setBody(request)
        }.body()

    private companion object {
        // These paths have no leading slash, so the client resolves them against its configured
        // base URL.
        const val COMMENTS_ENDPOINT = "comments"
        const val REPORTS_ENDPOINT = "reports"
    }
}
