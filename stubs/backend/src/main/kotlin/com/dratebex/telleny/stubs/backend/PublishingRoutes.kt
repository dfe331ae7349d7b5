/*
 * Backend stand-in, publishing and the community library: readiness and publish (with the
 * Idempotency-Key), a frozen copy of the volume's chapters per publication, the feed and facets,
 * detail, reader chapters and manifest checks, progress and "continue reading", ratings by cohort,
 * comments and replies, reports, blocks, author profiles, my publications, unpublish/republish,
 * and the volume's presentation (cover, hook, labels). Who may rate or comment is decided here
 * from the viewer's account (own work, blocks, age, e-mail, suspension). A small rule classifier
 * holds comments that carry links for the moderators; the admin moderation queue and its actions
 * work on these records.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.auth.AuthUserStatusContract
import com.dratebex.telleny.contracts.privacy.PublishingTermsContract
import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import com.dratebex.telleny.contracts.publishing.CommentBlockedReason
import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.CommentsPageResponse
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.ContinueReadingItemDTO
import com.dratebex.telleny.contracts.publishing.ContinueReadingResponse
import com.dratebex.telleny.contracts.publishing.CoverFormat
import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.contracts.publishing.CoverVariantDTO
import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.CreateReportResponse
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.KnownChapterHashDTO
import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ModerationActionResponse
import com.dratebex.telleny.contracts.publishing.ModerationClassifierVerdictDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ModerationQueueResponse
import com.dratebex.telleny.contracts.publishing.MyPublicationDTO
import com.dratebex.telleny.contracts.publishing.MyPublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.PanelsSummaryDTO
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.publishing.PublicationChapterResponse
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.PublicationDefaultsDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.PublicationFacetsResponse
import com.dratebex.telleny.contracts.publishing.PublicationGenreFacetDTO
import com.dratebex.telleny.contracts.publishing.PublicationLanguageFacetDTO
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import com.dratebex.telleny.contracts.publishing.PublicationReadinessResponse
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.contracts.publishing.PublicationStatusResponse
import com.dratebex.telleny.contracts.publishing.PublicationViewerDTO
import com.dratebex.telleny.contracts.publishing.PublicationsPageResponse
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import com.dratebex.telleny.contracts.publishing.PUBLISH_IDEMPOTENCY_HEADER
import com.dratebex.telleny.contracts.publishing.PutRatingRequest
import com.dratebex.telleny.contracts.publishing.RateBlockedReason
import com.dratebex.telleny.contracts.publishing.RatingCohort
import com.dratebex.telleny.contracts.publishing.RatingPanelDTO
import com.dratebex.telleny.contracts.publishing.RatingResponse
import com.dratebex.telleny.contracts.publishing.RatingSummaryDTO
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReadinessCheckDTO
import com.dratebex.telleny.contracts.publishing.ReadinessCheckDetailsDTO
import com.dratebex.telleny.contracts.publishing.ReadinessCheckStatus
import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import com.dratebex.telleny.contracts.publishing.SeriesVolumeDTO
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestResponse
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.contracts.publishing.VolumeCoverDTO
import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receive
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.utils.io.toByteArray
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.time.Instant
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlin.math.abs

private const val PAGE = 20
private const val MAX_WORDS = 250_000L
private val LINK = Regex("(https?://|www\\.)\\S+", RegexOption.IGNORE_CASE)

class PublishedChapter(val position: Int, val title: String, val markdown: String) {
    val sha256: String = MessageDigest.getInstance("SHA-256").digest(markdown.toByteArray()).joinToString("") { "%02x".format(it) }
    val wordCount: Long = Regex("\\S+").findAll(markdown).count().toLong()
}

class Publication(val id: String, val authorId: String, val storyId: String, val volumeId: String) {
    var volumeNumber = 1
    var title = ""
    var storyTitle = ""
    var synopsis = ""
    var language = "en"
    var genres: List<GenreCode> = emptyList()
    var status = PublicationStatus.PUBLISHED
    var chapters: List<PublishedChapter> = emptyList()
    var publishedAt: Instant? = null
    var updatedAt: Instant = Instant.now()
    var termsVersion = ""
    val ratings = linkedMapOf<String, Pair<Int, RatingCohort>>()
    /** userId -> (position, completed, at) */
    val progress = linkedMapOf<String, Triple<Int, Boolean, Instant>>()
}

class Comment(val id: String, val publicationId: String, val authorId: String, var body: String, val parentId: String?, val chapterNumber: Int?, var spoiler: Boolean, val createdAt: Instant) {
    var editedAt: Instant? = null
    var status = CommentStatus.VISIBLE
    var revision = 1L
    var verdict: ModerationClassifierVerdictDTO? = null
}

class Report(val id: String, val reporterId: String, val targetType: ReportTargetType, val targetId: String, val reason: ReportReason, val note: String?, val createdAt: Instant) {
    var resolved = false
}

class PublishingStore {
    val publications = linkedMapOf<String, Publication>()
    val comments = linkedMapOf<String, Comment>()
    val reports = linkedMapOf<String, Report>()
    /** blocker -> blocked user ids */
    val blocks = hashMapOf<String, MutableSet<String>>()
    val idempotency = hashMapOf<String, PublicationStatusResponse>()
    val acceptedTerms = hashMapOf<String, String>()
    val commentTimes = hashMapOf<String, MutableList<Instant>>()
}

fun StandInState.publishing() = group("publishing") { PublishingStore() }

private fun StandInState.volumeRecord(volumeId: String, ownerId: String): Pair<StoryRecord, VolumeRecord> =
    stories().values.filter { it.ownerId == ownerId }.firstNotNullOfOrNull { s -> s.volumes.firstOrNull { it.id == volumeId }?.let { s to it } }
        ?: notFound("VOLUME_NOT_FOUND", "No such volume.")

fun StandInState.authorSummary(account: Account) = AuthorSummaryDTO(account.id, account.displayName, account.username, avatarUrls(account))

private fun StandInState.blocked(a: String?, b: String): Boolean =
    a != null && (publishing().blocks[a]?.contains(b) == true || publishing().blocks[b]?.contains(a) == true)

