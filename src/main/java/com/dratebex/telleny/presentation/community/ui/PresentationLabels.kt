/*
 * Maps the contract enums for feed mode, volume completion, maturity and content warnings to
 * string resources, turns word counts into reading-time text, and draws maturity and warnings as
 * bordered chips. estimatedReadingMinutes produces a minute count. readingTimeText (in
 * composition) or readingTimeLabel (from suspend code) then turns that count into localized plural
 * text. The two formatters use the same thresholds and rounding, so they must change together.
 * ContentNotes looks up each label with stringResource and draws it through NoteStamp.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_completion_complete
import com.dratebex.telleny.clientcommunity.generated.resources.community_completion_ongoing
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_mode_for_you
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_mode_latest
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_mode_popular
import com.dratebex.telleny.clientcommunity.generated.resources.community_reading_hours
import com.dratebex.telleny.clientcommunity.generated.resources.community_reading_minutes
import com.dratebex.telleny.clientcommunity.generated.resources.publication_maturity_general
import com.dratebex.telleny.clientcommunity.generated.resources.publication_maturity_mature
import com.dratebex.telleny.clientcommunity.generated.resources.publication_maturity_teen
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_abuse
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_self_harm
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_sexual_content
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_strong_language
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_substance_use
import com.dratebex.telleny.clientcommunity.generated.resources.publication_warning_violence
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.FeedMode
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

// UI labels for contracts presentation vocabulary.

/** User-facing label for a feed mode. */
fun FeedMode.label(): StringResource =
    when (this) {
        // The when has no else branch, so adding a FeedMode constant stops compilation until it
        // gets a label here.
        FeedMode.FOR_YOU -> Res.string.community_feed_mode_for_you
        FeedMode.LATEST -> Res.string.community_feed_mode_latest
        FeedMode.POPULAR -> Res.string.community_feed_mode_popular
    }

/** User-facing label for ongoing or complete Volumes. */
fun VolumeCompletionStatus.label(): StringResource =
    when (this) {
        VolumeCompletionStatus.ONGOING -> Res.string.community_completion_ongoing
        VolumeCompletionStatus.COMPLETE -> Res.string.community_completion_complete
    }

/**
 * Exhaustive like the other mappers, so a new maturity tier needs a resource before the code
 * compiles; ContentNotes shows this label emphasised.
 */
fun ContentMaturity.label(): StringResource =
    when (this) {
        ContentMaturity.GENERAL -> Res.string.publication_maturity_general
        ContentMaturity.TEEN -> Res.string.publication_maturity_teen
        ContentMaturity.MATURE -> Res.string.publication_maturity_mature
    }

/**
 * ContentNotes resolves these labels one per warning, in list order.
 */
fun ContentWarning.label(): StringResource =
    when (this) {
        ContentWarning.VIOLENCE -> Res.string.publication_warning_violence
        ContentWarning.SEXUAL_CONTENT -> Res.string.publication_warning_sexual_content
        ContentWarning.STRONG_LANGUAGE -> Res.string.publication_warning_strong_language
        ContentWarning.SUBSTANCE_USE -> Res.string.publication_warning_substance_use
        ContentWarning.SELF_HARM -> Res.string.publication_warning_self_harm
        ContentWarning.ABUSE -> Res.string.publication_warning_abuse
    }

/** Estimates reading time from words at a 220 words/minute pace, rounded up. */
fun estimatedReadingMinutes(wordCount: Long): Long {
    // Zero or negative counts give 0, and both reading-time formatters turn 0 into null, so no
    // label is shown.
    if (wordCount <= 0) return 0
    // Ceiling division without floating point: 220 words gives 439/220 = 1 minute, and 221 words
    // gives 440/220 = 2 minutes.
    return (wordCount + READING_SPEED_WORDS_PER_MINUTE - 1) / READING_SPEED_WORDS_PER_MINUTE
}

/** Formats reading time as minutes under an hour, otherwise as rounded hours; null when not positive. */
@Composable
fun readingTimeText(minutes: Long): String? {
    if (minutes <= 0) return null
    // Under an hour the exact minute count is shown; the same value is passed as both plural
    // quantity and format argument, so the grammatical form matches the printed number.
    return if (minutes < 60) {
        pluralStringResource(
            resource = Res.plurals.community_reading_minutes,
            quantity = minutes.toInt(),
            minutes.toInt(),
        )
    } else {
        // Adding 30 before integer division rounds to the nearest hour with halves going up: 60
        // gives 1, 89 gives 119/60 = 1, and 90 gives 120/60 = 2.
        val displayedHours = ((minutes + 30) / 60).toInt()
        pluralStringResource(Res.plurals.community_reading_hours, displayedHours, displayedHours)
    }
}

/** Suspend counterpart of [readingTimeText] for non-Compose callers. */
suspend fun readingTimeLabel(minutes: Long): String? {
    // Mirrors readingTimeText branch for branch, so a change to the null rule, the 60-minute
    // cutoff or the rounding must be made in both.
    if (minutes <= 0) return null
    return if (minutes < 60) {
        getPluralString(Res.plurals.community_reading_minutes, minutes.toInt(), minutes.toInt())
    } else {
        val displayedHours = ((minutes + 30) / 60).toInt()
        getPluralString(Res.plurals.community_reading_hours, displayedHours, displayedHours)
    }
}

/** Displays selected maturity and warnings as notes. */
@Composable
fun ContentNotes(
    maturity: ContentMaturity?,
    warnings: List<ContentWarning>,
    modifier: Modifier = Modifier,
) {
    // Returns before the FlowRow, so nothing is emitted and no empty row takes up layout when
    // there is nothing to show.
    if (maturity == null && warnings.isEmpty()) return
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // The maturity stamp always comes first and emphasised; warnings follow unemphasised in
        // the order given, and repeated entries show as repeated stamps.
        maturity?.let {
            NoteStamp(text = stringResource(it.label()), emphasised = true)
        }
        warnings.forEach { warning ->
            NoteStamp(text = stringResource(warning.label()), emphasised = false)
        }
    }
}

/**
 * Emphasis swaps the palette: an emphasised stamp gets a muted border with offBlack text, and a
 * plain stamp gets the border colour with muted text.
 */
@Composable
private fun NoteStamp(
    text: String,
    emphasised: Boolean,
) {
    // A mono stamp on a hairline pill border.
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // Border comes before padding in the modifier chain, so the outline is drawn at the outer edge
    // and the padding sits inside it, between outline and text.
    Text(
        text = text,
        modifier =
            Modifier.border(
                width = 1.dp,
                color = if (emphasised) Theme.colors.muted else Theme.colors.border,
                shape = shape,
            ).padding(horizontal = Theme.spacing.sm, vertical = 2.dp),
        color = if (emphasised) Theme.colors.offBlack else Theme.colors.muted,
        style = Theme.text.monoTag,
    )
}

/**
 * Used only by estimatedReadingMinutes; changing it shifts every estimate and, through the
 * formatters, every shown reading time.
 */
private const val READING_SPEED_WORDS_PER_MINUTE = 220L
