/*
 * Turns the admin announcements UI state into a flat snapshot of ready-made strings, counters and
 * flags, so the screen only renders what it is given. announcementsSnapshot reads the current
 * announcement's status once and derives the phase, the working text, the review copy, the
 * audience texts and the delivery lines from it. The private helpers below format audience
 * summaries, history rows, status labels and tones, language names and counted nouns. Every
 * function here is pure and keeps no state, so the snapshot can be rebuilt on every state change.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import com.dratebex.telleny.contracts.locale.LanguageNames
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementStatus
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.datetime.DateFormats

/**
 * Builds [AnnouncementsSnapshot] from raw state. Every decision that shapes
 * the screen's appearance is made here.
 */
internal fun announcementsSnapshot(s: AdminAnnouncementsUiState): AnnouncementsSnapshot {
    // With no current announcement, status is null and the screen falls back to the compose phase,
    // the same as a discarded one.
    val current = s.current
    val status = current?.status
    // The when has no else branch, so adding an AnnouncementStatus value will not compile until it
    // is given a phase here.
    val phase = when (status) {
        null, AnnouncementStatus.DISCARDED -> "compose"
        AnnouncementStatus.TRANSLATING, AnnouncementStatus.QUEUED,
        AnnouncementStatus.SENDING -> "working"
        AnnouncementStatus.TRANSLATION_FAILED,
        AnnouncementStatus.POLISHED -> "review"
        AnnouncementStatus.TRANSLATED -> "ready"
        AnnouncementStatus.SENT -> "sent"
        AnnouncementStatus.FAILED -> "failed"
    }
    val agentDraftMax = 2000
    // Limits are counted in code points, not UTF-16 chars, so an emoji counts as one. Example: a
    // 200-code-point draft with the agent off shows "200/180" and is flagged over the limit; with
    // the agent on it shows "200/2000".
    val draftMax = if (s.useWritingAgent) agentDraftMax else 180
    // An approved copy takes precedence over the polished one; when the result is null,
    // source is null too.
    val polish = current?.let { it.approved ?: it.polished }
    val preview = s.preview

    return AnnouncementsSnapshot(
        isAuthorized = s.isAuthorized,
        phase = phase,
        workingMessage = when (status) {
            // The count is the size of AnnouncementLanguages.ALL minus one; with 10 tags the text
            // reads "into 9 languages".
            AnnouncementStatus.TRANSLATING ->
                "Translating into ${AnnouncementLanguages.ALL.size - 1} languages and checking each one. This takes about a minute."
            AnnouncementStatus.QUEUED ->
                "Queued. Sending starts within a few seconds."
            AnnouncementStatus.SENDING ->
                "Sending to every device in the audience…"
            else -> ""
        },

        // Compose
        draftCaption = if (s.useWritingAgent)
            "Write it however it comes, in English or Spanish. The wording agent turns it into a short notification for you to review."
        else
            "Write the notification body exactly as it should appear on the lock screen.",
        draftCount = "${s.draftText.codePointLength()}/$draftMax",
        draftOver = s.draftText.codePointLength() > draftMax,
        draftText = s.draftText,
        useWritingAgent = s.useWritingAgent,

        ownTitle = s.ownTitle,
        ownTitleCount = "${s.ownTitle.codePointLength()}/50",
        ownTitleOver = s.ownTitle.codePointLength() > 50,
        ownLanguage = s.ownLanguage.tag,
        canWrite = s.canWrite,

        statusLabel = status?.let(::statusLabel) ?: "",
        statusTone = status?.let(::statusTone) ?: "",
        original = current?.originalText ?: "",
        writtenByAgent = current?.writtenByAgent ?: true,
        rationale = current?.rationale ?: "",
        warnings = (current?.warnings ?: emptyList()) +
            listOfNotNull(
                current?.error?.takeIf {
                    // The server error joins the warnings only in the two failure states; in any
                    // other status it is dropped from this list.
                    status == AnnouncementStatus.TRANSLATION_FAILED ||
                        status == AnnouncementStatus.FAILED
                },
            ),

        editTitle = s.editTitle,
        editBody = s.editBody,
        audience = s.cohort,
        destination = s.destination,
        titleCount = "${s.editTitle.codePointLength()}/50",
        bodyCount = "${s.editBody.codePointLength()}/180",
        titleOver = s.editTitle.codePointLength() > 50,
        bodyOver = s.editBody.codePointLength() > 180,
        feedback = s.feedback,
        revisionNote = current?.revisionCount
            ?.takeIf { it > 0 }
            ?.let { if (it == 1) "Revised once" else "Revised $it times" } ?: "",
        canRevise = s.canRevise,
        canApprove = s.canApprove,
        canEdit = status in AdminAnnouncementsUiState.REVIEWABLE,
        canDiscard = status in AdminAnnouncementsUiState.REVIEWABLE ||
            status == AnnouncementStatus.TRANSLATING,

        source = current?.let { c ->
            polish?.let {
                // The label names the source language via languageName, so "zh" reads "Chinese
                // (Simplified) · original".
                AnnouncementCopyRow(it.title, it.body, "${languageName(c.sourceLanguage.tag)} · original")
            }
        },
        counterpart = current?.counterpartPreview?.let {
            AnnouncementCopyRow(it.title, it.body, "${languageName(it.locale)} preview")
        },
        translations = (current?.translations ?: emptyList())
            .filter { it.locale != current?.sourceLanguage?.tag }
            .map { AnnouncementCopyRow(it.title, it.body, AnnouncementLanguages.label(it.locale)) },

        audienceSummary = audienceSummary(s),
        isEveryone = s.platforms.isEmpty() && s.languages.isEmpty() && s.users.isEmpty(),
        platforms = listOf(
            NotificationPlatformContract.IOS to "iPhone & iPad",
            NotificationPlatformContract.ANDROID to "Android",
        ).map { (platform, label) ->
            AnnouncementChoice(platform.name, label, s.platforms.contains(platform))
        },
        languages = AnnouncementLanguages.ALL.map { tag ->
            AnnouncementChoice(tag, AnnouncementLanguages.label(tag), s.languages.contains(tag))
        },
        users = s.users.map { AnnouncementChoice(it.id, it.label, true) },
        userQuery = s.userQuery,
        reachLine = preview?.let {
            // A zero device count wins over the user count, so people with no registered device
            // still produce the "Nobody matches" text.
            when {
                it.devices == 0 -> "Nobody matches this audience yet."
                else -> "Reaches ${plural(it.users, "person", "people")} on " +
                    plural(it.devices, "device", "devices")
            }
        } ?: "Counting…",
        reachDetail = preview?.let { preview ->
            buildList {
                // Platform counts are looked up by the literal keys "IOS" and "ANDROID", and a
                // missing key counts as zero.
                val ios = preview.devicesByPlatform["IOS"] ?: 0
                val android = preview.devicesByPlatform["ANDROID"] ?: 0
                // With no devices on either platform, the platform line is left out entirely.
                if (ios + android > 0) add("iPhone & iPad $ios · Android $android")
                if (preview.usersByLanguage.isNotEmpty()) {
                    // Only the six languages with the most users are listed, largest first, e.g.
                    // "English 120 · Spanish 40".
                    add(
                        preview.usersByLanguage.entries
                            .sortedByDescending { it.value }
                            .take(6)
                            .joinToString(" · ") { "${languageName(it.key)} ${it.value}" },
                    )
                }
                // The opt-out line appears only when at least one user has turned announcements
                // off.
                if (preview.optedOutUsers > 0) {
                    add("${plural(preview.optedOutUsers, "person has", "people have")} turned announcements off and won't get it")
                }
                // Added unconditionally, so whenever a preview exists the breakdown has at least
                // this line.
                add("Desktop and web have no push; they never receive announcements.")
            }
        } ?: emptyList(),

        canTest = s.busy == null &&
            status == AnnouncementStatus.TRANSLATED,
        canSend = s.canSend,
        sendConfirmTitle = "Send to ${preview?.let { plural(it.users, "person", "people") } ?: "the audience"}?",
        sendConfirmMessage = "Each person gets it in their own language. A sent announcement can't be recalled.",
        testResult = s.testDelivery?.let {
            // The wording is chosen by how many devices succeeded: zero, one, or the count for two
            // or more.
            when (it.devicesSucceeded) {
                0 -> "None of your devices accepted the test."
                1 -> "Test sent to your device. Check the lock screen."
                else -> "Test sent to ${it.devicesSucceeded} of your devices. Check the lock screen."
            }
        } ?: "",

        deliveryLines = (current?.delivery?.let { delivery ->
            buildList {
                add("Sent to ${plural(delivery.users, "person", "people")} on ${plural(delivery.devicesSucceeded, "device", "devices")}")
                // Pruned devices are reported separately, so only failures beyond the pruned ones
                // count here. Example: 5 failed and 2 pruned gives "3 devices didn't accept it"; 2
                // failed and 2 pruned adds no line.
                if (delivery.devicesFailed > delivery.devicesPruned) {
                    add("${delivery.devicesFailed - delivery.devicesPruned} devices didn't accept it")
                }
                if (delivery.devicesPruned > 0) {
                    add("${plural(delivery.devicesPruned, "old device was", "old devices were")} removed (app uninstalled)")
                }
                // current is non-null inside this let, because delivery was read through it; if
                // the relative format falls back, the raw sentAt is shown.
                current.sentAt?.let { add(DateFormats.relative(it, localeTag = null, fallback = it)) }
            }
        } ?: emptyList()) +
            listOfNotNull(current?.error?.takeIf { status == AnnouncementStatus.FAILED }),

        history = s.history.map { historyRow(it, it.id == current?.id) },
        busy = s.busy?.name?.lowercase() ?: "",
        errorMessage = s.errorMessage,
        infoMessage = s.infoMessage,
    )
}

