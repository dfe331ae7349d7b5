/*
 * Backend stand-in, admin announcements: draft, revise, approve, preview the audience, send.
 * The writing agent and the translator are hosts that cannot be had, so a plain stand-in does
 * their part: it tidies the admin's text into a title and a body within the limits, and the
 * approved copy goes out untranslated for the other language (with a warning saying so). The
 * audience is counted from the accounts, their language setting, their opt-out and their device
 * endpoints; "sending" records the delivery in the log, since no push service stands behind it.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.notification.AnnouncementAudienceDTO
import com.dratebex.telleny.contracts.notification.AnnouncementAudiencePreviewResponse
import com.dratebex.telleny.contracts.notification.AnnouncementCopyDTO
import com.dratebex.telleny.contracts.notification.AnnouncementDeliveryDTO
import com.dratebex.telleny.contracts.notification.AnnouncementErrorCodes
import com.dratebex.telleny.contracts.notification.AnnouncementLimits
import com.dratebex.telleny.contracts.notification.AnnouncementListResponse
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSendResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSourceLanguage
import com.dratebex.telleny.contracts.notification.AnnouncementStatus
import com.dratebex.telleny.contracts.notification.AnnouncementTranslationDTO
import com.dratebex.telleny.contracts.notification.ApproveAnnouncementRequest
import com.dratebex.telleny.contracts.notification.CreateAnnouncementRequest
import com.dratebex.telleny.contracts.notification.ReviseAnnouncementRequest
import com.dratebex.telleny.contracts.notification.SendAnnouncementRequest
import com.dratebex.telleny.contracts.user.UserSettingsContract
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route

/** The states in which the admin may still revise or approve the copy (a failed translation included). */
private val REVIEWABLE = setOf(AnnouncementStatus.POLISHED, AnnouncementStatus.TRANSLATED, AnnouncementStatus.TRANSLATION_FAILED)

private fun StandInState.announcements() = group("announcements") { linkedMapOf<String, AnnouncementResponse>() }

private val SPANISH_HINTS = Regex("[ñáéíóú¿¡]|\\b(el|la|los|las|que|para|con|una|nuevo|nueva)\\b", RegexOption.IGNORE_CASE)

private fun String.clip(max: Int): String = if (length <= max) this else take(max - 1).trimEnd() + "…"

/** The stand-in writing agent: first sentence as the title, the rest as the body, both within the limits. */
private fun polish(text: String, title: String?, shorter: Boolean): Triple<AnnouncementCopyDTO, List<String>, String> {
    val clean = text.replace(Regex("\\s+"), " ").trim()
    val firstSentence = clean.split(Regex("(?<=[.!?])\\s")).first()
    val rawTitle = title?.trim()?.takeIf { it.isNotEmpty() } ?: firstSentence.trimEnd('.', '!', '?')
    val rest = if (title.isNullOrBlank()) clean.removePrefix(firstSentence).trim().ifEmpty { clean } else clean
    val bodyLimit = if (shorter) AnnouncementLimits.BODY_MAX / 2 else AnnouncementLimits.BODY_MAX
    val warnings = buildList {
        if (rawTitle.length > AnnouncementLimits.TITLE_MAX) add("Title shortened to ${AnnouncementLimits.TITLE_MAX} characters.")
        if (rest.length > bodyLimit) add("Body shortened to $bodyLimit characters.")
    }
    val copy = AnnouncementCopyDTO(rawTitle.clip(AnnouncementLimits.TITLE_MAX), rest.clip(bodyLimit).replaceFirstChar { it.uppercase() })
    return Triple(copy, warnings, "Title from the first sentence, body from the rest, trimmed to the limits.")
}

