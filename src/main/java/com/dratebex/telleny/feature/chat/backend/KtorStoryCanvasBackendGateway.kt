/*
 * Adapts StoryCanvasApiService to the StoryCanvasBackendGateway contract so that every call
 * returns a Result<T, DataError.Remote> instead of throwing. Each call runs inside safeCall, which
 * hands the work to responseToResult. Volume, chapter, concept and export calls pass the service's
 * typed value straight through. Canvas snapshot and decision calls instead fetch a raw
 * HttpResponse and pass it to a mapper. The mapper turns expected statuses into domain values and
 * throws Ktor response exceptions for the rest, so those exceptions are raised inside the block
 * given to responseToResult.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.writing.AttachConceptsRequest
import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.CreateChapterRequest
import com.dratebex.telleny.contracts.writing.CreateVolumeRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasAllDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasConflictResponse
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionModeDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTargetDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTypeDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDiscardRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportSourceDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.chat.data.service.StoryCanvasApiService
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

/**
 * Keeps no state besides the injected service, so calls do not depend on each other and may run in
 * any order.
 */
class KtorStoryCanvasBackendGateway(
    private val storyCanvasApiService: StoryCanvasApiService
) : StoryCanvasBackendGateway {

    /**
     * The service decodes the body itself here, so any failure shows up only as an exception
     * inside safeCall.
     */
    override suspend fun getStoryVolumes(chatId: String): Result<List<StoryVolumeDTO>, DataError.Remote> = safeCall {
        storyCanvasApiService.getStoryVolumes(chatId)
    }

    override suspend fun createStoryVolume(
        chatId: String,
        request: CreateVolumeRequest
    ): Result<StoryVolumeDTO, DataError.Remote> = safeCall {
        storyCanvasApiService.createStoryVolume(chatId, request)
    }

    override suspend fun getStoryChapters(
        chatId: String,
        volumeNumber: Int
    ): Result<List<StoryChapterDTO>, DataError.Remote> = safeCall {
        storyCanvasApiService.getStoryChapters(chatId, volumeNumber)
    }

    override suspend fun createStoryChapter(
        chatId: String,
        volumeNumber: Int,
        request: CreateChapterRequest
    ): Result<StoryChapterDTO, DataError.Remote> = safeCall {
        storyCanvasApiService.createStoryChapter(chatId, volumeNumber, request)
    }

    override suspend fun listChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int
    ): Result<List<ConceptMessageDTO>, DataError.Remote> = safeCall {
        storyCanvasApiService.listChapterConcepts(chatId, volumeNumber, chapterNumber)
    }

    override suspend fun attachChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int,
        request: AttachConceptsRequest
    ): Result<List<ConceptMessageDTO>, DataError.Remote> = safeCall {
        storyCanvasApiService.attachChapterConcepts(chatId, volumeNumber, chapterNumber, request)
    }

    /**
     * The snapshot is nullable because a 404 from the backend becomes a successful null result,
     * not a DataError.
     */
    override suspend fun getCanvasSnapshot(
        chatId: String,
        chapterId: String
    ): Result<StoryCanvasSnapshotDTO?, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.getCanvasSnapshotResponse(
                chatId = chatId,
                chapterId = chapterId
            )
        },
        mapper = { response: HttpResponse -> toCanvasSnapshotOrThrow(response) }
    )

    /**
     * Sends a PARTIAL APPROVE decision covering only the given targets. expectedRevision and the
     * other nullable fields are forwarded unchanged, nulls included. A 409 reply comes back as a
     * Conflict value rather than an error.
     */
    override suspend fun approveCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        targets: List<StoryCanvasDecisionTargetDTO>,
        reason: String?,
        runId: String?
    ): Result<StoryCanvasMutationResult, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.decideCanvas(
                chatId = chatId,
                chapterId = chapterId,
                request = StoryCanvasDecisionRequest(
                    expectedRevision = expectedRevision,
                    proposalId = proposalId,
                    decision = StoryCanvasDecisionTypeDTO.APPROVE,
                    mode = StoryCanvasDecisionModeDTO.PARTIAL,
                    targets = targets,
                    reason = reason,
                    runId = runId
                )
            )
        },
        mapper = { response: HttpResponse -> response.toCanvasMutationOrThrow() }
    )

    /**
     * Same request as approveCanvas except for the REJECT decision type. Both go through
     * decideCanvas and share the mutation mapper, so their status handling is identical.
     */
    override suspend fun rejectCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        targets: List<StoryCanvasDecisionTargetDTO>,
        reason: String?,
        runId: String?
    ): Result<StoryCanvasMutationResult, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.decideCanvas(
                chatId = chatId,
                chapterId = chapterId,
                request = StoryCanvasDecisionRequest(
                    expectedRevision = expectedRevision,
                    proposalId = proposalId,
                    decision = StoryCanvasDecisionTypeDTO.REJECT,
                    mode = StoryCanvasDecisionModeDTO.PARTIAL,
                    targets = targets,
                    reason = reason,
                    runId = runId
                )
            )
        },
        mapper = { response: HttpResponse -> response.toCanvasMutationOrThrow() }
    )

    /**
     * Uses a dedicated endpoint whose request carries no targets and no decision type, so the
     * chosen service method alone decides what happens.
     */
    override suspend fun approveAllCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        reason: String?,
        runId: String?
    ): Result<StoryCanvasMutationResult, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.approveAllCanvas(
                chatId = chatId,
                chapterId = chapterId,
                request = StoryCanvasAllDecisionRequest(
                    expectedRevision = expectedRevision,
                    proposalId = proposalId,
                    reason = reason,
                    runId = runId
                )
            )
        },
        mapper = { response: HttpResponse -> response.toCanvasMutationOrThrow() }
    )

    /**
     * Mirror of approveAllCanvas: same request shape and mapper, different service endpoint.
     */
    override suspend fun rejectAllCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        proposalId: String?,
        reason: String?,
        runId: String?
    ): Result<StoryCanvasMutationResult, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.rejectAllCanvas(
                chatId = chatId,
                chapterId = chapterId,
                request = StoryCanvasAllDecisionRequest(
                    expectedRevision = expectedRevision,
                    proposalId = proposalId,
                    reason = reason,
                    runId = runId
                )
            )
        },
        mapper = { response: HttpResponse -> response.toCanvasMutationOrThrow() }
    )

    /**
     * A discard carries only the revision check and run id; it has no proposal, targets or reason.
     */
    override suspend fun discardCanvas(
        chatId: String,
        chapterId: String,
        expectedRevision: Long?,
        runId: String?
    ): Result<StoryCanvasMutationResult, DataError.Remote> = responseToCanvasResult(
        request = {
            storyCanvasApiService.discardCanvas(
                chatId = chatId,
                chapterId = chapterId,
                request = StoryCanvasDiscardRequest(
                    expectedRevision = expectedRevision,
                    runId = runId
                )
            )
        },
        mapper = { response: HttpResponse -> response.toCanvasMutationOrThrow() }
    )

    /**
     * Returns the HttpResponse itself without reading it, so the caller must read the body and
     * choose how to treat the status.
     */
    override suspend fun exportChapter(
        chatId: String,
        chapterId: String,
        format: StoryChapterExportFormatDTO,
        source: StoryChapterExportSourceDTO,
        download: Boolean
    ): Result<HttpResponse, DataError.Remote> = safeCall {
        storyCanvasApiService.exportChapter(
            chatId = chatId,
            chapterId = chapterId,
            format = format,
            source = source,
            download = download
        )
    }

    private suspend fun toCanvasSnapshotOrThrow(
        response: HttpResponse
    ): StoryCanvasSnapshotDTO? {
        // statusCode is kept because the when below matches numeric ranges, while the NotFound
        // check compares the HttpStatusCode object.
        val statusCode = response.status.value
        // This check must come before the range match, otherwise 404 would fall into 400..499 and
        // throw. For example, 404 gives null, 403 throws ClientRequestException, and 200 decodes
        // the snapshot.
        if (response.status == HttpStatusCode.NotFound) return null
        // Any status outside 300..599, such as 200 or 204, reaches the else branch and is decoded
        // as a snapshot.
        return when (statusCode) {
            in 300..399 -> throw RedirectResponseException(
                response,
                "Unexpected redirect while fetching canvas snapshot"
            )

            in 400..499 -> throw ClientRequestException(
                response,
                "Failed to fetch canvas snapshot"
            )

            in 500..599 -> throw ServerResponseException(
                response,
                "Failed to fetch canvas snapshot"
            )

            else -> response.body()
        }
    }

    /**
     * The single funnel into responseToResult, so every public method shares one error-conversion
     * path.
     */
    private suspend fun <T> safeCall(block: suspend () -> T): Result<T, DataError.Remote> {
        return responseToResult(block)
    }

    /**
     * Generic over the mapped type, so the snapshot call and the mutation calls share one
     * send-then-map path.
     */
    private suspend fun <T> responseToCanvasResult(
        request: suspend () -> HttpResponse,
        mapper: suspend (HttpResponse) -> T
    ): Result<T, DataError.Remote> = safeCall {
        // Both sending the request and mapping the response run inside the same safeCall block, so
        // exceptions from either step are handled alike.
        mapper(request())
    }

    /**
     * Only 200, 404 and 409 count as mutation outcomes; every other status throws. A 201 or 204,
     * for instance, is not OK, reaches the else branch and ends in IllegalStateException.
     */
    private suspend fun HttpResponse.toCanvasMutationOrThrow(): StoryCanvasMutationResult {
        // The outer when compares exact HttpStatusCode values, while the inner fallback needs the
        // number for range checks.
        val statusCode = status.value
        return when (status) {
            // The body's type is inferred from Success's parameter, and a decode failure here
            // throws into safeCall.
            HttpStatusCode.OK -> StoryCanvasMutationResult.Success(body())

            // NotFound carries no payload, so the response body is never read for a 404.
            HttpStatusCode.NotFound -> StoryCanvasMutationResult.NotFound

            HttpStatusCode.Conflict -> {
                // runCatching keeps a missing or unreadable conflict body from becoming an error.
                // The reply still maps to Conflict, with the default message and a null snapshot.
                val payload = runCatching { body<StoryCanvasConflictResponse>() }.getOrNull()
                StoryCanvasMutationResult.Conflict(
                    message = payload?.message ?: "Canvas revision conflict.",
                    snapshot = payload?.snapshot
                )
            }

            else -> {
                // Redirects, other 4xx and 5xx statuses are rethrown as the matching Ktor
                // exception, each carrying this response. Anything else, such as 1xx, 2xx other
                // than 200, or 600 and above, becomes IllegalStateException with the numeric code
                // in the message.
                when (statusCode) {
                    in 300..399 -> throw RedirectResponseException(
                        this,
                        "Unexpected redirect while mutating canvas"
                    )

                    in 400..499 -> throw ClientRequestException(
                        this,
                        "Failed to mutate canvas"
                    )

                    in 500..599 -> throw ServerResponseException(
                        this,
                        "Failed to mutate canvas"
                    )

                    else -> throw IllegalStateException("Unexpected status while mutating canvas: $statusCode")
                }
            }
        }
    }
}
