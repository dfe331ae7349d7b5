/*
 * Maps each server readiness check code to a display group and a fix route, then builds sorted
 * ReadinessRow values from the server's check list and the writer's draft PublishForm.
 * readinessRows reads group and fix for every check and calls satisfies only for LISTING codes. As
 * a result, listing rows follow the draft while the other rows follow server status. Both when
 * expressions cover ReadinessCheckCode without an else, so a new code will not compile until it
 * has a group and a fix.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReadinessCheckDTO
import com.dratebex.telleny.contracts.publishing.ReadinessCheckStatus

/**
 * Derived presentation model for readiness checks: groups, fix routing,
 * and the client-side listing checks — pure functions, no Compose.
 *
 * [fix] returning non-NONE marks a check as fixable from the app.
 */
internal val ReadinessCheckCode.group: ReadinessGroup
    get() = when (this) {
        ReadinessCheckCode.HAS_CHAPTERS,
        ReadinessCheckCode.CHAPTERS_HAVE_TEXT,
        ReadinessCheckCode.TITLE_SET,
        ReadinessCheckCode.WITHIN_SIZE_LIMIT -> ReadinessGroup.MANUSCRIPT

        ReadinessCheckCode.AI_COMPLETENESS,
        ReadinessCheckCode.AI_STRUCTURE,
        ReadinessCheckCode.AI_CONTINUITY,
        ReadinessCheckCode.AI_PROSE,
        ReadinessCheckCode.AI_CONTENT_LABELS,
        ReadinessCheckCode.AI_GENRE_FIT -> ReadinessGroup.AI_REVIEW

        ReadinessCheckCode.EMAIL_VERIFIED,
        ReadinessCheckCode.ADULT -> ReadinessGroup.ACCOUNT

        ReadinessCheckCode.TERMS_ACCEPTED,
        ReadinessCheckCode.SYNOPSIS_SET,
        ReadinessCheckCode.GENRE_SET,
        ReadinessCheckCode.LANGUAGE_SET -> ReadinessGroup.LISTING
    }

/**
 * Only the AI codes map to NONE, and readinessRows always shows those rows as COMING_SOON.
 */
internal val ReadinessCheckCode.fix: ReadinessFix
    get() = when (this) {
        ReadinessCheckCode.HAS_CHAPTERS,
        ReadinessCheckCode.CHAPTERS_HAVE_TEXT,
        ReadinessCheckCode.TITLE_SET,
        ReadinessCheckCode.WITHIN_SIZE_LIMIT -> ReadinessFix.EDIT_MANUSCRIPT

        ReadinessCheckCode.EMAIL_VERIFIED -> ReadinessFix.OPEN_ACCOUNT
        ReadinessCheckCode.ADULT -> ReadinessFix.OPEN_PROFILE

        // These are the same codes that satisfies judges from the form, so the fix and the pass
        // mark both live in this screen.
        ReadinessCheckCode.TERMS_ACCEPTED,
        ReadinessCheckCode.SYNOPSIS_SET,
        ReadinessCheckCode.GENRE_SET,
        ReadinessCheckCode.LANGUAGE_SET -> ReadinessFix.IN_THIS_FORM

        ReadinessCheckCode.AI_COMPLETENESS,
        ReadinessCheckCode.AI_STRUCTURE,
        ReadinessCheckCode.AI_CONTINUITY,
        ReadinessCheckCode.AI_PROSE,
        ReadinessCheckCode.AI_CONTENT_LABELS,
        ReadinessCheckCode.AI_GENRE_FIT -> ReadinessFix.NONE
    }

/**
 * Derived checklist: server facts plus the client-only listing checks.
 * Every AI_REVIEW row, and any row the server reports as COMING_SOON, is
 * shown as "not available yet". Rows are ordered by group; already-met items
 * keep their place inside each section with a pass mark.
 */
internal fun readinessRows(
    checks: List<ReadinessCheckDTO>,
    form: PublishForm,
): List<ReadinessRow> {
    // sortedBy is stable and keys on ReadinessGroup declaration order, so rows sharing a group
    // keep the server's relative order.
    return checks.map { check ->
        val status = when {
            // This is checked first, so an AI row reads COMING_SOON even when the server sends
            // PASS or FAIL for it.
            check.code.group == ReadinessGroup.AI_REVIEW -> ReadinessRowStatus.COMING_SOON
            // A server COMING_SOON outranks the draft, so a listing row marked this way never
            // shows PASS however the form is filled.
            check.status == ReadinessCheckStatus.COMING_SOON -> ReadinessRowStatus.COMING_SOON
            // For listing codes the server PASS/FAIL is ignored here, and satisfies decides.
            check.code.group == ReadinessGroup.LISTING ->
                if (satisfies(form, check)) ReadinessRowStatus.PASS else ReadinessRowStatus.FAIL
            // Any status other than PASS that reaches this point becomes FAIL.
            check.status == ReadinessCheckStatus.PASS -> ReadinessRowStatus.PASS
            else -> ReadinessRowStatus.FAIL
        }
        ReadinessRow(
            code = check.code,
            status = status,
            group = check.code.group,
            fix = check.code.fix,
            details = check.details,
        )
    }.sortedBy { it.group.ordinal }
}

/**
 * Listing parts are met client-side from the draft form — editable here, the
 * server echo is stale the moment the writer types. An over-long synopsis
 * counts as not met. Falls back to the server echo when the synopsis is blank.
 */
private fun satisfies(form: PublishForm, check: ReadinessCheckDTO): Boolean = when (check.code) {
    // Example: a synopsis of "x" with synopsisTooLong false passes whatever the server echoed,
    // while a whitespace-only synopsis counts as blank and defers to the server.
    ReadinessCheckCode.SYNOPSIS_SET ->
        if (form.synopsis.isNotBlank()) !form.synopsisTooLong
        else check.status == ReadinessCheckStatus.PASS
    // One genre is enough to pass.
    ReadinessCheckCode.GENRE_SET -> form.genres.isNotEmpty()
    ReadinessCheckCode.LANGUAGE_SET -> form.hasPublishableLanguage
    // This is read live, so unticking terms turns the row back to FAIL on the next call.
    ReadinessCheckCode.TERMS_ACCEPTED -> form.termsAccepted
    else -> check.status == ReadinessCheckStatus.PASS
}
