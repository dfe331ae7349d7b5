/*
 * Turns the closed community enums (genres, publication statuses, report reasons and target types,
 * review dimensions and readiness checks) into Compose string resources, and formats counts,
 * one-decimal numbers and ISO dates without using the locale. Every mapper is an exhaustive `when`
 * with no else branch, so adding a value to any of these enums stops compilation until a resource
 * is chosen here. The mappers return StringResource rather than text, so the caller resolves the
 * string in its own composable context; languageLabel is the only composable and it hands the tag
 * to PublicationLanguages. Nothing here keeps state, and the functions can be called in any order.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_completeness
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_content_labels
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_continuity
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_genre_fit
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_prose
import com.dratebex.telleny.clientcommunity.generated.resources.community_dimension_structure
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_adventure
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_children
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_comedy
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_crime
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_drama
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_dystopian
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_fantasy
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_historical
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_horror
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_literary
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_memoir
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_mystery
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_nonfiction
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_other
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_paranormal
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_poetry
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_romance
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_science_fiction
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_thriller
import com.dratebex.telleny.clientcommunity.generated.resources.community_genre_young_adult
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_adult
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_adult_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_chapters_have_text
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_chapters_have_text_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_email_verified
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_email_verified_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_genre_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_genre_set_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_has_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_has_chapters_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_language_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_language_set_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_synopsis_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_synopsis_set_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_terms_accepted
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_terms_accepted_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_title_set
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_title_set_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_within_size_limit
import com.dratebex.telleny.clientcommunity.generated.resources.community_readiness_within_size_limit_fix
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_child_safety
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_copyright
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_harassment
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_hate
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_other
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_sexual_content
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_spam
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_reason_violence
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_subtitle_comment
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_subtitle_profile
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_subtitle_publication
import com.dratebex.telleny.clientcommunity.generated.resources.community_status_held
import com.dratebex.telleny.clientcommunity.generated.resources.community_status_pending_review
import com.dratebex.telleny.clientcommunity.generated.resources.community_status_published
import com.dratebex.telleny.clientcommunity.generated.resources.community_status_taken_down
import com.dratebex.telleny.clientcommunity.generated.resources.community_status_unpublished
import com.dratebex.telleny.contracts.publishing.GenreCode
import com.dratebex.telleny.contracts.publishing.PublicationStatus
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.publishing.ReviewDimension
import com.dratebex.telleny.presentation.community.publish.PublicationLanguages
import org.jetbrains.compose.resources.StringResource

/**
 * UI-surface label mapping for the closed community vocabularies the presentation layer turns into text.
 * Pure and catalog-driven: each enum value resolves to a Compose string resource. Only locale-neutral
 * grouping/decimals are computed here.
 */

@Composable
fun languageLabel(tag: String): String = PublicationLanguages.label(tag)

/**
 * Each genre has its own catalog entry, OTHER included, so no genre shares text with another and
 * none falls back to a default string.
 */
fun GenreCode.label(): StringResource =
    when (this) {
        GenreCode.FANTASY -> Res.string.community_genre_fantasy
        GenreCode.SCIENCE_FICTION -> Res.string.community_genre_science_fiction
        GenreCode.MYSTERY -> Res.string.community_genre_mystery
        GenreCode.THRILLER -> Res.string.community_genre_thriller
        GenreCode.ROMANCE -> Res.string.community_genre_romance
        GenreCode.HORROR -> Res.string.community_genre_horror
        GenreCode.HISTORICAL -> Res.string.community_genre_historical
        GenreCode.LITERARY -> Res.string.community_genre_literary
        GenreCode.YOUNG_ADULT -> Res.string.community_genre_young_adult
        GenreCode.CHILDREN -> Res.string.community_genre_children
        GenreCode.ADVENTURE -> Res.string.community_genre_adventure
        GenreCode.DRAMA -> Res.string.community_genre_drama
        GenreCode.COMEDY -> Res.string.community_genre_comedy
        GenreCode.POETRY -> Res.string.community_genre_poetry
        GenreCode.NONFICTION -> Res.string.community_genre_nonfiction
        GenreCode.MEMOIR -> Res.string.community_genre_memoir
        GenreCode.CRIME -> Res.string.community_genre_crime
        GenreCode.DYSTOPIAN -> Res.string.community_genre_dystopian
        GenreCode.PARANORMAL -> Res.string.community_genre_paranormal
        GenreCode.OTHER -> Res.string.community_genre_other
    }

