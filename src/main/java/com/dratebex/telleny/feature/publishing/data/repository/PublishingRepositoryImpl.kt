/*
 * Implements the publishing repository by forwarding every call, with its arguments unchanged, to
 * one PublishingApiService method and wrapping that call in responseToResult. Each method has an
 * expression body, so its return type is inferred from responseToResult or, for the four calls
 * chained with asEmptyDataResult, from that conversion. Changing either helper's type therefore
 * changes the override's signature, which must still match PublishingRepository. The class holds
 * no state beyond the service, so its calls need no ordering.
 */
package com.dratebex.telleny.feature.publishing.data.repository

import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.publishing.data.service.PublishingApiService
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository

/** Default [PublishingRepository]. */
class PublishingRepositoryImpl(private val service: PublishingApiService) : PublishingRepository {

    override suspend fun facets() = responseToResult { service.facets() }

    override suspend fun readiness(volumeId: String) = responseToResult { service.readiness(volumeId) }

    /**
     * The idempotency key comes from the caller and is forwarded as is. Nothing here creates or
     * stores one, so reusing a key across retries is up to the caller, as it also is for
     * republish.
     */
    override suspend fun publish(volumeId: String, request: PublishPublicationRequest, idempotencyKey: String) =
        responseToResult { service.publish(volumeId, request, idempotencyKey) }

    override suspend fun unpublish(publicationId: String) = responseToResult { service.unpublish(publicationId) }

    override suspend fun republish(publicationId: String, request: RepublishRequest, idempotencyKey: String) =
        responseToResult { service.republish(publicationId, request, idempotencyKey) }

    /**
     * The language, genre and mode filters and the cursor are all nullable and are passed through
     * without defaults or checks, so the service decides what a null value means.
     */
    override suspend fun feed(language: String?, genre: GenreCode?, cursor: String?, mode: FeedMode?) =
        responseToResult { service.feed(language, genre, cursor, mode) }

    override suspend fun continueReading() = responseToResult { service.continueReading() }

    /**
     * Unlike most methods here, this result is passed through asEmptyDataResult, as it also is for
     * deleteComment, block and unblock.
     */
    override suspend fun recordProgress(publicationId: String, request: RecordReadingProgressRequest) =
        responseToResult { service.recordProgress(publicationId, request) }.asEmptyDataResult()

    override suspend fun detail(publicationId: String) = responseToResult { service.detail(publicationId) }

    /**
     * position is forwarded unchecked, so no range or sign validation happens before the request.
     */
    override suspend fun chapter(publicationId: String, position: Int) = responseToResult { service.chapter(publicationId, position) }

    override suspend fun validateManifest(publicationId: String, request: ValidateManifestRequest) =
        responseToResult { service.validateManifest(publicationId, request) }

    override suspend fun putRating(publicationId: String, request: PutRatingRequest) =
        responseToResult { service.putRating(publicationId, request) }

    override suspend fun deleteRating(publicationId: String) =
        responseToResult { service.deleteRating(publicationId) }

    /**
     * comments and replies page by a cursor string that is passed through unchanged, and a null
     * cursor is forwarded like any other value.
     */
    override suspend fun comments(publicationId: String, cursor: String?) =
        responseToResult { service.comments(publicationId, cursor) }

    override suspend fun replies(commentId: String, cursor: String?) =
        responseToResult { service.replies(commentId, cursor) }

    override suspend fun createComment(publicationId: String, request: CreateCommentRequest) =
        responseToResult { service.createComment(publicationId, request) }

    override suspend fun editComment(commentId: String, request: EditCommentRequest) =
        responseToResult { service.editComment(commentId, request) }

    override suspend fun deleteComment(commentId: String) =
        responseToResult { service.deleteComment(commentId) }.asEmptyDataResult()

    override suspend fun report(request: CreateReportRequest) =
        responseToResult { service.report(request) }

    override suspend fun block(userId: String) =
        responseToResult { service.block(userId) }.asEmptyDataResult()

    override suspend fun unblock(userId: String) =
        responseToResult { service.unblock(userId) }.asEmptyDataResult()

    /**
     * Both cursor and volumeId may be null and are forwarded exactly as given.
     */
    override suspend fun myPublications(cursor: String?, volumeId: String?) =
        responseToResult { service.myPublications(cursor, volumeId) }
}