/**
 * Builds the short audience line. Example: 3 picked users, iOS only and 3 languages give "3 people
 * · iOS · 3 languages"; with no filters at all it reads "Everyone".
 */
private fun audienceSummary(s: AdminAnnouncementsUiState): String {
    if (s.platforms.isEmpty() && s.languages.isEmpty() && s.users.isEmpty()) return "Everyone"
    return buildList {
        if (s.users.isNotEmpty()) add(plural(s.users.size, "person", "people"))
        if (s.platforms.isNotEmpty()) {
            add(s.platforms.joinToString(" & ") {
                // Any platform other than IOS is labelled "Android".
                if (it == NotificationPlatformContract.IOS) "iOS" else "Android"
            })
        }
        if (s.languages.isNotEmpty()) {
            // Up to two languages are named, e.g. "English, Spanish"; three or more collapse to a
            // count.
            add(
                if (s.languages.size <= 2) s.languages.joinToString(", ") { languageName(it) }
                else "${s.languages.size} languages",
            )
        }
    }.joinToString(" · ")
}

/**
 * A history row takes the approved copy's title, falling back to the polished one, the same
 * precedence the snapshot uses.
 */
private fun historyRow(a: AnnouncementResponse, isCurrent: Boolean): AnnouncementHistoryRow {
    val copy = a.approved ?: a.polished
    val meta = buildList {
        a.delivery?.let { add(plural(it.users, "person", "people")) }
        // The date is the send time, or the last update when unsent; a failed format yields "",
        // which the blank filter removes so no stray separator appears.
        add(DateFormats.relative(a.sentAt ?: a.updatedAt, localeTag = null, fallback = ""))
    }.filter { it.isNotBlank() }
        .joinToString(" · ")
    return AnnouncementHistoryRow(
        id = a.id,
        title = copy.title,
        statusLabel = statusLabel(a.status),
        tone = statusTone(a.status),
        meta = meta,
        isCurrent = isCurrent,
        body = copy.body,
    )
}