private fun StandInState.audienceUsers(audience: AnnouncementAudienceDTO): List<Account> {
    val devices = devices().values.filter { it.active }
    return accounts.values.filter { account ->
        val language = account.settings[UserSettingsContract.Key.UI_LOCALE]?.first?.takeIf { it != UserSettingsContract.UiLocale.SYSTEM } ?: "en"
        (audience.userIds.isEmpty() || account.id in audience.userIds) &&
            (audience.languages.isEmpty() || audience.languages.any { language.startsWith(it, ignoreCase = true) }) &&
            (audience.platforms.isEmpty() || devices.any { it.userId == account.id && it.platform in audience.platforms })
    }
}

private fun StandInState.optedOut(account: Account) = account.settings[UserSettingsContract.Key.NOTIFICATIONS_ANNOUNCEMENTS]?.first == "false"

private fun StandInState.preview(audience: AnnouncementAudienceDTO): AnnouncementAudiencePreviewResponse {
    val users = audienceUsers(audience)
    val reachable = users.filterNot(::optedOut)
    val targeted = devices().values.filter { d -> d.active && reachable.any { it.id == d.userId } && (audience.platforms.isEmpty() || d.platform in audience.platforms) }
    return AnnouncementAudiencePreviewResponse(
        users = reachable.size,
        devices = targeted.size,
        devicesByPlatform = targeted.groupingBy { it.platform.name }.eachCount(),
        usersByLanguage = reachable.groupingBy { it.settings[UserSettingsContract.Key.UI_LOCALE]?.first?.takeIf { l -> l != "system" } ?: "en" }.eachCount(),
        optedOutUsers = users.size - reachable.size,
    )
}