/**
 * Each of the five lifecycle states has a distinct string, so HELD, UNPUBLISHED and TAKEN_DOWN
 * remain distinguishable to the user even though none of them is live.
 */
fun PublicationStatus.label(): StringResource =
    when (this) {
        PublicationStatus.PENDING_REVIEW -> Res.string.community_status_pending_review
        PublicationStatus.PUBLISHED -> Res.string.community_status_published
        PublicationStatus.HELD -> Res.string.community_status_held
        PublicationStatus.UNPUBLISHED -> Res.string.community_status_unpublished
        PublicationStatus.TAKEN_DOWN -> Res.string.community_status_taken_down
    }

/**
 * One string per reason that a user can pick; OTHER is its own entry rather than a fallback, so
 * the reason shown is always the one that was selected.
 */
fun ReportReason.label(): StringResource =
    when (this) {
        ReportReason.SPAM -> Res.string.community_report_reason_spam
        ReportReason.HARASSMENT -> Res.string.community_report_reason_harassment
        ReportReason.HATE -> Res.string.community_report_reason_hate
        ReportReason.SEXUAL_CONTENT -> Res.string.community_report_reason_sexual_content
        ReportReason.VIOLENCE -> Res.string.community_report_reason_violence
        ReportReason.CHILD_SAFETY -> Res.string.community_report_reason_child_safety
        ReportReason.COPYRIGHT -> Res.string.community_report_reason_copyright
        ReportReason.OTHER -> Res.string.community_report_reason_other
    }

/**
 * Returns a subtitle rather than a label: one line per kind of thing being reported, used to
 * explain what the report refers to.
 */
fun ReportTargetType.subtitle(): StringResource =
    when (this) {
        ReportTargetType.PUBLICATION -> Res.string.community_report_subtitle_publication
        ReportTargetType.COMMENT -> Res.string.community_report_subtitle_comment
        ReportTargetType.PROFILE -> Res.string.community_report_subtitle_profile
    }

/**
 * These six dimension strings are also reused by ReadinessCheckCode.label for the matching AI_
 * checks, so editing one of them changes both places.
 */
fun ReviewDimension.label(): StringResource =
    when (this) {
        ReviewDimension.COMPLETENESS -> Res.string.community_dimension_completeness
        ReviewDimension.CONTINUITY -> Res.string.community_dimension_continuity
        ReviewDimension.GENRE_FIT -> Res.string.community_dimension_genre_fit
        ReviewDimension.PROSE -> Res.string.community_dimension_prose
        ReviewDimension.STRUCTURE -> Res.string.community_dimension_structure
        ReviewDimension.CONTENT_LABELS -> Res.string.community_dimension_content_labels
    }

/**
 * The first ten codes have their own readiness strings; the six AI_ codes borrow the
 * ReviewDimension strings instead of having entries of their own.
 */
fun ReadinessCheckCode.label(): StringResource =
    when (this) {
        ReadinessCheckCode.EMAIL_VERIFIED -> Res.string.community_readiness_email_verified
        ReadinessCheckCode.ADULT -> Res.string.community_readiness_adult
        ReadinessCheckCode.TERMS_ACCEPTED -> Res.string.community_readiness_terms_accepted
        ReadinessCheckCode.HAS_CHAPTERS -> Res.string.community_readiness_has_chapters
        ReadinessCheckCode.CHAPTERS_HAVE_TEXT -> Res.string.community_readiness_chapters_have_text
        ReadinessCheckCode.TITLE_SET -> Res.string.community_readiness_title_set
        ReadinessCheckCode.SYNOPSIS_SET -> Res.string.community_readiness_synopsis_set
        ReadinessCheckCode.GENRE_SET -> Res.string.community_readiness_genre_set
        ReadinessCheckCode.LANGUAGE_SET -> Res.string.community_readiness_language_set
        ReadinessCheckCode.WITHIN_SIZE_LIMIT -> Res.string.community_readiness_within_size_limit
        // For example, AI_PROSE and ReviewDimension.PROSE both resolve to
        // community_dimension_prose, so a readiness list and a review breakdown use the same
        // wording for one dimension.
        ReadinessCheckCode.AI_COMPLETENESS -> Res.string.community_dimension_completeness
        ReadinessCheckCode.AI_CONTINUITY -> Res.string.community_dimension_continuity
        ReadinessCheckCode.AI_GENRE_FIT -> Res.string.community_dimension_genre_fit
        ReadinessCheckCode.AI_PROSE -> Res.string.community_dimension_prose
        ReadinessCheckCode.AI_STRUCTURE -> Res.string.community_dimension_structure
        ReadinessCheckCode.AI_CONTENT_LABELS -> Res.string.community_dimension_content_labels
    }

