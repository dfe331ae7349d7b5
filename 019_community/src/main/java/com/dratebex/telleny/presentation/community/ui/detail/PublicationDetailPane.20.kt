/*
 * Builds the body of the publication detail screen. It picks a one- or two-column layout from the
 * width left after horizontal padding, and turns each optional section (next volume, synopsis,
 * chapters) into a composable lambda, or null when there is nothing to show. It then hands these,
 * with the always-present notes block, to DetailBodyContent inside a width-capped LazyColumn. The
 * smaller helpers render chips, the chapter count and heading semantics, track synopsis overflow
 * and send rating intents.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MarkChip
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.comparisons.maxOf
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

// Body of the detail screen, laid out inside BoxWithConstraints.
@Composable
internal fun BoxWithConstraintsScope.DetailContentBody(
    horizontalPadding: Dp,
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    maxContentWidth: Dp,
    read: (() -> Unit)?,
    facts: List<DetailFact>,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
    onOpenPublication: (String) -> Unit,
    synopsisOpen: MutableState<Boolean>,
    onRead: (Int) -> Unit,
) {
    // Padding is subtracted on both sides before the layout check: a 800dp box with 24dp padding
    // is tested as 752dp.
    val twoColumn = LibraryPresentation.detailIsTwoColumn((maxWidth - horizontalPadding * 2).value)
    // The cleaned synopsis, not the raw one, decides below whether a synopsis section exists.
    val synopsis = LibraryPresentation.withoutSeedTag(detail.synopsis)
    val notesBlock: @Composable () -> Unit = { NotesBlock(detail) }

    // Null unless the state carries a next volume, so that section depends on loaded state rather
    // than on the response.
    val nextBlock: (@Composable () -> Unit)? = state.nextVolume?.let { next ->
        @Composable { NextVolumeSlot(next, detail, onOpenPublication) }
    }

    // A synopsis that is blank after cleaning yields null, so whitespace-only text gets no
    // section.
    val synopsisBlock: (@Composable () -> Unit)? =
        if (synopsis.isBlank()) {
            null
        } else {
            // The expanded flag lives in the caller-owned synopsisOpen, so it survives
            // recomposition of this body, and the section writes changes back through the
            // callback.
            val blockLambda: @Composable () -> Unit = {
                SynopsisSection(synopsis, synopsisOpen.value, { synopsisOpen.value = it })
            }
            blockLambda
        }
    // An empty chapter list yields null, so no chapters section is passed on.
    val chaptersBlock: (@Composable () -> Unit)? =
        if (detail.chapters.isEmpty()) {
            null
        } else {
            val blockLambda: @Composable () -> Unit = {
                ChaptersSection(detail, onRead)
            }
            blockLambda
        }
    // Two-column mode widens the cap to at least WIDE_MAX; if maxContentWidth is already larger,
    // it wins. In single-column mode, items sit 2dp further apart than in two-column mode.
    LazyColumn(
        modifier = Modifier
            .widthIn(
                max = if (twoColumn) maxOf(maxContentWidth, WIDE_MAX) else maxContentWidth,
            )
            .fillMaxSize()
            .testTag("community_detail_list"),
        contentPadding = PaddingValues(
            start = horizontalPadding,
            top = Theme.spacing.base,
            end = horizontalPadding,
            bottom = Theme.spacing.xxl * 2,
        ),
        verticalArrangement = Arrangement.spacedBy(if (twoColumn) Theme.spacing.xl else Theme.spacing.xl + 2.dp),
    ) {
        detailItems(
            twoColumn = twoColumn,
            detail = detail,
            state = state,
            onIntent = onIntent,
            onOpenAuthor = onOpenAuthor,
            nextBlock = nextBlock,
            synopsisBlock = synopsisBlock,
            chaptersBlock = chaptersBlock,
            read = read,
            facts = facts,
            notesBlock = notesBlock,
        )
    }
}

@Composable
internal fun FlowRowScope.NotesBlockGenres(card: PublicationCardDTO) {
    // One chip per genre code, in list order. An empty list emits nothing.
    card.genreCodes.forEach { code -> MarkChip(LibraryMark.genre(code), stringResource(code.label()), Modifier, true) }
}

@Composable
internal fun FlowRowScope.NotesBlockMaturity(detail: PublicationDetailResponse) {
    // The maturity chip appears only when maturity is set, and is followed by one chip per content
    // warning.
    detail.maturity?.let { maturity ->
        MarkChip(LibraryMark.audience(maturity), stringResource(maturity.label()), tone = Theme.colors.offBlack)
    }
    detail.contentWarnings.forEach { warning ->
        MarkChip(LibraryMark.warning, stringResource(warning.label()))
    }
}

// Trailing count shown beside the chapters section header.
@Composable
private fun ChaptersCount(detail: PublicationDetailResponse) {
    // chapterCount is passed twice: first to choose the plural form, then as the number formatted
    // into it.
    Text(
        text = pluralStringResource(Res.plurals.community_card_chapters, detail.card.chapterCount, detail.card.chapterCount),
        style = Theme.text.monoTag,
        color = Theme.colors.dim,
    )
}

// Semantics block of an info row; it sets no properties.
private fun SemanticsPropertyReceiver.infoListSemantics() {
}

private fun SemanticsPropertyReceiver.titleBlockHeading() {
    // Marks the title block as a heading for accessibility services.
    heading()
}

// Records overflow of the collapsed synopsis only.
private fun applySynopsisLayout(open: Boolean, overflows: MutableState<Boolean>, result: TextLayoutResult) {
    // Overflow is only measured while collapsed. Expanded text is not clipped, so measuring it
    // would clear the flag that shows the expand control.
    if (!open) {
        overflows.value = result.hasVisualOverflow
    }
}

internal fun rate(onIntent: (DetailIntent) -> Unit, stars: Int) {
    // The star count is forwarded unchanged; no range check happens here.
    onIntent(DetailIntent.Rate(stars))
}
