/*
 * Declares the suspend calls for publishing as an interface with no logic, grouped into a
 * publisher's eligibility checks and publish lifecycle, reader discovery and reading, and social
 * features. The listing calls take nullable cursors that default to null and return page-typed
 * responses.
 */
package com.dratebex.telleny.feature.publishing.data.service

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
import com.dratebex.telleny.contracts.publishing.PublicationFacetsResponse
import com.dratebex.telleny.contracts.publishing.PublicationReadinessResponse
import com.dratebex.telleny.contracts.publishing.PublicationStatusResponse
import com.dratebex.telleny.contracts.publishing.PublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.RatingResponse
import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestResponse

/**
 * Publishing API: publisher lifecycle, reader discovery and social features.
 */
interface PublishingApiService {

    // -- publisher: eligibility + lifecycle --
    suspend fun facets(): PublicationFacetsResponse
    /**
     * Readiness and publish are keyed by volumeId, while unpublish and republish are keyed by
     * publicationId.
     */
    suspend fun readiness(volumeId: String): PublicationReadinessResponse
    /**
     * Neither publish nor republish has a default for idempotencyKey, so every caller must supply
     * one.
     */
    suspend fun publish(volumeId: String, request: PublishPublicationRequest, idempotencyKey: String): PublicationStatusResponse
    suspend fun unpublish(publicationId: String): PublicationStatusResponse
    suspend fun republish(publicationId: String, request: RepublishRequest, idempotencyKey: String): PublicationStatusResponse

    // -- reader discovery + reader reference --
    suspend fun feed(language: String? = null, genre: GenreCode? = null, cursor: String? = null, mode: FeedMode? = null): PublicationsPageResponse
    suspend fun continueReading(): ContinueReadingResponse
    /**
     * Returns nothing, so no updated progress comes back from this call.
     */
    suspend fun recordProgress(publicationId: String, request: RecordReadingProgressRequest)
    suspend fun detail(publicationId: String): PublicationDetailResponse
    /**
     * A chapter is addressed by its Int position within the publication, not by an id.
     */
    suspend fun chapter(publicationId: String, position: Int): PublicationChapterResponse
    suspend fun validateManifest(publicationId: String, request: ValidateManifestRequest): ValidateManifestResponse

    // -- social: rating + comments + safety --
    suspend fun putRating(publicationId: String, request: PutRatingRequest): RatingResponse
    /**
     * Like putRating, this returns a RatingResponse rather than nothing.
     */
    suspend fun deleteRating(publicationId: String): RatingResponse
    suspend fun comments(publicationId: String, cursor: String? = null): CommentsPageResponse
    /**
     * Replies are paged by commentId, while comments are paged by publicationId, and both return
     * CommentsPageResponse.
     */
    suspend fun replies(commentId: String, cursor: String? = null): CommentsPageResponse
    suspend fun createComment(publicationId: String, request: CreateCommentRequest): PublicationCommentDTO
    /**
     * Creating and editing return the resulting PublicationCommentDTO, while deleteComment returns
     * nothing.
     */
    suspend fun editComment(commentId: String, request: EditCommentRequest): PublicationCommentDTO
    suspend fun deleteComment(commentId: String)
    /**
     * The report's target travels inside the request rather than as a separate id parameter.
     */
    suspend fun report(request: CreateReportRequest): CreateReportResponse
    suspend fun block(userId: String)
    suspend fun unblock(userId: String)
    /**
     * Both filters are optional and default to null.
     */
    suspend fun myPublications(cursor: String? = null, volumeId: String? = null): MyPublicationsPageResponse
}