/**
 * The actionable guidance for an unmet pre-flight item, keyed by its [ReadinessCheckCode]; the AI review
 * checks have no fix text and map to null.
 */
fun ReadinessCheckCode.fixLabel(): StringResource? =
    when (this) {
        // The ten non-AI codes pair each label with a matching "_fix" resource, so every check the
        // user can act on has guidance to show.
        ReadinessCheckCode.EMAIL_VERIFIED -> Res.string.community_readiness_email_verified_fix
        ReadinessCheckCode.ADULT -> Res.string.community_readiness_adult_fix
        ReadinessCheckCode.TERMS_ACCEPTED -> Res.string.community_readiness_terms_accepted_fix
        ReadinessCheckCode.HAS_CHAPTERS -> Res.string.community_readiness_has_chapters_fix
        ReadinessCheckCode.CHAPTERS_HAVE_TEXT -> Res.string.community_readiness_chapters_have_text_fix
        ReadinessCheckCode.TITLE_SET -> Res.string.community_readiness_title_set_fix
        ReadinessCheckCode.SYNOPSIS_SET -> Res.string.community_readiness_synopsis_set_fix
        ReadinessCheckCode.GENRE_SET -> Res.string.community_readiness_genre_set_fix
        ReadinessCheckCode.LANGUAGE_SET -> Res.string.community_readiness_language_set_fix
        ReadinessCheckCode.WITHIN_SIZE_LIMIT -> Res.string.community_readiness_within_size_limit_fix
        // The AI codes are listed one by one rather than under an else, so a new
        // ReadinessCheckCode must be given fix text or null on purpose; callers must handle null,
        // for example by showing no guidance line.
        ReadinessCheckCode.AI_COMPLETENESS,
        ReadinessCheckCode.AI_CONTINUITY,
        ReadinessCheckCode.AI_GENRE_FIT,
        ReadinessCheckCode.AI_PROSE,
        ReadinessCheckCode.AI_STRUCTURE,
        ReadinessCheckCode.AI_CONTENT_LABELS -> null
    }

/** LOCALE-NEUTRAL thousands grouping for counts (the surrounding phrase is a catalog string). */
fun groupedCount(value: Long): String {
    // Negative input is clamped to zero, so -5 renders as "0" and the result never contains a
    // minus sign; a Long of any size then becomes plain decimal digits.
    val digits = value.coerceAtLeast(0).toString()
    val builder = StringBuilder()
    // A comma goes before a digit when the number of digits from that one to the end is a multiple
    // of three, excluding the first digit. For 1234567 (length 7), index 1 leaves 6 and index 4
    // leaves 3, so the result is "1,234,567"; for 999 no index past 0 qualifies and the output is
    // "999".
    digits.forEachIndexed { index, char ->
        if (index > 0 && (digits.length - index) % 3 == 0) builder.append(',')
        builder.append(char)
    }
    return builder.toString()
}

/** LOCALE-NEUTRAL one-decimal "42.7". */
fun oneDecimal(value: Double): String {
    // Multiplying by ten and rounding keeps one decimal as an integer count of tenths;
    // kotlin.math.round sends exact ties to the even integer, and a NaN becomes 0 through toLong,
    // which gives "0.0". For example, 42.66 becomes 426.6 and then 427.
    val scaled = kotlin.math.round(value * 10).toLong()
    // Integer division gives the whole part and the remainder gives the single decimal digit: 427
    // / 10 is 42 and 427 % 10 is 7, so the result is "42.7"; abs keeps the digit after the point
    // unsigned.
    return "${scaled / 10}.${kotlin.math.abs(scaled % 10)}"
}

/** The date part (first 10 characters) of an ISO-8601 instant, or null if it is missing or shorter. */
fun isoDate(instant: String?): String? = instant?.takeIf { it.length >= 10 }?.substring(0, 10)
