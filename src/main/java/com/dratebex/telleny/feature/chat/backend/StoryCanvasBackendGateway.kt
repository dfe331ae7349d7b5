/*
 * Declares the remote operations for a chat's story: listing and creating volumes and chapters,
 * reading and attaching chapter concepts, and reading, deciding on and exporting a chapter's
 * canvas. Volumes are addressed by number within a chat, and chapters by number within a volume,
 * while canvas calls take a chapter id string. Every call suspends and returns a Result whose
 * error side is DataError.Remote, and canvas writes wrap their outcome in
 * StoryCanvasMutationResult.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.writing.AttachConceptsRequest
import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.CreateChapterRequest
import com.dratebex.telleny.contracts.writing.CreateVolumeRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportSourceDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import io.ktor.client.statement.HttpResponse

interface StoryCanvasBackendGateway {
    suspend fun getStoryVolumes(chatId: String): Result<List<StoryVolumeDTO>, DataError.Remote>

    /**
     * The request defaults to a CreateVolumeRequest built with no arguments, so a volume can be
     * created without supplying any fields; createStoryChapter does the same with
     * CreateChapterRequest.
     */
    suspend fun createStoryVolume(
        chatId: String,
        request: CreateVolumeRequest = CreateVolumeRequest(),
    ): Result<StoryVolumeDTO, DataError.Remote>

    suspend fun getStoryChapters(
        chatId: String,
        volumeNumber: Int,
    ): Result<List<StoryChapterDTO>, DataError.Remote>

    suspend fun createStoryChapter(
        chatId: String,
        volumeNumber: Int,
        request: CreateChapterRequest = CreateChapterRequest(),
    ): Result<StoryChapterDTO, DataError.Remote>

    suspend fun listChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int,
    ): Result<List<ConceptMessageDTO>, DataError.Remote>

    /**
     * Returns a list of concepts, the same type that listChapterConcepts returns, rather than a
     * single item.
     */
    suspend fun attachChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int,
        request: AttachConceptsRequest,
    ): Result<List<ConceptMessageDTO>, DataError.Remote>

    /** A chapter without a canvas yet gives a successful null. */
    suspend fun getCanvasSnapshot(
        chatId: String,
        chapterId: String,
    ): Result<StoryCanvasSnapshotDTO?, DataError.Remote>

    /**
     * Applies a decision to the listed targets, passing the nullable expectedRevision and
     * proposalId through. The outcome is a StoryCanvasMutationResult whose Conflict case may carry
     * a snapshot, kept apart from transport errors.
     */
    suspend fun approveCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        targets: List<StoryCanvasDecisionTargetDTO>,
        reason: String? = null,
        runId: String? = null,
    ): Result<StoryCanvasMutationResult, DataError.Remote>

    suspend fun rejectCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        targets: List<StoryCanvasDecisionTargetDTO>,
        reason: String? = null,
        runId: String? = null,
    ): Result<StoryCanvasMutationResult, DataError.Remote>

    /**
     * Takes the same parameters as approveCanvas except the target list.
     */
    suspend fun approveAllCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        reason: String? = null,
        runId: String? = null,
    ): Result<StoryCanvasMutationResult, DataError.Remote>

    suspend fun rejectAllCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        reason: String? = null,
        runId: String? = null,
    ): Result<StoryCanvasMutationResult, DataError.Remote>

    /**
     * Takes only the revision and an optional run id, with no proposal, targets or reason.
     */
    suspend fun discardCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        runId: String? = null,
    ): Result<StoryCanvasMutationResult, DataError.Remote>

    /**
     * Returns the raw HttpResponse instead of a parsed DTO, so the caller must read the body
     * itself. By default it asks for DOCX from the AUTO source, with download set.
     */
    suspend fun exportChapter(
        chatId: String,
        chapterId: String,
        format: StoryChapterExportFormatDTO = StoryChapterExportFormatDTO.DOCX,
        source: StoryChapterExportSourceDTO = StoryChapterExportSourceDTO.AUTO,
        download: Boolean = true,
    ): Result<HttpResponse, DataError.Remote>
}
