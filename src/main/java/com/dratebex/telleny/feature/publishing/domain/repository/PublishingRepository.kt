/*
 * Declares the network operations of the publishing feature, grouped into facets and readiness,
 * author publishing, discovery and reading, manifest validation, ratings, comments and replies,
 * reports and blocking, and the author's own publications. Each suspend call returns a Result that
 * holds either its response contract or a DataError.Remote, so callers branch on the outcome
 * instead of wrapping calls in try/catch. The operations are keyed by different identifiers:
 * volumeId for readiness and publish, publicationId for reading, ratings, comments and status
 * changes, commentId for replies and comment edits, and userId for blocking. Paged listings take a
 * nullable cursor that defaults to null, and several writes report success only as Unit.
 */
package com.dratebex.telleny.feature.publishing.domain.repository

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
import com.dratebex.telleny.contracts.publishing.ReportRequest
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

/**
 * Abstract contract for the publishing feature's networking.
 *
 * Methods return [DataError.Remote] on failure rather than throwing.
 */
interface PublishingRepository {

    // ── Compatibility + facets ──────────────────────────────────────────
    /** Server facet taxonomy. */
    suspend fun facets(): Result<PublicationFacetsResponse, DataError.Remote>

    /** Server-side gate eligibility for a volume. */
    suspend fun readiness(volumeId: String): Result<PublicationReadinessResponse, DataError.Remote>

    // ── Author publishing ───────────────────────────────────────────────
    suspend fun publish(
        volumeId: String,
        request: PublishPublicationRequest,
        idempotencyKey: String,
    ): Result<PublicationStatusResponse, DataError.Remote>

    /**
     * Publish is addressed by volume, but unpublish and republish are addressed by the
     * publication's own id, so a caller moving from publishing to these calls needs a
     * publicationId rather than the volumeId. Unlike publish and republish, unpublish takes no
     * idempotency key and no request body, yet it returns the same PublicationStatusResponse type,
     * so all three status changes can share one result-handling path.
     */
    suspend fun unpublish(publicationId: String): Result<PublicationStatusResponse, DataError.Remote>

    /**
     * Like publish, republish requires a non-null idempotencyKey with no default, so every call
     * site must supply one. Under the usual idempotency-key convention, a retry of the same
     * logical request reuses its key, while a new republish uses a new one. The RepublishRequest
     * body carries the changed settings, and the result is the same status type that publish and
     * unpublish return.
     */
    suspend fun republish(
        publicationId: String,
        request: RepublishRequest,
        idempotencyKey: String,
    ): Result<PublicationStatusResponse, DataError.Remote>

    // ── Discovery + reading ─────────────────────────────────────────────
    /**
     * @param language    language filter.
     * @param genre       genre facet filter.
     * @param mode        discovery sub-mode.
     */
    suspend fun feed(
        language: String? = null,
        genre: GenreCode? = null,
        cursor: String? = null,
        mode: FeedMode? = null,
    ): Result<PublicationsPageResponse, DataError.Remote>

    /** Reading positions of the caller's most recently read published books. */
    suspend fun continueReading(): Result<ContinueReadingResponse, DataError.Remote>

    /** Persist the caller's resume position. Returns no payload (`Unit`). */
    suspend fun recordProgress(
        publicationId: String,
        request: RecordReadingProgressRequest,
    ): Result<Unit, DataError.Remote>

    /** Details of one published volume. */
    suspend fun detail(publicationId: String): Result<PublicationDetailResponse, DataError.Remote>

    /**
     * A chapter is located by its publication id plus an Int position rather than by a chapter id
     * of its own. The signature places no bound on position, and it does not fix whether counting
     * starts at zero or at one, so callers must take valid positions from the publication data
     * they already hold.
     */
    suspend fun chapter(
        publicationId: String,
        position: Int,
    ): Result<PublicationChapterResponse, DataError.Remote>

    // ── No-upload hybrid publishing ─────────────────────────────────────
    /** Dry-run validate an imported client manifest without publishing. */
    suspend fun validateManifest(
        publicationId: String,
        request: ValidateManifestRequest,
    ): Result<ValidateManifestResponse, DataError.Remote>

    // ── Ratings ─────────────────────────────────────────────────────────

    /** Create or replace the caller's rating for the publication. */
    suspend fun putRating(
        publicationId: String,
        request: PutRatingRequest,
    ): Result<RatingResponse, DataError.Remote>

    /** Remove the caller's rating. */
    suspend fun deleteRating(publicationId: String): Result<RatingResponse, DataError.Remote>

    // ── Comments + replies ──────────────────────────────────────────────

    /** Top-level comments, cursor-paged. */
    suspend fun comments(
        publicationId: String,
        cursor: String? = null,
    ): Result<CommentsPageResponse, DataError.Remote>

    /** Replies under the comment identified by [commentId], cursor-paged. */
    suspend fun replies(
        commentId: String,
        cursor: String? = null,
    ): Result<CommentsPageResponse, DataError.Remote>

    /** Post a top-level comment or a reply. */
    suspend fun createComment(
        publicationId: String,
        request: CreateCommentRequest,
    ): Result<PublicationCommentDTO, DataError.Remote>

    /** Edit an own comment. */
    suspend fun editComment(
        commentId: String,
        request: EditCommentRequest,
    ): Result<PublicationCommentDTO, DataError.Remote>

    /** Delete an own comment. */
    suspend fun deleteComment(commentId: String): Result<Unit, DataError.Remote>

    // ── Reports + block ─────────────────────────────────────────────────

    /** File a report. */
    suspend fun report(request: CreateReportRequest): Result<CreateReportResponse, DataError.Remote>

    /** File a report against a publication. */
    suspend fun reportPublication(
        publicationId: String,
        request: ReportRequest,
    ): Result<CreateReportResponse, DataError.Remote> =
        report(CreateReportRequest(ReportTargetType.PUBLICATION, publicationId, request.reason, request.note))

    /** File a report against a comment. */
    suspend fun reportComment(
        commentId: String,
        request: ReportRequest,
    ): Result<CreateReportResponse, DataError.Remote> =
        report(CreateReportRequest(ReportTargetType.COMMENT, commentId, request.reason, request.note))

    /** Block another user. */
    suspend fun block(userId: String): Result<Unit, DataError.Remote>

    /** Lift a block. */
    suspend fun unblock(userId: String): Result<Unit, DataError.Remote>

    // ── Desk: my publications ───────────────────────────────────────────
    suspend fun myPublications(
        cursor: String? = null,
        volumeId: String? = null,
    ): Result<MyPublicationsPageResponse, DataError.Remote>
}
