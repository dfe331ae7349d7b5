/*
 * Backend stand-in, stories as the chat's story mode writes them: each story's volumes and
 * chapters, a chapter's canonical text and its pending draft (the story canvas) with review spans
 * the writer approves or rejects, chapter concepts taken from chat messages, and chapter exports
 * as real DOCX and PDF files. The dashboard's story pages (library, latest work, settings,
 * structure) read the same records.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityPreviewDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryItemDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateResponseDTO
import com.dratebex.telleny.contracts.dashboard.StoryNarrativeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.StoryStructureChapterDTO
import com.dratebex.telleny.contracts.world.StoryStructureResponseDTO
import com.dratebex.telleny.contracts.world.StoryStructureVolumeDTO
import com.dratebex.telleny.contracts.writing.AttachConceptsRequest
import com.dratebex.telleny.contracts.writing.ConceptMessageDTO
import com.dratebex.telleny.contracts.writing.CreateChapterRequest
import com.dratebex.telleny.contracts.writing.CreateVolumeRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasAllDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasConflictResponse
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionModeDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasDecisionTypeDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasDiscardRequest
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasReviewSpanDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import kotlinx.serialization.json.JsonObject
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class CanvasDraft(val proposalId: String, val beforeText: String, var afterText: String, val createdAt: Instant) {
    val spans = mutableListOf<StoryCanvasReviewSpanDTO>()
    var updatedAt: Instant = createdAt
}

class ChapterRecord(val id: String, var number: Int, var title: String?, var summary: String?) {
    var text: String = ""
    var revision: Long = 0
    var draft: CanvasDraft? = null
    val concepts = mutableListOf<ConceptMessageDTO>()
    var updatedAt: Instant = Instant.now()
}

class VolumeRecord(val id: String, var number: Int, var title: String?, var summary: String?) {
    val chapters = mutableListOf<ChapterRecord>()
    var presentation: VolumePresentationDTO = VolumePresentationDTO()
    var cover: StoredFile? = null
}

class StoryRecord(val id: String, val ownerId: String, val chatId: String, var title: String, val createdAt: Instant) {
    var synopsis: String? = null
    var narrative: StoryNarrativeDTO = StoryNarrativeDTO()
    var properties: JsonObject? = null
    val volumes = mutableListOf<VolumeRecord>()
    var updatedAt: Instant = createdAt
    fun chapter(id: String) = volumes.asSequence().flatMap { it.chapters }.firstOrNull { it.id == id }
    fun volumeOf(chapter: ChapterRecord) = volumes.first { chapter in it.chapters }
}

fun StandInState.stories() = group("stories") { linkedMapOf<String, StoryRecord>() }

/** A story for a chat, titled from the first words of the message that started it. */
fun StandInState.createStory(ownerId: String, chatId: String, firstMessage: String): StoryRecord {
    val words = firstMessage.trim().split(Regex("(?<=[.!?])\\s+")).first().split(Regex("\\s+")).take(6).joinToString(" ").trim(' ', '.', ',', '!', '?', ':')
    val story = StoryRecord(newId("story_"), ownerId, chatId, words.ifEmpty { "Untitled story" }.replaceFirstChar { it.uppercase() }, now())
    stories()[story.id] = story
    return story
}

fun StandInState.deleteStory(storyId: String) {
    stories().remove(storyId)
    worldStoryDeletedListeners.forEach { it(storyId) }
}

/** Story-scoped records in other groups (world, publishing) drop their part here. */
val StandInState.worldStoryDeletedListeners: MutableList<(String) -> Unit>
    get() = group("story-deleted-listeners") { mutableListOf<(String) -> Unit>() }

/** The caller's story named by the path's storyId, or 404 STORY_NOT_FOUND. */
fun StandInState.ownStory(call: RoutingCall, caller: Caller, param: String = "storyId"): StoryRecord =
    tx { stories()[call.parameters[param]]?.takeIf { it.ownerId == caller.account.id } } ?: notFound("STORY_NOT_FOUND", "No such story.")