private fun StandInState.cohortOf(userId: String): RatingCohort = when {
    isProfessionalWriter(userId) -> RatingCohort.PROFESSIONAL
    publishing().publications.values.any { it.authorId == userId && it.publishedAt != null } -> RatingCohort.CREATOR
    else -> RatingCohort.READER
}

private fun panel(list: List<Int>) = RatingPanelDTO(list.size.toLong(), list.takeIf { it.isNotEmpty() }?.average(), List(5) { star -> list.count { it == star + 1 }.toLong() })

private fun Publication.panels(): PublicationPanelsDTO {
    val writers = ratings.values.filter { it.second != RatingCohort.READER }.map { it.first }
    val readers = ratings.values.filter { it.second == RatingCohort.READER }.map { it.first }
    return PublicationPanelsDTO(writers = panel(writers), readers = panel(readers))
}

private fun StandInState.coverOf(storyId: String, volumeId: String): VolumeCoverDTO? =
    stories()[storyId]?.volumes?.firstOrNull { it.id == volumeId }?.presentation?.cover

private fun StandInState.card(p: Publication): PublicationCardDTO {
    val presentation = stories()[p.storyId]?.volumes?.firstOrNull { it.id == p.volumeId }?.presentation ?: VolumePresentationDTO()
    val panels = p.panels()
    return PublicationCardDTO(
        id = p.id, title = p.title, volumeNumber = p.volumeNumber, storyTitle = p.storyTitle, synopsisExcerpt = p.synopsis.take(240),
        language = p.language, genreCodes = p.genres, author = accounts[p.authorId]?.let(::authorSummary) ?: AuthorSummaryDTO(p.authorId, "Deleted author", "deleted"),
        publishedAt = p.publishedAt?.toString(), wordCount = p.chapters.sumOf { it.wordCount }, chapterCount = p.chapters.size,
        panels = PanelsSummaryDTO(RatingSummaryDTO(panels.writers.count, panels.writers.mean), RatingSummaryDTO(panels.readers.count, panels.readers.mean)),
        commentCount = publishing().comments.values.count { it.publicationId == p.id && it.status == CommentStatus.VISIBLE }.toLong(),
        hook = presentation.hook, completionStatus = presentation.completionStatus, cover = presentation.cover,
        maturity = presentation.maturity, contentWarnings = presentation.contentWarnings,
    )
}

private fun StandInState.rateBlock(viewer: Account?, p: Publication): RateBlockedReason? = when {
    viewer == null -> RateBlockedReason.EMAIL_UNVERIFIED
    viewer.id == p.authorId -> RateBlockedReason.OWN_WORK
    blocked(viewer.id, p.authorId) -> RateBlockedReason.BLOCKED
    viewer.status == AuthUserStatusContract.DISABLED -> RateBlockedReason.SUSPENDED
    !viewer.verified -> RateBlockedReason.EMAIL_UNVERIFIED
    viewer.ageBand == AgeBand.UNKNOWN -> RateBlockedReason.AGE_UNKNOWN
    viewer.ageBand != AgeBand.ADULT -> RateBlockedReason.NOT_ADULT
    else -> null
}

private fun StandInState.commentBlock(viewer: Account?, p: Publication): CommentBlockedReason? = when (rateBlock(viewer, p)) {
    // Authors may answer under their own work; every other reason applies to comments as well.
    RateBlockedReason.OWN_WORK, null -> null
    RateBlockedReason.BLOCKED -> CommentBlockedReason.BLOCKED
    RateBlockedReason.SUSPENDED -> CommentBlockedReason.SUSPENDED
    RateBlockedReason.EMAIL_UNVERIFIED -> CommentBlockedReason.EMAIL_UNVERIFIED
    RateBlockedReason.AGE_UNKNOWN -> CommentBlockedReason.AGE_UNKNOWN
    RateBlockedReason.NOT_ADULT -> CommentBlockedReason.NOT_ADULT
    RateBlockedReason.USERNAME_UNCONFIRMED -> CommentBlockedReason.USERNAME_UNCONFIRMED
    RateBlockedReason.RATE_LIMITED -> CommentBlockedReason.RATE_LIMITED
}

private fun StandInState.viewer(viewer: Account?, p: Publication): PublicationViewerDTO {
    val mine = viewer?.let { p.ratings[it.id] }
    val rate = rateBlock(viewer, p)
    val comment = commentBlock(viewer, p)
    return PublicationViewerDTO(mine?.first, mine?.second, rate == null, comment == null, viewer?.id == p.authorId,
        viewer != null && blocked(viewer.id, p.authorId), rate, comment)
}

/** A publication a reader may open: published, or any state for its author and staff. */
private fun StandInState.visible(call: RoutingCall, viewer: Account?): Publication {
    val p = publishing().publications[call.parameters["publicationId"]] ?: notFound("PUBLICATION_NOT_FOUND", "No such publication.")
    val allowed = p.status == PublicationStatus.PUBLISHED || viewer?.id == p.authorId || (viewer != null && isStaff(viewer))
    if (!allowed) notFound("PUBLICATION_NOT_FOUND", "No such publication.")
    return p
}

private fun StandInState.commentDto(c: Comment, viewer: Account?, withReplies: Boolean): PublicationCommentDTO {
    val replies = publishing().comments.values.filter { it.parentId == c.id && shown(it, viewer) }
    return PublicationCommentDTO(
        id = c.id, author = accounts[c.authorId]?.let(::authorSummary) ?: AuthorSummaryDTO(c.authorId, "Deleted user", "deleted"),
        body = c.body, createdAt = c.createdAt.toString(), editedAt = c.editedAt?.toString(), status = c.status, chapterNumber = c.chapterNumber,
        spoiler = c.spoiler, replyCount = replies.size.toLong(),
        previewReplies = if (withReplies) replies.take(2).map { commentDto(it, viewer, false) } else emptyList(),
        isMine = viewer?.id == c.authorId, revision = c.revision,
    )
}

private val TOMBSTONES = setOf(CommentStatus.DELETED, CommentStatus.REMOVED)

