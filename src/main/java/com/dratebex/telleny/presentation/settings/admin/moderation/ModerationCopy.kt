/*
 * Turns moderation enums and queue items into string resources and display text for the admin
 * moderation screens, and formats classifier scores and timestamps. Every function is a pure
 * lookup or formatter on its arguments, with no shared state and no required call order. Most
 * mappings are exhaustive when expressions, so adding an enum constant breaks compilation until
 * its copy is added here. classifierFields builds on score and classifiedAt, while targetName and
 * headline read a queue item, plus an optional preview, to produce row labels.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.clientsettings.generated.resources.*
import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationClassifierVerdictDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ModerationQueueKind
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.StringResource

/**
 * Localized copy + formatting for the admin moderation UI: every enum maps to a
 * string resource here.
 */
object ModerationCopy {

    /**
     * There is no else branch, so each ModerationFilter constant needs its own resource.
     */
    fun filter(filter: ModerationFilter): StringResource = when (filter) {
        ModerationFilter.ALL -> Res.string.settings_admin_moderation_filter_all
        ModerationFilter.HELD_PUBLICATIONS -> Res.string.settings_admin_moderation_filter_held_publications
        ModerationFilter.HELD_COMMENTS -> Res.string.settings_admin_moderation_filter_held_comments
        ModerationFilter.REPORTS -> Res.string.settings_admin_moderation_filter_reports
    }

    /**
     * Queue-card kind chip.
     *
     * - **HELD_ITEM** → held comment for comment targets, held publication for every other target.
     * - **REPORT** → "<kind> report" keyed on the item's target type.
     */
    fun kind(item: ModerationQueueItemDTO): StringResource = when (item.kind) {
        // Only COMMENT is singled out here, so a held PROFILE item also lands in the else branch
        // and shows the held-publication chip.
        ModerationQueueKind.HELD_ITEM -> when (item.targetType) {
            ReportTargetType.COMMENT -> Res.string.settings_admin_moderation_kind_held_comment
            else -> Res.string.settings_admin_moderation_kind_held_publication
        }
        // This branch names COMMENT, PUBLICATION and PROFILE with no else, which compiles only
        // because those are every ReportTargetType constant. A new target type must be mapped here
        // and in targetName.
        ModerationQueueKind.REPORT -> when (item.targetType) {
            ReportTargetType.COMMENT -> Res.string.settings_admin_moderation_kind_report_comment
            ReportTargetType.PUBLICATION -> Res.string.settings_admin_moderation_kind_report_publication
            ReportTargetType.PROFILE -> Res.string.settings_admin_moderation_kind_report_profile
        }
    }

    /** Report reason → localized label. */
    fun reason(reason: ReportReason): StringResource = when (reason) {
        // The when is exhaustive over ReportReason, so a new reason fails to compile until it gets
        // a label.
        ReportReason.SPAM -> Res.string.settings_admin_moderation_reason_spam
        ReportReason.HARASSMENT -> Res.string.settings_admin_moderation_reason_harassment
        ReportReason.HATE -> Res.string.settings_admin_moderation_reason_hate
        ReportReason.SEXUAL_CONTENT -> Res.string.settings_admin_moderation_reason_sexual_content
        ReportReason.VIOLENCE -> Res.string.settings_admin_moderation_reason_violence
        ReportReason.CHILD_SAFETY -> Res.string.settings_admin_moderation_reason_child_safety
        ReportReason.COPYRIGHT -> Res.string.settings_admin_moderation_reason_copyright
        ReportReason.OTHER -> Res.string.settings_admin_moderation_reason_other
    }

    /**
     * The action label, confirm title, confirm body and resolved text are four parallel tables
     * keyed on ModerationAction. A new action needs an entry in each of them.
     */
    fun action(action: ModerationAction): StringResource = when (action) {
        ModerationAction.APPROVE -> Res.string.settings_admin_moderation_action_approve
        ModerationAction.REMOVE -> Res.string.settings_admin_moderation_action_remove
        ModerationAction.TAKE_DOWN -> Res.string.settings_admin_moderation_action_take_down
        ModerationAction.SUSPEND -> Res.string.settings_admin_moderation_action_suspend
        ModerationAction.DISMISS -> Res.string.settings_admin_moderation_action_dismiss
    }

    /** Confirm-dialog title format. */
    fun confirmTitle(action: ModerationAction): StringResource = when (action) {
        ModerationAction.APPROVE -> Res.string.settings_admin_moderation_confirm_approve_format
        ModerationAction.REMOVE -> Res.string.settings_admin_moderation_confirm_remove_format
        ModerationAction.TAKE_DOWN -> Res.string.settings_admin_moderation_confirm_take_down_format
        ModerationAction.SUSPEND -> Res.string.settings_admin_moderation_confirm_suspend_format
        ModerationAction.DISMISS -> Res.string.settings_admin_moderation_confirm_dismiss_format
    }

    fun confirmBody(action: ModerationAction): StringResource = when (action) {
        ModerationAction.APPROVE -> Res.string.settings_admin_moderation_confirm_approve_body
        ModerationAction.REMOVE -> Res.string.settings_admin_moderation_confirm_remove_body
        ModerationAction.TAKE_DOWN -> Res.string.settings_admin_moderation_confirm_take_down_body
        ModerationAction.SUSPEND -> Res.string.settings_admin_moderation_confirm_suspend_body
        ModerationAction.DISMISS -> Res.string.settings_admin_moderation_confirm_dismiss_body
    }

