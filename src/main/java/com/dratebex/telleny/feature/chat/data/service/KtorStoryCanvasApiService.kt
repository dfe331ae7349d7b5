/*
 * Wraps an injected Ktor HttpClient to reach the story endpoints of a chat, with every path built
 * under chat/{chatId}/story. Volume, chapter and concept calls decode the response body straight
 * into contract DTOs with body(). Canvas review and export calls instead return the raw response,
 * and the canvas calls turn off success checking so the caller reads the status itself. No state
 * is kept besides the client, so calls may run in any order.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.writing.AttachConceptsRequest
import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.CreateChapterRequest
import com.dratebex.telleny.contracts.writing.CreateVolumeRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasAllDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasDiscardRequest
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportSourceDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Paths carry no scheme or host, so they resolve against whatever default request settings the
 * injected client already has.
 */
class KtorStoryCanvasApiService(
    private val client: HttpClient
) : StoryCanvasApiService {
    override suspend fun getStoryVolumes(chatId: String): List<StoryVolumeDTO> =
        client.get("chat/$chatId/story/volumes").body()

    /**
     * The request is posted to the same path that getStoryVolumes reads, and the reply decodes
     * into the created StoryVolumeDTO.
     */
    override suspend fun createStoryVolume(chatId: String, request: CreateVolumeRequest): StoryVolumeDTO =
        client.post("chat/$chatId/story/volumes") {
            setBody(request)
        }.body()

    /**
     * volumeNumber is placed in the path as a plain integer, so volume 2 of chat abc becomes
     * chat/abc/story/volumes/2/chapters.
     */
    override suspend fun getStoryChapters(chatId: String, volumeNumber: Int): List<StoryChapterDTO> =
        client.get("chat/$chatId/story/volumes/$volumeNumber/chapters").body()

    override suspend fun createStoryChapter(
        chatId: String,
        volumeNumber: Int,
        request: CreateChapterRequest
    ): StoryChapterDTO =
        client.post("chat/$chatId/story/volumes/$volumeNumber/chapters") {
            setBody(request)
        }.body()

    override suspend fun listChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int
    ): List<ConceptMessageDTO> =
        client.get("chat/$chatId/story/volumes/$volumeNumber/chapters/$chapterNumber/concepts").body()

    /**
     * The reply is decoded as a list of concepts, using the same element type that
     * listChapterConcepts returns.
     */
    override suspend fun attachChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int,
        request: AttachConceptsRequest
    ): List<ConceptMessageDTO> =
        client.post("chat/$chatId/story/volumes/$volumeNumber/chapters/$chapterNumber/concepts") {
            setBody(request)
        }.body()

    /**
     * This call is keyed by the chapterId string rather than by volume and chapter numbers.
     */
    override suspend fun getCanvasSnapshotResponse(chatId: String, chapterId: String) =
        client.get("chat/$chatId/story/canvas/current/$chapterId") {
            // With success checking off, a non-2xx status comes back as a normal response instead
            // of an exception.
            expectSuccess = false
        }

    override suspend fun decideCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasDecisionRequest
    ) =
        client.post("chat/$chatId/story/canvas/$chapterId/review/decision") {
            expectSuccess = false
            setBody(request)
        }

    override suspend fun approveAllCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasAllDecisionRequest
    ) =
        client.post("chat/$chatId/story/canvas/$chapterId/review/approve-all") {
            expectSuccess = false
            setBody(request)
        }

    override suspend fun rejectAllCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasAllDecisionRequest
    ) =
        client.post("chat/$chatId/story/canvas/$chapterId/review/reject-all") {
            expectSuccess = false
            setBody(request)
        }

    override suspend fun discardCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasDiscardRequest
    ) =
        client.post("chat/$chatId/story/canvas/$chapterId/review/discard") {
            expectSuccess = false
            setBody(request)
        }

    override suspend fun exportChapter(
        chatId: String,
        chapterId: String,
        format: StoryChapterExportFormatDTO,
        source: StoryChapterExportSourceDTO,
        download: Boolean
    ) =
        client.get("chat/$chatId/story/chapters/$chapterId/export") {
            // Each query value is converted with toString, so a download value of true is sent as
            // download=true.
            parameter("format", format)
            parameter("source", source)
            parameter("download", download)
        }
}