private fun StandInState.shown(c: Comment, viewer: Account?) =
    (c.status == CommentStatus.VISIBLE || (c.authorId == viewer?.id && c.status == CommentStatus.HELD)) && !blocked(viewer?.id, c.authorId)

private fun <T> page(list: List<T>, cursor: String?): Pair<List<T>, String?> {
    val offset = cursor?.toIntOrNull() ?: if (cursor.isNullOrBlank()) 0 else badRequest("INVALID_CURSOR", "The cursor is not valid.")
    return list.drop(offset).take(PAGE) to (offset + PAGE).takeIf { it < list.size }?.toString()
}

private fun StandInState.readiness(account: Account, story: StoryRecord, volume: VolumeRecord): List<ReadinessCheckDTO> {
    fun check(code: ReadinessCheckCode, pass: Boolean, details: ReadinessCheckDetailsDTO = ReadinessCheckDetailsDTO()) =
        ReadinessCheckDTO(code, if (pass) ReadinessCheckStatus.PASS else ReadinessCheckStatus.FAIL, details)
    val empty = volume.chapters.filter { it.text.isBlank() }.map { it.number }
    val words = volume.chapters.sumOf { Regex("\\S+").findAll(it.text).count().toLong() }
    val accepted = publishing().acceptedTerms[account.id]
    return listOf(
        check(ReadinessCheckCode.EMAIL_VERIFIED, account.verified),
        check(ReadinessCheckCode.ADULT, account.ageBand == AgeBand.ADULT, ReadinessCheckDetailsDTO(minimumAge = 18, ageUnknown = account.ageBand == AgeBand.UNKNOWN, openProfile = account.ageBand != AgeBand.ADULT)),
        check(ReadinessCheckCode.TERMS_ACCEPTED, accepted == PublishingTermsContract.CURRENT_VERSION,
            ReadinessCheckDetailsDTO(requiredTermsVersion = PublishingTermsContract.CURRENT_VERSION, acceptedTermsVersion = accepted)),
        check(ReadinessCheckCode.HAS_CHAPTERS, volume.chapters.isNotEmpty(), ReadinessCheckDetailsDTO(actualCount = volume.chapters.size.toLong())),
        check(ReadinessCheckCode.CHAPTERS_HAVE_TEXT, volume.chapters.isNotEmpty() && empty.isEmpty(), ReadinessCheckDetailsDTO(chapterPositions = empty)),
        check(ReadinessCheckCode.TITLE_SET, !volume.title.isNullOrBlank()),
        check(ReadinessCheckCode.SYNOPSIS_SET, !(volume.summary ?: story.synopsis).isNullOrBlank()),
        check(ReadinessCheckCode.GENRE_SET, genresOf(story).isNotEmpty()),
        check(ReadinessCheckCode.LANGUAGE_SET, !story.narrative.language.isNullOrBlank()),
        check(ReadinessCheckCode.WITHIN_SIZE_LIMIT, words <= MAX_WORDS, ReadinessCheckDetailsDTO(actualCount = words, maximumCount = MAX_WORDS)),
    ) + listOf(ReadinessCheckCode.AI_COMPLETENESS, ReadinessCheckCode.AI_CONTINUITY, ReadinessCheckCode.AI_GENRE_FIT, ReadinessCheckCode.AI_PROSE,
        ReadinessCheckCode.AI_STRUCTURE, ReadinessCheckCode.AI_CONTENT_LABELS).map { ReadinessCheckDTO(it, ReadinessCheckStatus.COMING_SOON) }
}

private fun genresOf(story: StoryRecord): List<GenreCode> = story.narrative.genre.orEmpty().split(',', '/')
    .mapNotNull { g -> GenreCode.entries.firstOrNull { it.name.equals(g.trim().replace(' ', '_').replace('-', '_'), ignoreCase = true) } }

/** Checks the writer's side of publishing and records the accepted terms. */
private fun StandInState.checkPublisher(account: Account, terms: String, rights: Boolean, safety: Boolean) {
    if (!account.verified) fail(HttpStatusCode.Forbidden, "EMAIL_NOT_VERIFIED_FOR_PUBLISHING", "Verify your e-mail before publishing.")
    if (account.ageBand != AgeBand.ADULT) fail(HttpStatusCode.Forbidden, "ADULT_REQUIRED", "Publishing is for adults.")
    if (account.status == AuthUserStatusContract.DISABLED) fail(HttpStatusCode.Forbidden, "SUSPENDED", "This account is suspended.")
    if (terms != PublishingTermsContract.CURRENT_VERSION) fail(HttpStatusCode.Conflict, "TERMS_VERSION_OUTDATED", "Accept the current publishing terms.", PublishingTermsContract.CURRENT_VERSION)
    if (!rights || !safety) badRequest("ATTESTATION_REQUIRED", "Confirm the rights and safety statements.")
    if (!tx { consentAccepted(account.id) }) fail(HttpStatusCode.Forbidden, "PRIVACY_CONSENT_REQUIRED", "Accept the privacy policy first.")
    publishing().acceptedTerms[account.id] = terms
}

private fun StandInState.consentAccepted(userId: String) = permitsAiDataSharing(userId)

/** Freezes the volume's chapters as they stand now into the publication. */
private fun StandInState.snapshotChapters(p: Publication, story: StoryRecord, volume: VolumeRecord) {
    p.chapters = volume.chapters.filter { it.text.isNotBlank() }.mapIndexed { i, c ->
        PublishedChapter(i + 1, c.title ?: "Chapter ${c.number}", "# ${c.title ?: "Chapter ${c.number}"}\n\n${c.text.trim()}\n")
    }
    if (p.chapters.isEmpty()) fail(HttpStatusCode.Conflict, "NO_CHAPTER_TEXT", "Write at least one chapter first.")
    p.title = volume.title ?: "Volume ${volume.number}"
    p.storyTitle = story.title
    p.volumeNumber = volume.number
    p.updatedAt = now()
}

/** The stand-in's rule classifier: links in a comment look like spam and hold it for review. */
private fun classify(text: String, now: Instant): ModerationClassifierVerdictDTO {
    val links = LINK.findAll(text).count()
    return ModerationClassifierVerdictDTO(links > 0, if (links > 0) listOf("spam") else emptyList(), if (links > 0) (0.5 + 0.1 * links).coerceAtMost(0.99) else 0.0, "stand-in-rules", now.toString())
}