fun Route.announcementRoutes(state: StandInState) = route("/admin/announcements") {
    fun StandInState.find(id: String?): AnnouncementResponse = announcements()[id] ?: notFound(AnnouncementErrorCodes.NOT_FOUND, "No such announcement.")
    fun StandInState.save(a: AnnouncementResponse) = a.copy(updatedAt = now().toString()).also { announcements()[it.id] = it }

    get("") {
        state.staff(call)
        val limit = call.request.queryParameters["limit"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
        call.respond(AnnouncementListResponse(state.tx { state.announcements().values.reversed().take(limit) }))
    }

    get("{id}") {
        state.staff(call)
        call.respond(state.tx { state.find(call.parameters["id"]) })
    }

    post("") {
        val caller = state.staff(call)
        val request = call.receive<CreateAnnouncementRequest>()
        if (request.text.isBlank() || request.text.length > AnnouncementLimits.ORIGINAL_MAX) {
            badRequest(AnnouncementErrorCodes.INVALID_INPUT, "Write 1 to ${AnnouncementLimits.ORIGINAL_MAX} characters.")
        }
        val created = state.tx {
            val (copy, warnings, rationale) = polish(request.text, request.title, shorter = false)
            val now = state.now().toString()
            state.save(
                AnnouncementResponse(
                    id = state.newId("ann_"), status = AnnouncementStatus.POLISHED,
                    sourceLanguage = request.sourceLanguage ?: if (SPANISH_HINTS.containsMatchIn(request.text)) AnnouncementSourceLanguage.ES else AnnouncementSourceLanguage.EN,
                    originalText = request.text, polished = copy, rationale = rationale, writtenByAgent = request.useWritingAgent,
                    warnings = warnings, createdBy = caller.account.email, createdAt = now, updatedAt = now,
                ),
            )
        }
        call.respond(created)
    }

    post("{id}/revise") {
        state.staff(call)
        val request = call.receive<ReviseAnnouncementRequest>()
        if (request.feedback.isBlank() || request.feedback.length > AnnouncementLimits.FEEDBACK_MAX) badRequest(AnnouncementErrorCodes.INVALID_INPUT, "Feedback is required.")
        val revised = state.tx {
            val current = state.find(call.parameters["id"])
            if (current.status !in REVIEWABLE) fail(HttpStatusCode.Conflict, AnnouncementErrorCodes.INVALID_STATE, "Only drafts can be revised.")
            val shorter = Regex("short|brief|concise|corto|breve", RegexOption.IGNORE_CASE).containsMatchIn(request.feedback)
            val (copy, warnings, rationale) = polish(current.originalText, null, shorter)
            // A revised copy is a new draft: an earlier approval and its translations no longer hold.
            state.save(
                current.copy(
                    status = AnnouncementStatus.POLISHED, polished = copy, approved = null, counterpartPreview = null, translations = emptyList(),
                    warnings = warnings, rationale = "$rationale Feedback: ${request.feedback.trim()}", revisionCount = current.revisionCount + 1,
                ),
            )
        }
        call.respond(revised)
    }

    post("{id}/approve") {
        state.staff(call)
        val request = call.receive<ApproveAnnouncementRequest>()
        val copy = request.copy
        if (copy.title.isBlank() || copy.body.isBlank() || copy.title.length > AnnouncementLimits.TITLE_MAX || copy.body.length > AnnouncementLimits.BODY_MAX) {
            badRequest(AnnouncementErrorCodes.INVALID_INPUT, "Title up to ${AnnouncementLimits.TITLE_MAX} and body up to ${AnnouncementLimits.BODY_MAX} characters.")
        }
        val approved = state.tx {
            val current = state.find(call.parameters["id"])
            if (current.status !in REVIEWABLE) {
                fail(HttpStatusCode.Conflict, AnnouncementErrorCodes.INVALID_STATE, "This announcement can no longer be approved.")
            }
            val source = current.sourceLanguage
            val counterpart = AnnouncementTranslationDTO(source.counterpart.tag, copy.title, copy.body)
            state.save(
                current.copy(
                    status = AnnouncementStatus.TRANSLATED, approved = copy, counterpartPreview = counterpart,
                    translations = listOf(AnnouncementTranslationDTO(source.tag, copy.title, copy.body), counterpart),
                    warnings = current.warnings + "No translator in the backend stand-in: the ${source.counterpart.tag} copy is the ${source.tag} text.",
                ),
            )
        }
        call.respond(approved)
    }

    post("{id}/discard") {
        state.staff(call)
        val discarded = state.tx {
            val current = state.find(call.parameters["id"])
            if (current.status == AnnouncementStatus.SENT) fail(HttpStatusCode.Conflict, AnnouncementErrorCodes.INVALID_STATE, "A sent announcement stays.")
            state.save(current.copy(status = AnnouncementStatus.DISCARDED))
        }
        call.respond(discarded)
    }

    post("audience-preview") {
        state.staff(call)
        val audience = call.receive<AnnouncementAudienceDTO>()
        call.respond(state.tx { state.preview(audience) })
    }

    post("{id}/send") {
        val caller = state.staff(call)
        val request = call.receive<SendAnnouncementRequest>()
        val response = state.tx {
            val current = state.find(call.parameters["id"])
            if (current.status != AnnouncementStatus.TRANSLATED) fail(HttpStatusCode.Conflict, AnnouncementErrorCodes.INVALID_STATE, "Approve the copy first.")
            if (request.test) {
                val own = state.devices().values.filter { it.active && it.userId == caller.account.id }
                state.log("announcement ${current.id} test to ${caller.account.email}: ${current.approved?.title}")
                return@tx AnnouncementSendResponse(current, AnnouncementDeliveryDTO(1, own.size, own.size, 0))
            }
            val preview = state.preview(request.audience)
            if (preview.users == 0) fail(HttpStatusCode.Conflict, AnnouncementErrorCodes.EMPTY_AUDIENCE, "Nobody is in this audience.")
            state.log("announcement ${current.id} sent to ${preview.users} users / ${preview.devices} devices: ${current.approved?.title}")
            val sent = state.save(
                current.copy(
                    status = AnnouncementStatus.SENT, audience = request.audience, sentAt = state.now().toString(),
                    delivery = AnnouncementDeliveryDTO(preview.users, preview.devices, preview.devices, 0),
                ),
            )
            AnnouncementSendResponse(sent)
        }
        call.respond(response)
    }
}
