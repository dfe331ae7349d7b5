/*
 * Declares the writing-canvas calls for a story chat, where volumes and chapters are listed and
 * created by chat id and volume or chapter number. Concepts are attached per chapter, and canvas
 * snapshot, decision, approve-all, reject-all, discard and export are addressed by a chapterId
 * string. Those canvas and export calls return the raw Ktor HttpResponse, so each caller reads the
 * status and body itself.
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

import io.ktor.client.statement.HttpResponse

interface StoryCanvasApiService {
    suspend fun getStoryVolumes(
        chatId: String
    ): List<StoryVolumeDTO>

    suspend fun createStoryVolume(
        chatId: String,
        request: CreateVolumeRequest
    ): StoryVolumeDTO

    /**
     * Chapters are listed under a volume number, so the volume must already exist among those
     * returned by getStoryVolumes.
     */
    suspend fun getStoryChapters(
        chatId: String,
        volumeNumber: Int
    ): List<StoryChapterDTO>

    suspend fun createStoryChapter(
        chatId: String,
        volumeNumber: Int,
        request: CreateChapterRequest
    ): StoryChapterDTO

    suspend fun listChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int
    ): List<ConceptMessageDTO>

    /**
     * Attaching returns the chapter's concept list, the same type listChapterConcepts returns.
     */
    suspend fun attachChapterConcepts(
        chatId: String,
        volumeNumber: Int,
        chapterNumber: Int,
        request: AttachConceptsRequest
    ): List<ConceptMessageDTO>

    /**
     * Returns an unparsed HttpResponse, so the caller decodes the snapshot and checks the status
     * itself.
     */
    suspend fun getCanvasSnapshotResponse(
        chatId: String,
        chapterId: String
    ): HttpResponse

    suspend fun decideCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasDecisionRequest
    ): HttpResponse

    /**
     * Approve-all and reject-all share StoryCanvasAllDecisionRequest; the method chosen, not the
     * request, decides which way the whole canvas goes.
     */
    suspend fun approveAllCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasAllDecisionRequest
    ): HttpResponse

    suspend fun rejectAllCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasAllDecisionRequest
    ): HttpResponse

    suspend fun discardCanvas(
        chatId: String,
        chapterId: String,
        request: StoryCanvasDiscardRequest
    ): HttpResponse

    /**
     * With only chatId and chapterId given, the defaults request DOCX from the AUTO source with
     * download true; overrides cannot change these defaults.
     */
    suspend fun exportChapter(
        chatId: String,
        chapterId: String,
        format: StoryChapterExportFormatDTO = StoryChapterExportFormatDTO.DOCX,
        source: StoryChapterExportSourceDTO = StoryChapterExportSourceDTO.AUTO,
        download: Boolean = true
    ): HttpResponse
}
