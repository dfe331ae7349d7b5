/*
 * Builds the publication detail screen in Compose and picks a wide two-pane layout or a narrow
 * single-column layout from the width actually available. DetailContent computes the fact list
 * through detailFacts and a callback that starts reading at the earliest chapter. It then hands
 * the header, facts, notes, synopsis, chapters, ratings and conversation to the layout that the
 * available width calls for. User actions leave only through the onIntent, onRead and onOpenAuthor callbacks. The
 * only state held here is whether the synopsis is expanded.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_finished
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_readers
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.presentation.community.ui.readingTimeText
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Lays out one loaded publication detail. The facts list and the first-chapter read callback are
 * computed once per composition and shared by both layouts, so both show the same facts and start
 * reading at the same place.
 */
@Composable
internal fun DetailContent(
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onRead: (Int) -> Unit,
    onOpenAuthor: (String) -> Unit,
    onOpenPublication: (String) -> Unit,
    horizontalPadding: Dp,
    maxContentWidth: Dp,
    wide: Boolean,
) {
    // The expand/collapse state of the synopsis; resets when the publication
    // changes so each detail opens collapsed.
    val synopsisOpen = rememberSaveable(detail.card.id) { mutableStateOf(false) }
    // detailFacts reads theme colors and string resources, so it has to be called here inside
    // composition rather than precomputed in state.
    val facts = detailFacts(detail, state)
    // Reading starts at the earliest chapter; a publication without chapters offers no read
    // button.
    val first = detail.chapters.minOfOrNull { it.position }
    val read: (() -> Unit)? = first?.let { position -> { onRead(position) } }
    // The available width decides between the two-column and the single-column layout.
    BoxWithConstraints(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        DetailContentBody(
            horizontalPadding = horizontalPadding,
            detail = detail,
            state = state,
            maxContentWidth = maxContentWidth,
            read = read,
            facts = facts,
            onIntent = onIntent,
            onOpenAuthor = onOpenAuthor,
            onOpenPublication = onOpenPublication,
            synopsisOpen = synopsisOpen,
            onRead = onRead,
        )
    }
}

/**
 * Produces the ordered facts shown in the strip: rating, chapters, reading time, completion,
 * audience, language, readers, finished, published. Each entry has a fixed string id. Chapters and
 * language are always present, and every other fact is skipped when its source value is missing or
 * not positive.
 */
@Composable
private fun detailFacts(detail: PublicationDetailResponse, state: PublicationDetailState): List<DetailFact> {
    val card = detail.card
    val colors = Theme.colors
    return buildList {
        // Lead with the readers' rating when it has votes, otherwise the writers'.
        val lead =
            detail.panels.readers.takeIf { it.count > 0 && it.mean != null }
                ?: detail.panels.writers.takeIf { it.count > 0 && it.mean != null }
        // A panel only qualifies with at least one vote and a mean. If readers have count 0 and
        // writers have count 5 with mean 4.25, the writers' panel leads: its value comes from
        // oneDecimal(4.25) and its caption uses the plural for 5.
        if (lead != null) {
            val mean = lead.mean ?: 0.0
            // The count is converted to Int only to select the plural form, while groupedCount
            // formats the number that is actually shown.
            add(
                DetailFact(
                    id = "rating",
                    icon = LibraryMark.star,
                    value = oneDecimal(mean),
                    caption =
                        pluralStringResource(
                            Res.plurals.community_panel_count,
                            lead.count.toInt(),
                            groupedCount(lead.count),
                        ),
                    tint = colors.accent,
                ),
            )
        }
        // The chapter count serves both as the plural selector and as the displayed number, so 1
        // and 12 pick different plural forms.
        add(
            DetailFact(
                id = "chapters",
                icon = LibraryMark.chapters,
                value = pluralStringResource(
                    Res.plurals.community_card_chapters,
                    card.chapterCount,
                    card.chapterCount,
                ),
            ),
        )
        // A null reading time omits the fact.
        readingTimeText(state.estimatedReadingMinutes ?: 0L)?.let {
            // The reading-time fact has no accent, so it renders in the strip's default styling.
            add(
                DetailFact(
                    id = "time",
                    icon = LibraryMark.time,
                    value = it,
                ),
            )
        }
        // Completion gets the approved accent only when COMPLETE. Other statuses are shown without
        // an accent, and a null status adds nothing.
        card.completionStatus?.let { status ->
            add(
                DetailFact(
                    id = "status",
                    icon = LibraryMark.completion(status),
                    value = stringResource(status.label()),
                    tint = colors.approved.takeIf { status == VolumeCompletionStatus.COMPLETE },
                ),
            )
        }
        // Only MATURE content gets the warning accent. Other maturity levels are neutral, and a
        // null maturity omits the audience fact.
        detail.maturity?.let { maturity ->
            add(
                DetailFact(
                    id = "audience",
                    icon = LibraryMark.audience(maturity),
                    value = stringResource(maturity.label()),
                    tint = colors.warn.takeIf { maturity == ContentMaturity.MATURE },
                ),
            )
        }
        // Language is always shown, with its label resolved by languageLabel from the card's
        // language value.
        add(
            DetailFact(
                id = "language",
                icon = LibraryMark.language,
                value = languageLabel(card.language),
            ),
        )
        // A read count of zero or less omits the fact. Otherwise the grouped count is shown with
        // the plural chosen from its Int value.
        detail.readCount.takeIf { it > 0 }?.let { reads ->
            add(
                DetailFact(
                    id = "readers",
                    icon = LibraryMark.readers,
                    value =
                        pluralStringResource(
                            Res.plurals.community_detail_readers,
                            reads.toInt(),
                            groupedCount(reads),
                        ),
                ),
            )
        }
        // Works like the readers fact, but uses the number of completions and the finished plural.
        detail.completionCount.takeIf { it > 0 }?.let { finished ->
            add(
                DetailFact(
                    id = "finished",
                    icon = LibraryMark.finished,
                    value =
                        pluralStringResource(
                            Res.plurals.community_detail_finished,
                            finished.toInt(),
                            groupedCount(finished),
                        ),
                ),
            )
        }
        // The published fact appears only when isoDate yields text for the card's publishedAt.
        // Otherwise the strip ends with the last fact added above.
        isoDate(card.publishedAt)?.let {
            add(
                DetailFact(
                    id = "published",
                    icon = LibraryMark.calendar,
                    value = it,
                ),
            )
        }
    }
}