/** BlurHash of an image with 4x3 components, as the cover placeholder the app shows while it loads. */
private fun blurHash(image: java.awt.image.BufferedImage): String {
    val cx = 4; val cy = 3
    fun lin(v: Int): Double { val c = v / 255.0; return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4) }
    fun srgb(v: Double): Int { val c = v.coerceIn(0.0, 1.0); return (if (c <= 0.0031308) c * 12.92 * 255 + 0.5 else (1.055 * c.pow(1 / 2.4) - 0.055) * 255 + 0.5).toInt() }
    val w = image.width; val h = image.height
    // Samples only every step-th pixel along each axis, where step is the longer side divided by
    // 64 and at least 1, and scales each factor by the sample count n. The reference BlurHash
    // encoders sum every pixel and divide by width times height, so for an image whose longer side
    // is 128 pixels or more the factors here are estimates: a 1024x768 cover uses step 16 and
    // 64x48 samples.
    val step = maxOf(1, maxOf(w, h) / 64)
    val factors = Array(cy * cx) { DoubleArray(3) }
    for (j in 0 until cy) for (i in 0 until cx) {
        var r = 0.0; var g = 0.0; var b = 0.0; var n = 0
        for (y in 0 until h step step) for (x in 0 until w step step) {
            val basis = cos(PI * i * x / w) * cos(PI * j * y / h)
            val rgb = image.getRGB(x, y)
            r += basis * lin(rgb shr 16 and 255); g += basis * lin(rgb shr 8 and 255); b += basis * lin(rgb and 255); n++
        }
        val scale = (if (i == 0 && j == 0) 1.0 else 2.0) / n
        factors[j * cx + i] = doubleArrayOf(r * scale, g * scale, b * scale)
    }
    val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz#\$%*+,-.:;=?@[]^_{|}~"
    fun enc(value: Int, length: Int) = buildString { for (k in 1..length) append(chars[(value / 83.0.pow(length - k).toInt()) % 83]) }
    fun signPow(v: Double, e: Double) = sign(v) * abs(v).pow(e)
    val ac = factors.drop(1)
    val maxAc = ac.maxOfOrNull { f -> f.maxOf { abs(it) } } ?: 0.0
    // The reference BlurHash encoders floor maxAc * 166 - 0.5, while this rounds it, so the
    // quantised maximum here can be one step higher, which widens maxValue and shifts every AC
    // digit. For maxAc 0.3 the value is 49.3, which gives 49 either way, but for 0.303 it is
    // 49.798, which gives 50 here and 49 in the reference.
    val quantMax = if (ac.isEmpty()) 0 else (maxAc * 166 - 0.5).roundToInt().coerceIn(0, 82)
    val maxValue = (quantMax + 1) / 166.0
    val dc = factors[0]
    return buildString {
        append(enc((cx - 1) + (cy - 1) * 9, 1))
        append(enc(quantMax, 1))
        append(enc((srgb(dc[0]) shl 16) + (srgb(dc[1]) shl 8) + srgb(dc[2]), 4))
        ac.forEach { f ->
            val q = f.map { (signPow(it / maxValue, 0.5) * 9 + 9.5).toInt().coerceIn(0, 18) }
            append(enc(q[0] * 19 * 19 + q[1] * 19 + q[2], 2))
        }
    }
}