/** The chat and its story; only [create] (adding a volume) starts a story for a chat that has none. */
private fun StandInState.chatStory(call: RoutingCall, caller: Caller, create: Boolean = false): Pair<ChatRecord, StoryRecord> {
    val chat = ownChat(call, caller)
    return tx {
        val story = chat.storyId?.let { stories()[it] }
            ?: if (create) createStory(caller.account.id, chat.id, chat.title ?: "").also { chat.storyId = it.id } else notFound("STORY_NOT_FOUND", "This chat has no story yet.")
        chat to story
    }
}

private fun VolumeRecord.dto() = StoryVolumeDTO(id, number, title, summary, presentation)
private fun ChapterRecord.dto() = StoryChapterDTO(id, number, title, summary)

fun StandInState.ensureChapter(story: StoryRecord): ChapterRecord {
    val volume = story.volumes.lastOrNull() ?: VolumeRecord(newId("vol_"), 1, "Volume 1", null).also { story.volumes += it }
    return volume.chapters.lastOrNull() ?: ChapterRecord(newId("chp_"), 1, "Chapter 1", null).also { volume.chapters += it }
}

fun StandInState.snapshotOf(story: StoryRecord, chapter: ChapterRecord): StoryCanvasSnapshotDTO {
    val volume = story.volumeOf(chapter)
    val draft = chapter.draft
    val pending = draft?.spans?.any { it.state == StoryCanvasRangeStateDTO.PENDING } == true
    return StoryCanvasSnapshotDTO(
        storyId = story.id, chapterId = chapter.id, chapterNumber = chapter.number, chapterTitle = chapter.title ?: "Chapter ${chapter.number}",
        volumeNumber = volume.number, volumeTitle = volume.title ?: "Volume ${volume.number}",
        status = if (draft == null) "CANON" else if (pending) "PENDING_REVIEW" else "REVIEWED",
        proposalId = draft?.proposalId,
        beforeContentRef = "${chapter.id}@${chapter.revision}", afterContentRef = draft?.let { "${it.proposalId}@${chapter.revision}" } ?: "${chapter.id}@${chapter.revision}",
        beforeText = draft?.beforeText ?: chapter.text, afterText = draft?.afterText ?: chapter.text,
        reviewSpans = draft?.spans?.toList().orEmpty(), revision = chapter.revision + (draft?.spans?.size ?: 0),
        canonicalRevision = chapter.revision, proposalBaseRevision = draft?.let { chapter.revision },
        createdAtEpochMillis = (draft?.createdAt ?: chapter.updatedAt).toEpochMilli(), updatedAtEpochMillis = (draft?.updatedAt ?: chapter.updatedAt).toEpochMilli(),
        canApprove = pending, canReject = pending,
    )
}

class DraftUpdate(val chapterId: String, val volumeNumber: Int, val chapterNumber: Int, val chapterTitle: String, val revision: Long, val proposalId: String)

/** Adds a paragraph made from the writer's request to the current chapter's draft, as one pending span. */
fun StandInState.draftParagraph(storyId: String, request: String, runId: String): DraftUpdate {
    val story = stories()[storyId] ?: notFound("STORY_NOT_FOUND")
    val chapter = ensureChapter(story)
    val instruction = request.trim().split(Regex("(?<=[.!?])\\s+")).firstOrNull { Regex("\\b(write|draft|continue)\\b", RegexOption.IGNORE_CASE).containsMatchIn(it) } ?: request.trim()
    val asked = instruction.replace(Regex("^.*?\\b(?=(write|draft|continue)\\b)", RegexOption.IGNORE_CASE), "").replace(Regex("^(please\\s+)?(write|draft|continue)(\\s+(a|the|with))?\\s*(scene|paragraph|chapter|story)?\\s*(where|about|in which|with|:)?\\s*", RegexOption.IGNORE_CASE), "")
    val sentence = asked.ifBlank { instruction }.replaceFirstChar { it.uppercase() }.let { if (it.endsWith('.') || it.endsWith('!') || it.endsWith('?')) it else "$it." }
    val now = now()
    val draft = chapter.draft ?: CanvasDraft(newId("prop_"), chapter.text, chapter.text, now).also { chapter.draft = it }
    val start = draft.afterText.length + if (draft.afterText.isEmpty()) 0 else 2
    draft.afterText = if (draft.afterText.isEmpty()) sentence else draft.afterText + "\n\n" + sentence
    draft.spans += StoryCanvasReviewSpanDTO(newId("span_"), start, draft.afterText.length, now.toEpochMilli())
    draft.updatedAt = now
    val volume = story.volumeOf(chapter)
    log("run $runId drafted ${sentence.length} characters for ${story.id}/${chapter.id}")
    return DraftUpdate(chapter.id, volume.number, chapter.number, chapter.title ?: "Chapter ${chapter.number}", chapter.revision + draft.spans.size, draft.proposalId)
}