/**
 * Maps each status to its badge text; the snapshot and history rows both use it, so they always
 * agree.
 */
private fun statusLabel(status: AnnouncementStatus): String = when (status) {
    AnnouncementStatus.DISCARDED -> "Discarded"
    AnnouncementStatus.POLISHED -> "Draft"
    AnnouncementStatus.TRANSLATION_FAILED -> "Translation failed"
    AnnouncementStatus.TRANSLATING -> "Translating"
    AnnouncementStatus.QUEUED -> "Queued"
    AnnouncementStatus.SENDING -> "Sending"
    AnnouncementStatus.TRANSLATED -> "Ready to send"
    AnnouncementStatus.SENT -> "Sent"
    AnnouncementStatus.FAILED -> "Failed"
}

/**
 * Tone keys group statuses for styling; both failure states share "failed", and discarded and
 * polished drafts share "muted".
 */
private fun statusTone(status: AnnouncementStatus): String = when (status) {
    AnnouncementStatus.TRANSLATED -> "ready"
    AnnouncementStatus.SENT -> "done"
    AnnouncementStatus.FAILED, AnnouncementStatus.TRANSLATION_FAILED -> "failed"
    AnnouncementStatus.TRANSLATING, AnnouncementStatus.QUEUED,
    AnnouncementStatus.SENDING -> "working"
    AnnouncementStatus.DISCARDED, AnnouncementStatus.POLISHED -> "muted"
}

/**
 * Both Chinese tags get explicit names; any other tag uses LanguageNames and falls back to the raw
 * tag when that returns null.
 */
private fun languageName(tag: String): String = when (tag) {
    "zh" -> "Chinese (Simplified)"
    "zh-TW" -> "Chinese (Traditional)"
    else -> LanguageNames.englishNameOf(tag) ?: tag
}

/**
 * Only exactly 1 takes the singular: plural(1, "person", "people") gives "1 person", while 0 gives
 * "0 people".
 */
private fun plural(n: Int, one: String, many: String) = "$n ${if (n == 1) one else many}"
