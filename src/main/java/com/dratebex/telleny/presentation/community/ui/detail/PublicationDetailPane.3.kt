/*
 * Builds the publication detail screen in Compose and picks a wide two-pane layout or a narrow
 * single-column layout from the width actually available. DetailContent computes the fact list
 * through detailFacts and a callback that starts reading at the earliest chapter. It then places
 * banners, context panels, header, facts, synopsis and table of contents for whichever layout
 * applies. User actions leave only through the onIntent, onRead and onOpenAuthor callbacks. The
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
private fun DetailContent(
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
    var synopsisExpanded by rememberSaveable(detail.card.id) { mutableStateOf(false) }
    // detailFacts reads theme colors and string resources, so it has to be called here inside
    // composition rather than precomputed in state.
    val facts = detailFacts(detail, state)
    // The first chapter is the one with the lowest position, not the first element of the list.
    // Chapters at positions 3, 1 and 2 give position 1. With no chapters the result is null.
    val firstChapter = detail.chapters.minByOrNull { it.position }
    // read stays null when there are no chapters, so ContextPanels and the notice pane get no read
    // action. Remembering on onRead and the chapter keeps the same lambda instance across
    // recompositions until either one changes.
    val read = firstChapter?.let { remember(onRead, it) { { onRead(it.position) } } }

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The wide layout needs room for the content width plus padding on both sides. With
        // maxContentWidth 840.dp and padding 24.dp, maxWidth must exceed 888.dp, and exactly
        // 888.dp still falls back to the narrow layout.
        val wideLayout = maxWidth > maxContentWidth + horizontalPadding * 2
        val primaryModifier =
            when {
                // Width is applied before padding, so the padding sits inside the fixed width. The
                // usable content area is maxContentWidth minus twice the padding, centred by the
                // box's TopCenter alignment.
                wideLayout -> Modifier.width(maxContentWidth).fillMaxHeight().padding(horizontal = horizontalPadding)
                else -> Modifier.fillMaxSize().padding(horizontal = horizontalPadding)
            }
        Column(modifier = primaryModifier) {
            if (wideLayout) {
                // Expanded: circulars and admin notices stay anchored above the split.
                if (state.circulars.isNotEmpty() || state.notices.isNotEmpty()) {
                    ClosureBanners(
                        circulars = state.circulars,
                        notices = state.notices,
                        onDismissCircular = { onIntent(DetailIntent.DismissCircular(it)) },
                        onDismissNotice = { onIntent(DetailIntent.DismissNotice(it)) },
                        modifier = Modifier.padding(bottom = 14.dp),
                    )
                }
                // In the wide layout ContextPanels appears exactly once. It sits above the split
                // unless the purchase state is Unavailable, in which case it moves below the table
                // of contents in the end pane.
                if (state.purchaseState != PurchaseState.Unavailable &&
                    facts.isNotEmpty()
                ) {
                    ContextPanels(
                        state = state,
                        onIntent = onIntent,
                        modifier = Modifier.padding(bottom = 12.dp),
                        onRead = read,
                    )
                }
                // Expanded: two panes filling the height.
                ResizableSplitPane(
                    modifier = Modifier.fillMaxSize(),
                    start = {
                        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                            PublicationHeader(detail)
                            // The facts sheet only appears when detailFacts produced entries, and
                            // it scrolls together with the header in the start pane.
                            if (facts.isNotEmpty()) Sheet(Modifier.padding(top = 16.dp)) {
                                // Tapping the author fact opens only the first listed author. If
                                // there are no authors, or the first has no accountId, the tap
                                // does nothing.
                                FactsStrip(
                                    facts,
                                    onOpenAuthor = {
                                        val author = detail.authors.firstOrNull()
                                        if (author?.accountId != null) onOpenAuthor(author.accountId)
                                    },
                                )
                            }
                            // Trailing space keeps the last fact clear of the pane's bottom edge
                            // when the start column is scrolled to its end.
                            Spacer(Modifier.height(24.dp))
                        }
                    },
                    end = {
                        Column(modifier = Modifier.fillMaxSize().padding(start = 20.dp)) {
                            // weight(1f) gives the table of contents whatever height is left in
                            // the end column, so a ContextPanels placed after it stays on screen
                            // instead of being pushed out.
                            TableOfContents(
                                chapters = detail.chapters,
                                currentChapter = state.currentChapter,
                                onRead = remember(onRead) { { onRead(it.position) } },
                                modifier = Modifier.weight(1f),
                                dense = false,
                            )
                            // This is the counterpart of the check above the split, so the
                            // Unavailable case still shows its panels, here under the chapter
                            // list.
                            if (state.purchaseState == PurchaseState.Unavailable &&
                                facts.isNotEmpty()
                            ) {
                                ContextPanels(
                                    state = state,
                                    onIntent = onIntent,
                                    modifier = Modifier.padding(top = 14.dp),
                                    onRead = read,
                                )
                            }
                        }
                    },
                )
            } else {
                // Collapsed: notices are shown one at a time before the detail.
                val currentNotice = state.notices.firstOrNull()
                // In the narrow layout a pending notice replaces the entire detail. Going back
                // sends DismissNotice, and once state drops that notice the next one in the list
                // takes its place. The detail returns only when the list is empty.
                if (currentNotice != null) {
                    // Keying on resetEpoch gives each notice epoch a fresh composition, so state
                    // inside the pane switch is not carried over from the previously shown notice.
                    key(currentNotice.resetEpoch) {
                        CommunityPaneSwitch(
                            onBack = { onIntent(DetailIntent.DismissNotice(currentNotice)) },
                        ) {
                            // The notice pane gets the same first-chapter callback, so reading can
                            // start from the notice itself. It is null when there are no chapters.
                            DetailNoticePane(notice = currentNotice, read = read)
                        }
                    }
                } else {
                    // Items appear in a fixed order: header, optional context panels, facts,
                    // synopsis, then chapters. spacedBy puts 16.dp between every emitted item.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        item { PublicationHeader(detail) }
                        // Unlike the wide layout, the narrow layout shows no ContextPanels at all
                        // when the purchase state is Unavailable.
                        if (state.purchaseState != PurchaseState.Unavailable &&
                            facts.isNotEmpty()
                        ) {
                            item {
                                ContextPanels(state = state, onIntent = onIntent, onRead = read)
                            }
                        }
                        item {
                            // The item itself is always emitted, and the sheet inside it only when
                            // there are facts.
                            if (facts.isNotEmpty()) {
                                Sheet(Modifier.fillMaxWidth()) {
                                    FactsStrip(
                                        facts,
                                        onOpenAuthor = {
                                            val author = detail.authors.firstOrNull()
                                            if (author?.accountId != null) onOpenAuthor(author.accountId)
                                        },
                                    )
                                }
                            }
                        }
                        item {
                            // The synopsis gets muted text with primary accents from the Material
                            // scheme, while the facts use the app Theme colors.
                            val colors = SheetColors(MaterialTheme.colorScheme.onSurfaceVariant, MaterialTheme.colorScheme.primary)
                            // The synopsis only exists in the narrow layout. Toggling flips the
                            // saveable flag, so the expanded state survives configuration changes
                            // for the same publication id.
                            SynopsisSheet(
                                detail = detail,
                                expanded = synopsisExpanded,
                                colors = colors,
                                onToggle = { synopsisExpanded = !synopsisExpanded },
                                onOpenAuthor = onOpenAuthor,
                            )
                        }
                        item {
                            // A nested lazy list needs a bounded height inside the outer list.
                            BoxWithConstraints(Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
                                // dense = true gives the compact chapter list used inside the
                                // 240.dp height cap. The wide pane uses the non-dense form.
                                TableOfContents(
                                    chapters = detail.chapters,
                                    currentChapter = state.currentChapter,
                                    onRead = remember(onRead) { { onRead(it.position) } },
                                    modifier = Modifier.fillMaxWidth(),
                                    dense = true,
                                )
                            }
                        }
                    }
                }
            }
        }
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
                    accent = colors.accent,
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
                    accent = colors.approved.takeIf { status == VolumeCompletionStatus.COMPLETE },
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
                    accent = colors.warn.takeIf { maturity == ContentMaturity.MATURE },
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