/** Decides spans; once none is pending, the approved text becomes the chapter's canonical text. */
private fun StandInState.decide(chapter: ChapterRecord, decision: StoryCanvasDecisionTypeDTO, all: Boolean, targets: List<Pair<Int, Int>>) {
    val draft = chapter.draft ?: fail(HttpStatusCode.NotFound, "CANVAS_NOT_FOUND", "There is no draft to review.")
    val now = now()
    val newState = if (decision == StoryCanvasDecisionTypeDTO.APPROVE) StoryCanvasRangeStateDTO.JUST_APPROVED else StoryCanvasRangeStateDTO.JUST_REJECTED
    var matched = 0
    draft.spans.replaceAll { span ->
        val hit = span.state == StoryCanvasRangeStateDTO.PENDING && (all || targets.any { (s, e) -> s < span.endOffset && e > span.startOffset })
        if (hit) matched++
        if (hit) span.copy(state = newState, decisionAtEpochMillis = now.toEpochMilli()) else span
    }
    if (matched == 0) badRequest("NO_PENDING_SPAN", "Nothing pending in that range.")
    draft.updatedAt = now
    if (draft.spans.none { it.state == StoryCanvasRangeStateDTO.PENDING }) {
        val rejected = draft.spans.filter { it.state == StoryCanvasRangeStateDTO.JUST_REJECTED }.sortedByDescending { it.startOffset }
        var text = draft.afterText
        for (span in rejected) {
            // A rejected paragraph leaves with the blank line that joined it to the text before.
            val from = if (span.startOffset >= 2 && text.substring(span.startOffset - 2, span.startOffset) == "\n\n") span.startOffset - 2 else span.startOffset
            text = text.removeRange(from, span.endOffset.coerceAtMost(text.length))
        }
        chapter.text = text.trim('\n')
        chapter.revision++
        chapter.draft = null
        chapter.updatedAt = now
    }
}

private fun escapeXml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

/** A minimal Word document: one paragraph per line, the title in bold. */
fun docxOf(title: String, body: String): ByteArray {
    val paragraphs = buildString {
        append("<w:p><w:r><w:rPr><w:b/><w:sz w:val=\"32\"/></w:rPr><w:t xml:space=\"preserve\">${escapeXml(title)}</w:t></w:r></w:p>")
        body.split("\n").forEach { append("<w:p><w:r><w:t xml:space=\"preserve\">${escapeXml(it)}</w:t></w:r></w:p>") }
    }
    val files = linkedMapOf(
        "[Content_Types].xml" to """<?xml version="1.0" encoding="UTF-8" standalone="yes"?><Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types"><Default Extension="rels" ContentType="application/vnd.openxmlformats-package.relationships+xml"/><Default Extension="xml" ContentType="application/xml"/><Override PartName="/word/document.xml" ContentType="application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml"/></Types>""",
        "_rels/.rels" to """<?xml version="1.0" encoding="UTF-8" standalone="yes"?><Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships"><Relationship Id="rId1" Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument" Target="word/document.xml"/></Relationships>""",
        "word/document.xml" to """<?xml version="1.0" encoding="UTF-8" standalone="yes"?><w:document xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main"><w:body>$paragraphs</w:body></w:document>""",
    )
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip -> files.forEach { (name, content) -> zip.putNextEntry(ZipEntry(name)); zip.write(content.toByteArray()); zip.closeEntry() } }
    return out.toByteArray()
}