fun Route.publishingRoutes(state: StandInState) {
    state.worldStoryDeletedListeners += { storyId ->
        state.publishing().publications.values.filter { it.storyId == storyId && it.status != PublicationStatus.TAKEN_DOWN }.forEach { it.status = PublicationStatus.UNPUBLISHED }
    }
    state.accountDeletedListeners += { userId ->
        state.publishing().apply {
            publications.values.removeAll { it.authorId == userId }
            comments.values.removeAll { it.authorId == userId }
            blocks.remove(userId); blocks.values.forEach { it.remove(userId) }
            publications.values.forEach { it.ratings.remove(userId); it.progress.remove(userId) }
        }
    }

    get("/publishing/volumes/{volumeId}/readiness") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val (story, volume) = state.volumeRecord(call.parameters["volumeId"].orEmpty(), caller.account.id)
            PublicationReadinessResponse(
                state.readiness(caller.account, story, volume), story.narrative.language,
                PublicationDefaultsDTO(volume.title ?: story.title, volume.summary ?: story.synopsis.orEmpty(), genresOf(story), story.narrative.language),
            )
        })
    }

    post("/publishing/volumes/{volumeId}/publications") {
        val caller = state.caller(call)
        val request = call.receive<PublishPublicationRequest>()
        val key = call.request.headers[PUBLISH_IDEMPOTENCY_HEADER]?.takeIf { it.isNotBlank() } ?: badRequest("IDEMPOTENCY_KEY_REQUIRED", "The Idempotency-Key header is required.")
        call.respond(state.tx {
            state.publishing().idempotency["${caller.account.id}:$key"]?.let { return@tx it }
            val (story, volume) = state.volumeRecord(call.parameters["volumeId"].orEmpty(), caller.account.id)
            state.checkPublisher(caller.account, request.acceptTermsVersion, request.rightsAsserted, request.safetyProcessingPermitted)
            if (request.genreCodes.isEmpty() || request.genreCodes.size > 3) badRequest("GENRE_REQUIRED", "Pick one to three genres.")
            if (request.language.isBlank()) badRequest("LANGUAGE_REQUIRED", "Pick the language.")
            val synopsis = (request.synopsisOverride ?: volume.summary ?: story.synopsis).orEmpty().trim()
            if (synopsis.isEmpty()) badRequest("SYNOPSIS_REQUIRED", "Write a synopsis.")
            if (synopsis.length > 2_000) badRequest("SYNOPSIS_TOO_LONG", "A synopsis has at most 2000 characters.")
            val existing = state.publishing().publications.values.firstOrNull { it.volumeId == volume.id }
            if (existing?.status == PublicationStatus.TAKEN_DOWN) fail(HttpStatusCode.Conflict, "TAKEN_DOWN", "This volume was taken down by the moderators.")
            val p = existing ?: Publication(state.newId("pub_"), caller.account.id, story.id, volume.id)
            state.snapshotChapters(p, story, volume)
            p.synopsis = synopsis
            p.language = request.language.trim()
            p.genres = request.genreCodes.distinct()
            p.termsVersion = request.acceptTermsVersion
            p.status = PublicationStatus.PUBLISHED
            p.publishedAt = p.publishedAt ?: state.now()
            state.publishing().publications[p.id] = p
            state.log("publication ${p.id} published by ${caller.account.email}: ${p.storyTitle} / ${p.title}")
            PublicationStatusResponse(p.id, p.status, volume.presentation.cover?.let { CoverReviewStatus.APPROVED })
                .also { state.publishing().idempotency["${caller.account.id}:$key"] = it }
        })
    }

    post("/publications/{publicationId}/unpublish") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val p = state.publishing().publications[call.parameters["publicationId"]]?.takeIf { it.authorId == caller.account.id } ?: notFound("PUBLICATION_NOT_FOUND")
            if (p.status !in setOf(PublicationStatus.PUBLISHED, PublicationStatus.PENDING_REVIEW, PublicationStatus.HELD)) {
                fail(HttpStatusCode.Conflict, "INVALID_STATUS", "Only a live publication can be unpublished.")
            }
            p.status = PublicationStatus.UNPUBLISHED
            p.updatedAt = state.now()
            PublicationStatusResponse(p.id, p.status)
        })
    }

    post("/publications/{publicationId}/republish") {
        val caller = state.caller(call)
        val request = call.receive<RepublishRequest>()
        val key = call.request.headers[PUBLISH_IDEMPOTENCY_HEADER]
        call.respond(state.tx {
            key?.let { k -> state.publishing().idempotency["${caller.account.id}:$k"]?.let { return@tx it } }
            val p = state.publishing().publications[call.parameters["publicationId"]]?.takeIf { it.authorId == caller.account.id } ?: notFound("PUBLICATION_NOT_FOUND")
            if (p.status == PublicationStatus.TAKEN_DOWN) fail(HttpStatusCode.Conflict, "TAKEN_DOWN", "This publication was taken down by the moderators.")
            state.checkPublisher(caller.account, request.acceptTermsVersion, request.rightsAsserted, request.safetyProcessingPermitted)
            val story = state.stories()[p.storyId] ?: notFound("STORY_NOT_FOUND")
            val volume = story.volumes.firstOrNull { it.id == p.volumeId } ?: notFound("VOLUME_NOT_FOUND")
            state.snapshotChapters(p, story, volume)
            p.status = PublicationStatus.PUBLISHED
            PublicationStatusResponse(p.id, p.status).also { r -> key?.let { state.publishing().idempotency["${caller.account.id}:$it"] = r } }
        })
    }

    get("/publications/facets") {
        state.caller(call)
        call.respond(state.tx {
            val live = state.publishing().publications.values.filter { it.status == PublicationStatus.PUBLISHED }
            PublicationFacetsResponse(
                live.groupingBy { it.language }.eachCount().map { (l, n) -> PublicationLanguageFacetDTO(l, n.toLong()) }.sortedByDescending { it.count },
                live.flatMap { it.genres }.groupingBy { it }.eachCount().map { (g, n) -> PublicationGenreFacetDTO(g, n.toLong()) }.sortedByDescending { it.count },
            )
        })
    }

    get("/publications") {
        val caller = state.caller(call)
        val q = call.request.queryParameters
        call.respond(state.tx {
            val viewer = caller.account
            var live = state.publishing().publications.values.filter { it.status == PublicationStatus.PUBLISHED && !state.blocked(viewer.id, it.authorId) }
            q["language"]?.takeIf { it.isNotBlank() }?.let { l -> live = live.filter { it.language.equals(l, ignoreCase = true) } }
            q["genre"]?.takeIf { it.isNotBlank() }?.let { g -> live = live.filter { p -> p.genres.any { it.name.equals(g, ignoreCase = true) || standInJson.encodeToString(GenreCode.serializer(), it).trim('"') == g } } }
            live = when (q["mode"]?.lowercase()) {
                "popular" -> live.sortedByDescending { p -> p.ratings.values.sumOf { it.first } + p.progress.size }
                "latest" -> live.sortedByDescending { it.publishedAt }
                else -> {
                    // For you: genres of what the viewer rated or read first, then the newest.
                    val liked = state.publishing().publications.values.filter { viewer.id in it.ratings || viewer.id in it.progress }.flatMap { it.genres }.toSet()
                    live.sortedWith(compareByDescending<Publication> { p -> p.genres.count { it in liked } }.thenByDescending { it.publishedAt })
                }
            }
            val (items, next) = page(live, q["cursor"])
            PublicationsPageResponse(items.map { state.card(it) }, next)
        })
    }

    get("/publications/reading") {
        val caller = state.caller(call)
        call.respond(state.tx {
            ContinueReadingResponse(
                state.publishing().publications.values
                    .filter { it.status == PublicationStatus.PUBLISHED && it.progress[caller.account.id]?.second == false }
                    .sortedByDescending { it.progress.getValue(caller.account.id).third }
                    .map { ContinueReadingItemDTO(state.card(it), it.progress.getValue(caller.account.id).first) },
            )
        })
    }

    get("/publications/{publicationId}") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            val words = p.chapters.sumOf { it.wordCount }
            PublicationDetailResponse(
                card = state.card(p), synopsis = p.synopsis,
                chapters = p.chapters.map { ChapterManifestDTO(it.position, it.title, it.wordCount, it.sha256) },
                panels = p.panels(), viewer = state.viewer(caller.account, p), estimatedReadingMinutes = (words / 230).coerceAtLeast(1),
                maturity = state.card(p).maturity, contentWarnings = state.card(p).contentWarnings, updatedAt = p.updatedAt.toString(),
                readCount = p.progress.size.toLong(), completionCount = p.progress.values.count { it.second }.toLong(),
                seriesVolumes = state.publishing().publications.values
                    .filter { it.storyId == p.storyId && it.status == PublicationStatus.PUBLISHED }.sortedBy { it.volumeNumber }
                    .map { SeriesVolumeDTO(it.id, it.volumeNumber, it.title, state.coverOf(it.storyId, it.volumeId)) },
            )
        })
    }

    get("/publications/{publicationId}/chapters/{position}") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            val chapter = p.chapters.firstOrNull { it.position == call.parameters["position"]?.toIntOrNull() } ?: notFound("CHAPTER_NOT_FOUND")
            PublicationChapterResponse(p.id, chapter.position, chapter.sha256, chapter.markdown)
        })
    }

    post("/publications/{publicationId}/manifest/validate") {
        val caller = state.caller(call)
        val request = call.receive<ValidateManifestRequest>()
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            val current = p.chapters.associate { it.position to it.sha256 }
            ValidateManifestResponse(
                request.chapters.filter { current[it.position] == it.sha256 },
                p.chapters.map { ChapterManifestDTO(it.position, it.title, it.wordCount, it.sha256) },
            )
        })
    }

    put("/publications/{publicationId}/progress") {
        val caller = state.caller(call)
        val request = call.receive<RecordReadingProgressRequest>()
        state.tx {
            val p = state.visible(call, caller.account)
            if (request.chapterPosition !in 1..p.chapters.size) badRequest("INVALID_POSITION", "No chapter ${request.chapterPosition}.")
            val at = runCatching { Instant.parse(request.observedAt) }.getOrElse { state.now() }
            val old = p.progress[caller.account.id]
            // Progress only moves forward in time; a finished read stays finished.
            if (old == null || !old.third.isAfter(at)) {
                p.progress[caller.account.id] = Triple(request.chapterPosition, request.completed || (old?.second ?: false), at)
            }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    put("/publications/{publicationId}/rating") {
        val caller = state.caller(call)
        val request = call.receive<PutRatingRequest>()
        if (request.stars !in 1..5) badRequest("INVALID_STARS", "Rate with 1 to 5 stars.")
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            state.rateBlock(caller.account, p)?.let { fail(HttpStatusCode.Forbidden, "RATING_NOT_ALLOWED", "You cannot rate this publication.", it.name) }
            val cohort = state.cohortOf(caller.account.id)
            p.ratings[caller.account.id] = request.stars to cohort
            RatingResponse(p.panels(), request.stars, cohort)
        })
    }

    delete("/publications/{publicationId}/rating") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            p.ratings.remove(caller.account.id)
            RatingResponse(p.panels())
        })
    }

    get("/publications/{publicationId}/comments") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            // A deleted or removed root with replies still shown stays in the thread as a tombstone above them.
            val all = state.publishing().comments.values
            val roots = all.filter { it.publicationId == p.id && it.parentId == null }
                .filter { c ->
                    state.shown(c, caller.account) ||
                        c.status in TOMBSTONES && all.any { it.parentId == c.id && state.shown(it, caller.account) }
                }
                .sortedByDescending { it.createdAt }
            val (items, next) = page(roots, call.request.queryParameters["cursor"])
            CommentsPageResponse(items.map { state.commentDto(it, caller.account, true) }, next)
        })
    }

    get("/comments/{commentId}/replies") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val parent = state.publishing().comments[call.parameters["commentId"]] ?: notFound("COMMENT_NOT_FOUND")
            val replies = state.publishing().comments.values.filter { it.parentId == parent.id && state.shown(it, caller.account) }.sortedBy { it.createdAt }
            val (items, next) = page(replies, call.request.queryParameters["cursor"])
            CommentsPageResponse(items.map { state.commentDto(it, caller.account, false) }, next)
        })
    }

    post("/publications/{publicationId}/comments") {
        val caller = state.caller(call)
        val request = call.receive<CreateCommentRequest>()
        val body = request.body.trim()
        if (body.isEmpty() || body.length > 2_000) badRequest("INVALID_BODY", "A comment has 1 to 2000 characters.")
        call.respond(state.tx {
            val p = state.visible(call, caller.account)
            state.commentBlock(caller.account, p)?.let { fail(HttpStatusCode.Forbidden, "COMMENT_NOT_ALLOWED", "You cannot comment here.", it.name) }
            val now = state.now()
            val times = state.publishing().commentTimes.getOrPut(caller.account.id) { mutableListOf() }.apply { removeAll { it.isBefore(now.minusSeconds(600)) } }
            if (times.size >= 10) fail(HttpStatusCode.TooManyRequests, "COMMENT_RATE_LIMITED", "Too many comments; wait a few minutes.", CommentBlockedReason.RATE_LIMITED.name)
            times += now
            val parent = request.parentId?.let { id -> state.publishing().comments[id]?.takeIf { it.publicationId == p.id } ?: notFound("COMMENT_NOT_FOUND") }
            if (request.chapterNumber != null && request.chapterNumber !in 1..p.chapters.size) badRequest("INVALID_CHAPTER", "No chapter ${request.chapterNumber}.")
            val comment = Comment(state.newId("cmt_"), p.id, caller.account.id, body, parent?.parentId ?: parent?.id, request.chapterNumber, request.spoiler, now)
            comment.verdict = classify(body, now)
            if (comment.verdict?.flagged == true) comment.status = CommentStatus.HELD
            state.publishing().comments[comment.id] = comment
            state.commentDto(comment, caller.account, false)
        })
    }

    patch("/comments/{commentId}") {
        val caller = state.caller(call)
        val request = call.receive<EditCommentRequest>()
        val body = request.body.trim()
        if (body.isEmpty() || body.length > 2_000) badRequest("INVALID_BODY", "A comment has 1 to 2000 characters.")
        call.respond(state.tx {
            val c = state.publishing().comments[call.parameters["commentId"]]?.takeIf { it.authorId == caller.account.id && it.status != CommentStatus.DELETED }
                ?: notFound("COMMENT_NOT_FOUND")
            if (c.status == CommentStatus.REMOVED) fail(HttpStatusCode.Conflict, "COMMENT_REMOVED", "A removed comment cannot be edited.")
            if (request.revision != c.revision) fail(HttpStatusCode.Conflict, "REVISION_CONFLICT", "The comment changed; reload it.")
            val now = state.now()
            c.body = body; c.spoiler = request.spoiler; c.editedAt = now; c.revision++
            c.verdict = classify(body, now)
            c.status = if (c.verdict?.flagged == true) CommentStatus.HELD else CommentStatus.VISIBLE
            state.commentDto(c, caller.account, false)
        })
    }

    delete("/comments/{commentId}") {
        val caller = state.caller(call)
        state.tx {
            val c = state.publishing().comments[call.parameters["commentId"]] ?: notFound("COMMENT_NOT_FOUND")
            if (c.authorId != caller.account.id && !state.isStaff(caller.account)) fail(HttpStatusCode.Forbidden, "FORBIDDEN", "Only the writer can delete a comment.")
            c.status = CommentStatus.DELETED
            c.body = ""
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("/reports") {
        val caller = state.caller(call)
        val request = call.receive<CreateReportRequest>()
        if ((request.note?.length ?: 0) > 1_000) badRequest("NOTE_TOO_LONG", "A note has at most 1000 characters.")
        call.respond(state.tx {
            val store = state.publishing()
            val exists = when (request.targetType) {
                ReportTargetType.PUBLICATION -> request.targetId in store.publications
                ReportTargetType.COMMENT -> request.targetId in store.comments
                ReportTargetType.PROFILE -> request.targetId in state.accounts
            }
            if (!exists) notFound("TARGET_NOT_FOUND", "Nothing to report there.")
            // One open report per reporter and target; reporting again answers with the same report.
            val open = store.reports.values.firstOrNull { it.reporterId == caller.account.id && it.targetId == request.targetId && !it.resolved }
            val report = open ?: Report(state.newId("rep_"), caller.account.id, request.targetType, request.targetId, request.reason, request.note, state.now()).also { store.reports[it.id] = it }
            CreateReportResponse(report.id)
        })
    }

    put("/users/me/blocks/{userId}") {
        val caller = state.caller(call)
        state.tx {
            val target = state.accounts[call.parameters["userId"]] ?: notFound("USER_NOT_FOUND")
            if (target.id == caller.account.id) badRequest("SELF_BLOCK", "You cannot block yourself.")
            state.publishing().blocks.getOrPut(caller.account.id) { mutableSetOf() } += target.id
        }
        call.respond(HttpStatusCode.NoContent)
    }

    delete("/users/me/blocks/{userId}") {
        val caller = state.caller(call)
        state.tx { state.publishing().blocks[caller.account.id]?.remove(call.parameters["userId"]) }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/users/me/publications") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val volumeId = call.request.queryParameters["volumeId"]?.takeIf { it.isNotBlank() }
            val mine = state.publishing().publications.values.filter { it.authorId == caller.account.id && (volumeId == null || it.volumeId == volumeId) }
                .sortedByDescending { it.updatedAt }
            val (items, next) = page(mine, call.request.queryParameters["cursor"])
            MyPublicationsPageResponse(items.map { p ->
                MyPublicationDTO(state.card(p), p.status, p.volumeId, p.storyId, state.coverOf(p.storyId, p.volumeId)?.let { CoverReviewStatus.APPROVED })
            }, next)
        })
    }

    get("/authors/{authorId}") {
        val caller = state.caller(call)
        call.respond(state.tx {
            val author = state.accounts[call.parameters["authorId"]] ?: notFound("AUTHOR_NOT_FOUND")
            val works = state.publishing().publications.values.filter { it.authorId == author.id && it.status == PublicationStatus.PUBLISHED }.sortedByDescending { it.publishedAt }
            val isBlocked = state.blocked(caller.account.id, author.id)
            val (items, next) = page(if (isBlocked) emptyList() else works, call.request.queryParameters["cursor"])
            AuthorProfileResponse(state.authorSummary(author), author.bio, state.isProfessionalWriter(author.id), items.map { state.card(it) }, next, isBlocked)
        })
    }

    put("/stories/{storyId}/volumes/{volume}/cover") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        var bytes: ByteArray? = null
        call.receiveMultipart().forEachPart { part ->
            if (part is PartData.FileItem && part.name == "image") bytes = part.provider().toByteArray()
            part.dispose()
        }
        val data = bytes ?: badRequest("IMAGE_REQUIRED", "Send the image in the part named image.")
        if (data.size > MAX_IMAGE_BYTES) fail(HttpStatusCode.PayloadTooLarge, "PAYLOAD_TOO_LARGE", "Covers are limited to 5 MB.")
        val image = runCatching { ImageIO.read(ByteArrayInputStream(data)) }.getOrNull()
            ?: fail(HttpStatusCode.UnsupportedMediaType, "UNSUPPORTED_MEDIA_TYPE", "Use a JPEG or PNG image.")
        // Covers are served as JPEG, the format the cover variants name, whatever was uploaded.
        val rgb = java.awt.image.BufferedImage(image.width, image.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        rgb.createGraphics().apply { drawImage(image, 0, 0, java.awt.Color.WHITE, null); dispose() }
        val jpeg = java.io.ByteArrayOutputStream().also { ImageIO.write(rgb, "jpg", it) }.toByteArray()
        call.respond(state.tx {
            val volume = story.volumeParam(call)
            volume.cover = StoredFile(jpeg, "image/jpeg")
            var r = 0L; var g = 0L; var b = 0L; var n = 0L
            for (y in 0 until image.height step maxOf(1, image.height / 32)) for (x in 0 until image.width step maxOf(1, image.width / 32)) {
                val rgb = image.getRGB(x, y); r += rgb shr 16 and 255; g += rgb shr 8 and 255; b += rgb and 255; n++
            }
            val version = System.currentTimeMillis()
            val cover = VolumeCoverDTO(
                listOf(CoverVariantDTO("${state.baseUrl}/media/covers/${story.id}/${volume.id}?v=$version", image.width, image.height, CoverFormat.JPEG)),
                "#%02x%02x%02x".format(r / n, g / n, b / n), blurHash(image),
            )
            volume.presentation = volume.presentation.copy(cover = cover)
            volume.presentation
        })
    }

    delete("/stories/{storyId}/volumes/{volume}/cover") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        state.tx { story.volumeParam(call).apply { cover = null; presentation = presentation.copy(cover = null) } }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/media/covers/{storyId}/{volumeId}") {
        val file = state.tx { state.stories()[call.parameters["storyId"]]?.volumes?.firstOrNull { it.id == call.parameters["volumeId"] }?.cover } ?: notFound()
        call.respondBytesOf(file.bytes, file.contentType)
    }

    patch("/stories/{storyId}/volumes/{volume}/metadata") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val fields = call.receive<JsonObject>()
        call.respond(state.tx {
            val volume = story.volumeParam(call)
            var p = volume.presentation
            fun text(key: String) = (fields[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
            if ("hook" in fields) p = p.copy(hook = text("hook")?.trim()?.also { if (it.length > 200) badRequest("HOOK_TOO_LONG", "A hook has at most 200 characters.") }?.ifEmpty { null })
            if ("completionStatus" in fields) p = p.copy(completionStatus = text("completionStatus")?.let { standInJson.decodeFromString(VolumeCompletionStatus.serializer(), "\"$it\"") })
            if ("maturity" in fields) p = p.copy(maturity = text("maturity")?.let { standInJson.decodeFromString(ContentMaturity.serializer(), "\"$it\"") })
            if ("contentWarnings" in fields) p = p.copy(contentWarnings = (fields["contentWarnings"] as? JsonArray)?.map { standInJson.decodeFromJsonElement(ContentWarning.serializer(), it) }.orEmpty().distinct())
            volume.presentation = p
            p
        })
    }

    get("/admin/moderation/queue") {
        state.staff(call)
        call.respond(state.tx {
            val store = state.publishing()
            fun targetText(type: ReportTargetType, id: String) = when (type) {
                ReportTargetType.PUBLICATION -> store.publications[id]?.let { "${it.storyTitle} / ${it.title}" }
                ReportTargetType.COMMENT -> store.comments[id]?.body
                ReportTargetType.PROFILE -> state.accounts[id]?.let { "${it.displayName} (@${it.username})" }
            }
            val held = store.comments.values.filter { it.status == CommentStatus.HELD }.map {
                ModerationQueueItemDTO("held:${it.id}", ModerationQueueKind.HELD_ITEM, ReportTargetType.COMMENT, it.id, it.createdAt.toString(),
                    textSnapshot = it.body, revision = it.revision, classifierVerdict = it.verdict, targetDisplayText = it.body.take(120))
            }
            val reports = store.reports.values.filter { !it.resolved }.map {
                ModerationQueueItemDTO(it.id, ModerationQueueKind.REPORT, it.targetType, it.targetId, it.createdAt.toString(), it.reason, it.note,
                    targetText(it.targetType, it.targetId), store.comments[it.targetId]?.revision, null, targetText(it.targetType, it.targetId)?.take(120))
            }
            val (items, next) = page((held + reports).sortedBy { it.createdAt }, call.request.queryParameters["cursor"])
            ModerationQueueResponse(items, next)
        })
    }

    post("/admin/moderation/actions") {
        val caller = state.staff(call)
        val request = call.receive<ModerationActionRequest>()
        if (request.reason.isBlank()) badRequest("REASON_REQUIRED", "Give a reason.")
        call.respond(state.tx {
            val store = state.publishing()
            when (request.targetType) {
                ReportTargetType.COMMENT -> {
                    val c = store.comments[request.targetId] ?: notFound("COMMENT_NOT_FOUND")
                    if (request.revision != null && request.revision != c.revision) fail(HttpStatusCode.Conflict, "REVISION_CONFLICT", "The comment changed since it was queued.")
                    when (request.action) {
                        ModerationAction.APPROVE -> c.status = CommentStatus.VISIBLE
                        ModerationAction.REMOVE, ModerationAction.TAKE_DOWN -> c.status = CommentStatus.REMOVED
                        ModerationAction.SUSPEND -> state.accounts[c.authorId]?.let { state.suspend(it) }
                        ModerationAction.DISMISS -> if (c.status == CommentStatus.HELD) c.status = CommentStatus.VISIBLE
                    }
                }
                ReportTargetType.PUBLICATION -> {
                    val p = store.publications[request.targetId] ?: notFound("PUBLICATION_NOT_FOUND")
                    when (request.action) {
                        ModerationAction.APPROVE -> if (p.status == PublicationStatus.HELD || p.status == PublicationStatus.PENDING_REVIEW) p.status = PublicationStatus.PUBLISHED
                        ModerationAction.REMOVE, ModerationAction.TAKE_DOWN -> p.status = PublicationStatus.TAKEN_DOWN
                        ModerationAction.SUSPEND -> state.accounts[p.authorId]?.let { state.suspend(it) }
                        ModerationAction.DISMISS -> Unit
                    }
                }
                ReportTargetType.PROFILE -> {
                    val account = state.accounts[request.targetId] ?: notFound("USER_NOT_FOUND")
                    if (request.action == ModerationAction.SUSPEND || request.action == ModerationAction.TAKE_DOWN) state.suspend(account)
                    if (request.action == ModerationAction.APPROVE && account.status == AuthUserStatusContract.DISABLED) account.status = AuthUserStatusContract.ACTIVE
                }
            }
            store.reports.values.filter { it.targetId == request.targetId }.forEach { it.resolved = true }
            val id = state.newId("mod_")
            state.log("moderation $id by ${caller.account.email}: ${request.action} ${request.targetType} ${request.targetId} (${request.reason})")
            ModerationActionResponse(id)
        })
    }
}

private fun StandInState.suspend(account: Account) {
    if (isStaff(account)) fail(HttpStatusCode.Forbidden, "PROTECTED_TARGET", "Staff accounts cannot be suspended here.")
    account.status = AuthUserStatusContract.DISABLED
    sessions.values.filter { it.userId == account.id }.forEach(::closeSession)
}

private fun StoryRecord.volumeParam(call: RoutingCall): VolumeRecord {
    val raw = call.parameters["volume"].orEmpty()
    return volumes.firstOrNull { it.id == raw } ?: volumes.firstOrNull { it.number == raw.toIntOrNull() } ?: notFound("VOLUME_NOT_FOUND")
}
