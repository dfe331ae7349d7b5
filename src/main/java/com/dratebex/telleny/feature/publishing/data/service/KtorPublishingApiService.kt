/*
 * Wraps three publishing endpoints over one shared Ktor client: two GETs read the facets and a
 * volume's readiness, and a POST publishes a volume. Each response body is decoded into the
 * method's return type.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.PublicationFacetsResponse
import com.dratebex.telleny.contracts.publishing.PublicationReadinessResponse
import com.dratebex.telleny.contracts.publishing.PublicationStatusResponse
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import com.dratebex.telleny.contracts.publishing.CommentsPageResponse
import com.dratebex.telleny.contracts.publishing.ContinueReadingResponse
import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.CreateReportResponse
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.MyPublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.PublicationChapterResponse
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.PublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.RatingResponse
import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestResponse
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.url

// Publishing API implemented over a Ktor client.
class KtorPublishingApiService(
    private val client: HttpClient
) : PublishingApiService {

    /**
     * body() takes its target type from the declared return type.
     */
    override suspend fun facets(): PublicationFacetsResponse = client.get("publications/facets").body()

    override suspend fun readiness(volumeId: String): PublicationReadinessResponse {
        return client.get("publishing/volumes/$volumeId/readiness").body()
    }

    override suspend fun publish(
        volumeId: String,
        request: PublishPublicationRequest,
        idempotencyKey: String
    ): PublicationStatusResponse {
        return client.post("publishing/volumes/$volumeId/publications") {
            // A retried publish should reuse the same key so the server can treat the repeats as
            // one request.
            header("Idempotency-Key", idempotencyKey)
            setBody(request)
        }.body()
    }

    /**
     * The declared return type decides what body() decodes the response into, and no request body
     * is sent.
     */
    override suspend fun unpublish(publicationId: String): PublicationStatusResponse =
        client.post("publications/$publicationId/unpublish").body()

    override suspend fun republish(
        publicationId: String,
        request: RepublishRequest,
        idempotencyKey: String,
    ): PublicationStatusResponse {
        return client.post("publications/$publicationId/republish") {
            // The caller supplies the key rather than this method generating it, so retries of one
            // republish must pass the same key.
            header("Idempotency-Key", idempotencyKey)
            setBody(request)
        }.body()
    }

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

    override suspend fun detail(publicationId: String): PublicationDetailResponse =
        client.get { url("publications/$publicationId") }.body()

    /**
     * The position goes into the path unchanged, so id "p1" with position 3 requests
     * "publications/p1/chapters/3", and no range check happens here.
     */
    override suspend fun chapter(publicationId: String, position: Int): PublicationChapterResponse =
        client.get { url("publications/$publicationId/chapters/$position") }.body()

    override suspend fun validateManifest(publicationId: String, request: ValidateManifestRequest): ValidateManifestResponse =
        client.post {
            url("publications/$publicationId/manifest/validate")
            // The request object is passed to setBody as it is, and the client turns it into the
            // POST payload.
            setBody(request)
        }.body()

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

    /**
     * Block and unblock share one path and differ only by verb, PUT versus DELETE; neither reads
     * the response body.
     */
    override suspend fun block(userId: String) { client.put("users/me/blocks/$userId") }
    override suspend fun unblock(userId: String) { client.delete("users/me/blocks/$userId") }
    override suspend fun myPublications(cursor: String?, volumeId: String?): MyPublicationsPageResponse =
        client.get("users/me/publications") {
            // Ktor's parameter skips null values, so a null volumeId or cursor is left out of the
            // query rather than sent empty.
            parameter("volumeId", volumeId)
            parameter("cursor", cursor)
        }.body()
}