/** A minimal PDF: Helvetica, wrapped lines, as many A4 pages as the text needs (Latin-1 text). */
fun pdfOf(title: String, body: String): ByteArray {
    fun esc(line: String) = line.map { if (it.code in 32..255) it else '?' }.joinToString("").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val lines = mutableListOf<String>()
    body.split("\n").forEach { paragraph ->
        if (paragraph.isBlank()) lines += "" else {
            var current = ""
            paragraph.split(" ").forEach { word ->
                if ((current + " " + word).trim().length > 90) { lines += current; current = word } else current = (current + " " + word).trim()
            }
            lines += current
        }
    }
    val pages = lines.chunked(48).ifEmpty { listOf(emptyList()) }
    val objects = mutableListOf<String>()
    val pageIds = pages.indices.map { 4 + it * 2 }
    objects += "<< /Type /Catalog /Pages 2 0 R >>"
    objects += "<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pages.size} >>"
    objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
    pages.forEachIndexed { index, pageLines ->
        val content = buildString {
            append("BT /F1 11 Tf 56 790 Td 14 TL\n")
            if (index == 0) append("/F1 16 Tf (${esc(title)}) Tj T* T* /F1 11 Tf\n")
            pageLines.forEach { append("(${esc(it)}) Tj T*\n") }
            append("ET")
        }
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${pageIds[index] + 1} 0 R >>"
        objects += "<< /Length ${content.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$content\nendstream"
    }
    val out = ByteArrayOutputStream()
    fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
    write("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, obj -> out.size().also { write("${i + 1} 0 obj\n$obj\nendobj\n") } }
    val xref = out.size()
    write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { write("%010d 00000 n \n".format(it)) }
    write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toByteArray()
}

private fun StandInState.libraryItem(story: StoryRecord, chat: ChatRecord?): DashboardLibraryItemDTO {
    val counts = worldCounts(story.id)
    val volume = story.volumes.lastOrNull()
    val chapter = volume?.chapters?.lastOrNull()
    return DashboardLibraryItemDTO(
        chatId = story.chatId, conversationId = story.chatId, storyId = story.id, storyTitle = story.title, storySynopsis = story.synopsis,
        lastActivityAt = maxOf(story.updatedAt, chat?.lastActivityAt ?: story.updatedAt).toString(),
        latestVolumeNumber = volume?.number, latestVolumeTitle = volume?.title, latestChapterId = chapter?.id,
        latestChapterNumber = chapter?.number, latestChapterTitle = chapter?.title,
        characterCount = counts[StoryNodeType.CHARACTER] ?: 0, locationCount = counts[StoryNodeType.LOCATION] ?: 0,
        artifactCount = counts[StoryNodeType.ARTIFACT] ?: 0, organizationCount = counts[StoryNodeType.ORGANIZATION] ?: 0,
        worldRuleCount = counts[StoryNodeType.WORLD_RULE] ?: 0, cultureCount = counts[StoryNodeType.CULTURE] ?: 0,
        eventCount = counts[StoryNodeType.EVENT] ?: 0, timelineCount = counts[StoryNodeType.CONTINUITY] ?: 0,
        relationshipCount = worldEdgeCount(story.id), totalEntityCount = counts.values.sum(),
    )
}

fun Route.storyRoutes(state: StandInState) {
    state.accountDeletedListeners += { userId -> state.stories().values.filter { it.ownerId == userId }.map { it.id }.forEach(state::deleteStory) }

    get("/chat/{chatId}/story/volumes") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        call.respond(state.tx { chat.storyId?.let { state.stories()[it] }?.volumes?.map { it.dto() }.orEmpty() })
    }

    post("/chat/{chatId}/story/volumes") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller, create = true)
        val request = call.receive<CreateVolumeRequest>()
        val volume = state.tx {
            val number = request.volumeNumber ?: ((story.volumes.maxOfOrNull { it.number } ?: 0) + 1)
            if (number < 1) badRequest("INVALID_VOLUME_NUMBER", "Volume numbers start at 1.")
            if (story.volumes.any { it.number == number }) fail(HttpStatusCode.Conflict, "VOLUME_EXISTS", "Volume $number already exists.")
            VolumeRecord(state.newId("vol_"), number, request.title?.trim()?.takeIf { it.isNotEmpty() } ?: "Volume $number", request.summary)
                .also { story.volumes += it; story.volumes.sortBy { v -> v.number }; story.updatedAt = state.now() }.dto()
        }
        call.respond(volume)
    }

    get("/chat/{chatId}/story/volumes/{volumeNumber}/chapters") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        val number = call.parameters["volumeNumber"]?.toIntOrNull()
        call.respond(state.tx { (story.volumes.firstOrNull { it.number == number } ?: notFound("VOLUME_NOT_FOUND")).chapters.map { it.dto() } })
    }

    post("/chat/{chatId}/story/volumes/{volumeNumber}/chapters") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        val request = call.receive<CreateChapterRequest>()
        val number = call.parameters["volumeNumber"]?.toIntOrNull()
        val chapter = state.tx {
            val volume = story.volumes.firstOrNull { it.number == number } ?: notFound("VOLUME_NOT_FOUND")
            val chapterNumber = request.chapterNumber ?: ((volume.chapters.maxOfOrNull { it.number } ?: 0) + 1)
            if (chapterNumber < 1) badRequest("INVALID_CHAPTER_NUMBER", "Chapter numbers start at 1.")
            if (volume.chapters.any { it.number == chapterNumber }) fail(HttpStatusCode.Conflict, "CHAPTER_EXISTS", "Chapter $chapterNumber already exists.")
            ChapterRecord(state.newId("chp_"), chapterNumber, request.title?.trim()?.takeIf { it.isNotEmpty() } ?: "Chapter $chapterNumber", request.summary)
                .also { volume.chapters += it; volume.chapters.sortBy { c -> c.number }; story.updatedAt = state.now() }.dto()
        }
        call.respond(chapter)
    }

    get("/chat/{chatId}/story/volumes/{volumeNumber}/chapters/{chapterNumber}/concepts") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        call.respond(state.tx { story.chapterAt(call).concepts.toList() })
    }

    post("/chat/{chatId}/story/volumes/{volumeNumber}/chapters/{chapterNumber}/concepts") {
        val caller = state.caller(call)
        val (chat, story) = state.chatStory(call, caller)
        val request = call.receive<AttachConceptsRequest>()
        val list = state.tx {
            val chapter = story.chapterAt(call)
            request.messageIds.forEach { id ->
                val message = chat.messages.firstOrNull { it.id == id } ?: notFound("MESSAGE_NOT_FOUND", "Message $id is not in this chat.")
                if (chapter.concepts.none { it.id == id }) {
                    chapter.concepts += ConceptMessageDTO(
                        id = message.id, senderId = message.senderId,
                        senderUsername = if (message.type == MessageTypeDTO.USER) caller.account.username else null,
                        type = message.type.name, content = message.content, createdAt = message.createdAt,
                    )
                }
            }
            chapter.concepts.toList()
        }
        call.respond(list)
    }

    get("/chat/{chatId}/story/canvas/current/{chapterId}") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        val snapshot = state.tx {
            val chapter = story.chapter(call.parameters["chapterId"].orEmpty()) ?: notFound("CHAPTER_NOT_FOUND")
            if (chapter.draft == null && chapter.text.isEmpty()) notFound("CANVAS_NOT_FOUND", "Nothing is written in this chapter yet.")
            state.snapshotOf(story, chapter)
        }
        call.respond(snapshot)
    }

    suspend fun io.ktor.server.routing.RoutingContext.mutateCanvas(expectedRevision: Long?, change: (ChapterRecord) -> Unit) {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        val (status, body) = state.tx {
            val chapter = story.chapter(call.parameters["chapterId"].orEmpty()) ?: notFound("CHAPTER_NOT_FOUND")
            val current = state.snapshotOf(story, chapter)
            if (expectedRevision != null && expectedRevision != current.revision) {
                return@tx HttpStatusCode.Conflict to StoryCanvasConflictResponse("The draft changed; review the newest version.", current)
            }
            change(chapter)
            story.updatedAt = state.now()
            HttpStatusCode.OK to state.snapshotOf(story, chapter)
        }
        if (body is StoryCanvasConflictResponse) call.respond(status, body) else call.respond(status, body as StoryCanvasSnapshotDTO)
    }

    post("/chat/{chatId}/story/canvas/{chapterId}/review/decision") {
        val request = call.receive<StoryCanvasDecisionRequest>()
        mutateCanvas(request.expectedRevision) {
            state.decide(it, request.decision, request.mode == StoryCanvasDecisionModeDTO.ALL_PENDING, request.targets.map { t -> t.startOffset to t.endOffset })
        }
    }

    for ((path, decision) in listOf("approve-all" to StoryCanvasDecisionTypeDTO.APPROVE, "reject-all" to StoryCanvasDecisionTypeDTO.REJECT)) {
        post("/chat/{chatId}/story/canvas/{chapterId}/review/$path") {
            val request = call.receive<StoryCanvasAllDecisionRequest>()
            mutateCanvas(request.expectedRevision) { state.decide(it, decision, all = true, targets = emptyList()) }
        }
    }

    post("/chat/{chatId}/story/canvas/{chapterId}/review/discard") {
        val request = call.receive<StoryCanvasDiscardRequest>()
        mutateCanvas(request.expectedRevision) { chapter ->
            if (chapter.draft == null) fail(HttpStatusCode.NotFound, "CANVAS_NOT_FOUND", "There is no draft to discard.")
            chapter.draft = null
        }
    }

    get("/chat/{chatId}/story/chapters/{chapterId}/export") {
        val caller = state.caller(call)
        val (_, story) = state.chatStory(call, caller)
        val format = StoryChapterExportFormatDTO.fromQuery(call.request.queryParameters["format"]) ?: badRequest("UNSUPPORTED_FORMAT", "Export as DOCX or PDF.")
        val (title, text) = state.tx {
            val chapter = story.chapter(call.parameters["chapterId"].orEmpty()) ?: notFound("CHAPTER_NOT_FOUND")
            // AUTO exports the draft while one is open, else the canonical text.
            val text = chapter.draft?.afterText ?: chapter.text
            if (text.isBlank()) fail(HttpStatusCode.Conflict, "CHAPTER_EMPTY", "This chapter has no text yet.")
            "${story.title} - ${chapter.title ?: "Chapter ${chapter.number}"}" to text
        }
        val fileBase = title.replace(Regex("[^\\p{L}\\p{N} _-]"), "").trim().replace(' ', '_').ifEmpty { "chapter" }
        val (bytes, type, ext) = when (format) {
            StoryChapterExportFormatDTO.DOCX -> Triple(docxOf(title, text), ContentType("application", "vnd.openxmlformats-officedocument.wordprocessingml.document"), "docx")
            StoryChapterExportFormatDTO.PDF -> Triple(pdfOf(title, text), ContentType.Application.Pdf, "pdf")
        }
        if (call.request.queryParameters["download"] != "false") {
            call.response.header(HttpHeaders.ContentDisposition, ContentDisposition.Attachment.withParameter(ContentDisposition.Parameters.FileName, "$fileBase.$ext").toString())
        }
        call.respondBytes(bytes, type)
    }

    get("/dashboard/library") {
        val caller = state.caller(call)
        call.respond(state.tx {
            DashboardLibraryResponseDTO(
                state.stories().values.filter { it.ownerId == caller.account.id }
                    .map { state.libraryItem(it, state.chats().chats[it.chatId]) }
                    .sortedByDescending { it.lastActivityAt },
            )
        })
    }

    get("/dashboard/latest-work") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val chat = state.chats().chats.values.filter { it.ownerId == caller.account.id && !it.archived && it.messages.isNotEmpty() }.maxByOrNull { it.lastActivityAt }
            DashboardLatestActivityResponseDTO(chat?.let { c ->
                val story = c.storyId?.let { state.stories()[it] }
                val item = story?.let { state.libraryItem(it, c) }
                val sidebar = state.sidebarItem(c)
                DashboardLatestActivityPreviewDTO(
                    chatId = c.id, conversationId = c.id, title = c.title, storyId = story?.id, storyTitle = story?.title, storySynopsis = story?.synopsis,
                    lastActivityAt = c.lastActivityAt.toString(), latestMessagePreview = c.messages.lastOrNull { it.type == MessageTypeDTO.ASSISTANT || it.type == MessageTypeDTO.USER }?.content?.take(200),
                    titleKey = sidebar.titleKey, titleParams = sidebar.titleParams, previewDisplayKey = sidebar.previewDisplayKey, previewDisplayParams = sidebar.previewDisplayParams,
                    latestVolumeNumber = item?.latestVolumeNumber, latestVolumeTitle = item?.latestVolumeTitle, latestChapterId = item?.latestChapterId,
                    latestChapterNumber = item?.latestChapterNumber, latestChapterTitle = item?.latestChapterTitle,
                    characterCount = item?.characterCount ?: 0, locationCount = item?.locationCount ?: 0, artifactCount = item?.artifactCount ?: 0,
                    organizationCount = item?.organizationCount ?: 0, worldRuleCount = item?.worldRuleCount ?: 0, cultureCount = item?.cultureCount ?: 0,
                    eventCount = item?.eventCount ?: 0, timelineCount = item?.timelineCount ?: 0, relationshipCount = item?.relationshipCount ?: 0,
                    totalEntityCount = item?.totalEntityCount ?: 0,
                )
            })
        })
    }

    get("/dashboard/story/{storyId}/settings") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx { DashboardStorySettingsResponseDTO(story.id, story.title, story.synopsis, story.narrative, story.properties) })
    }

    patch("/dashboard/story/{storyId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<DashboardStoryUpdateRequestDTO>()
        val title = request.storyTitle.trim()
        if (title.isEmpty() || title.length > 120) badRequest("INVALID_TITLE", "A story title has 1 to 120 characters.")
        call.respond(state.tx {
            story.title = title
            story.synopsis = request.storySynopsis?.trim()?.takeIf { it.isNotEmpty() }
            request.properties?.let { story.properties = it }
            request.narrative?.let { story.narrative = it }
            story.updatedAt = state.now()
            state.recordSync(caller.account.id, "chat.updated", story.chatId)
            DashboardStoryUpdateResponseDTO(story.id, story.title, story.synopsis, story.properties, story.narrative)
        })
    }

    get("/dashboard/story/{storyId}/structure") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            StoryStructureResponseDTO(story.id, story.volumes.map { v -> StoryStructureVolumeDTO(v.id, v.number, v.title, v.chapters.map { StoryStructureChapterDTO(it.id, it.number, it.title) }) })
        })
    }
}

private fun StoryRecord.chapterAt(call: RoutingCall): ChapterRecord {
    val volume = volumes.firstOrNull { it.number == call.parameters["volumeNumber"]?.toIntOrNull() } ?: notFound("VOLUME_NOT_FOUND")
    return volume.chapters.firstOrNull { it.number == call.parameters["chapterNumber"]?.toIntOrNull() } ?: notFound("CHAPTER_NOT_FOUND")
}