    fun resolved(action: ModerationAction): StringResource = when (action) {
        ModerationAction.APPROVE -> Res.string.settings_admin_moderation_resolved_approve
        ModerationAction.REMOVE -> Res.string.settings_admin_moderation_resolved_remove
        ModerationAction.TAKE_DOWN -> Res.string.settings_admin_moderation_resolved_take_down
        ModerationAction.SUSPEND -> Res.string.settings_admin_moderation_resolved_suspend
        ModerationAction.DISMISS -> Res.string.settings_admin_moderation_resolved_dismiss
    }

    /**
     * Confidence score clamped to [0,1] and formatted with EXACTLY three decimals via
     * integer math.
     */
    fun score(value: Double): String {
        // Clamping first makes out-of-range scores display as the nearest bound, so 1.7 becomes
        // 1.000 and -0.2 becomes 0.000.
        val clamped = value.coerceIn(0.0, 1.0)
        // Rounding to thousandths before splitting avoids floating-point text such as
        // 0.30000000000000004. For example, 0.12345 gives 123.45, which rounds to 123.
        val milli = kotlin.math.round(clamped * 1000).toLong()
        val whole = milli / 1000
        // Padding keeps the leading zeros of the fraction: 0.0049 rounds to milli 5, which must
        // print as 0.005 rather than 0.5.
        val frac = (milli % 1000).toString().padStart(3, '0')
        // After clamping, milli is between 0 and 1000, so whole is 0 or 1 and the result is always
        // five characters long.
        return "$whole.$frac"
    }

    /**
     * ISO instant → short local date + time via [DateFormats]; [zoneId] is passed through
     * unchanged (null by default) and [iso] doubles as the fallback text.
     */
    fun classifiedAt(iso: String, zoneId: String? = null): String =
        DateFormats.shortDateTime(
            iso = iso,
            zoneId = zoneId,
            fallback = iso,
        )

    /** Auto-classifier verdict rows: categories + formatted score + model + time; missing values show a dash. */
    fun classifierFields(verdict: ModerationClassifierVerdictDTO): Array<String> = arrayOf(
        verdict.categories.joinToString(", ").ifBlank { "—" },
        verdict.topScore?.let { score(it) } ?: "—",
        verdict.model ?: "—",
        classifiedAt(verdict.classifiedAt),
    )

    /**
     * Only CONFLICT and NOT_FOUND get specific text. Every other remote error, including any
     * constant added later, shares the generic message.
     */
    fun actionError(error: DataError.Remote): StringResource = when (error) {
        DataError.Remote.CONFLICT -> Res.string.settings_admin_moderation_error_conflict
        DataError.Remote.NOT_FOUND -> Res.string.settings_admin_moderation_error_not_found
        else -> Res.string.settings_admin_moderation_error_generic
    }

    /** Lookup failure copy (reuses the professional-lookup strings). */
    fun lookupError(error: DataError.Remote): StringResource = when (error) {
        // BAD_REQUEST is grouped with NOT_FOUND, so a rejected lookup input reads as not found
        // rather than as a generic lookup failure.
        DataError.Remote.NOT_FOUND, DataError.Remote.BAD_REQUEST ->
            Res.string.settings_admin_professional_not_found
        else -> Res.string.settings_admin_professional_lookup_error
    }

    /**
     * Row-level target name. [literal] is a quoted publication title / `@handle` when known;
     * [fallback] is the localized generic target name.
     */
    data class TargetName(val literal: String?, val fallback: StringResource)

    /**
     * Comment rows never get a literal. Publication and profile rows get one only when the preview
     * supplies a title or handle, so a null preview leaves the caller with the localized fallback.
     */
    fun targetName(item: ModerationQueueItemDTO, preview: ModerationPreview?): TargetName =
        when (item.targetType) {
            ReportTargetType.COMMENT ->
                TargetName(null, Res.string.settings_admin_moderation_target_comment)
            ReportTargetType.PUBLICATION -> {
                // The title is wrapped in typographic quotes, so a title of Spring Notes becomes
                // “Spring Notes”.
                val title = preview?.title
                TargetName(
                    literal = title?.let { "“$it”" },
                    fallback = Res.string.settings_admin_moderation_target_publication,
                )
            }
            ReportTargetType.PROFILE -> {
                // The handle gets an @ prefix, so writer becomes @writer.
                val handle = preview?.authorHandle
                TargetName(
                    literal = handle?.let { "@$it" },
                    fallback = Res.string.settings_admin_moderation_target_account,
                )
            }
        }

    /**
     * Queue-row headline: a PROFILE row shows the trimmed `targetDisplayText` when present;
     * otherwise the snapshot's first line for a PUBLICATION, or the snapshot with newlines
     * replaced by spaces for any other target. Null when nothing non-blank remains.
     */
    fun headline(item: ModerationQueueItemDTO): String? {
        if (item.targetType == ReportTargetType.PROFILE) {
            // The return inside let exits headline directly. A null or blank display text falls
            // through to the snapshot logic below.
            item.targetDisplayText?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        }
        // A null snapshot becomes an empty string, which ends as a null headline.
        val raw = item.textSnapshot?.trim().orEmpty()
        val text = when (item.targetType) {
            // For example, a snapshot of Title, newline, Body text yields Title for a publication,
            // but Title Body text for a comment or for a profile without display text.
            ReportTargetType.PUBLICATION -> raw.substringBefore('\n').trim()
            else -> raw.replace('\n', ' ').trim()
        }
        return text.takeIf { it.isNotEmpty() }
    }
}
