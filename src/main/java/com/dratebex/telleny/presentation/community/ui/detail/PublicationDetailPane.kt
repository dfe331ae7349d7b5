/*
 * Fixed sizes and a line count for the publication detail layout, with one width derived from two
 * others.
 */

package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_loading
import com.dratebex.telleny.presentation.community.detail.DetailIntent
import com.dratebex.telleny.presentation.community.detail.PublicationDetailState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_finished
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_readers
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.presentation.community.ui.languageLabel
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.presentation.community.ui.readingTimeText
import org.jetbrains.compose.resources.pluralStringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.presentation.community.ui.FactCell
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.presentation.community.ui.Hairline
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import androidx.compose.foundation.layout.widthIn
import com.dratebex.telleny.clientcommunity.generated.resources.community_cover_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_read
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_unknown
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_content_notes
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.foundation.clickable
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis_less
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_synopsis_more
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import com.dratebex.telleny.systemdesign.foundation.measure.ProseBand
import com.dratebex.telleny.systemdesign.foundation.measure.measureCap
import androidx.compose.foundation.text.BasicText
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_chapters
import com.dratebex.telleny.contracts.publishing.ChapterManifestDTO
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_load_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_no_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_panels_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_empty
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_load_more
import com.dratebex.telleny.clientcommunity.generated.resources.community_comments_loading
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_next_volume
import com.dratebex.telleny.contracts.publishing.SeriesVolumeDTO
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_author_a11y
import com.dratebex.telleny.presentation.community.ui.AuthorAvatar
import com.dratebex.telleny.systemdesign.component.AvatarSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_words
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_read_chapter
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_blocked
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_comment_deleted
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_comment_submitted
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_notice_report_sent
import com.dratebex.telleny.presentation.community.detail.DetailNotice
import com.dratebex.telleny.systemdesign.component.Banner
import com.dratebex.telleny.systemdesign.component.BannerTone
import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.ui.MarkChip
import kotlin.comparisons.maxOf
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_disabled
import com.dratebex.telleny.clientcommunity.generated.resources.community_composer_disabled_blocked
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import androidx.compose.foundation.layout.ColumnScope
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_block
import com.dratebex.telleny.clientcommunity.generated.resources.community_detail_report
import com.dratebex.telleny.contracts.publishing.ReportReason

// Layout dimensions of the publication detail screen: column widths, gaps, indents and the maximum wide width.
private val LEADING_COLUMN = 260.dp
private val COLUMN_GAP = 36.dp
/**
 * Works out to 296.dp (260 + 36), so editing either the leading column or the gap moves this
 * indent too.
 */
private val TRAILING_INDENT = LEADING_COLUMN + COLUMN_GAP
private val HERO_COVER = 150.dp

private val WIDE_MAX = 1080.dp

private const val SYNOPSIS_FOLD_LINES = 7

/*
 * Renders one publication's detail pane from a PublicationDetailState snapshot and reports every
 * user action upward as a DetailIntent, never changing state itself. Which body shows is chosen
 * only by whether the detail and an error are present. Navigation callbacks pass straight through
 * to DetailContent. The notice banner is layered over the body inside the same Box, while the
 * dialogs are composed after that Box, whichever body shows.
 */

/**
 * The detail pane of one publication: a top strip, then the loaded detail or its loading or error
 * state, a notice banner over the bottom edge and the pane's dialogs.
 *
 * Every interaction is handed to [onIntent]; navigation is left to the caller through [onRead],
 * [onOpenAuthor] and [onOpenPublication].
 *
 * @param onRead opens the reader on a citation.
 * @param onOpenAuthor opens an author's profile.
 */
@Composable
fun PublicationDetailPane(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onRead: (citationId: Int) -> Unit,
    onOpenAuthor: (authorId: String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Theme.spacing.base,
    maxContentWidth: Dp = 760.dp,
    /** Passed to the pane's dialogs for their wide layout. */
    wideDialogs: Boolean = false,
    /** Passed to the content for its wide layout; follows [wideDialogs] by default. */
    wide: Boolean = wideDialogs,
    /** Opens a linked publication by id; does nothing by default. */
    onOpenPublication: (id: String) -> Unit = {},
) {
    Box(modifier = modifier.fillMaxSize().testTag("community_detail_pane")) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Copied into a local so the when below can smart-cast it to non-null; a property read
            // on state would not be smart-cast.
            val detail = state.detail
            // Trailing actions exist only for a loaded publication that the viewer didn't write.
            val topActions = detail?.takeIf { !it.viewer.isAuthor }?.let { d ->
                @Composable { PublicationMenu(d, onIntent) }
            }
            // A null topActions leaves the strip with no trailing slot, as while loading or on an
            // error.
            PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar, trailing = topActions)
            when {
                // The error screen needs both no detail and an error, so a detail that is already
                // loaded stays visible even if state.error is later set.
                detail == null && state.error != null -> ErrorWithRetry(
                    message = stringResource(Res.string.community_detail_error),
                    error = state.error,
                    onRetry = remember(onIntent) { { onIntent(DetailIntent.Retry) } },
                )
                // No detail and no error is treated as still loading.
                detail == null -> CenteredCaption(stringResource(Res.string.community_detail_loading))
                else -> DetailContent(
                    detail = detail,
                    state = state,
                    onIntent = onIntent,
                    onRead = onRead,
                    onOpenAuthor = onOpenAuthor,
                    onOpenPublication = onOpenPublication,
                    horizontalPadding = horizontalPadding,
                    maxContentWidth = maxContentWidth,
                    wide = wide,
                )
            }
        }
        val notice = state.notice
        val dismiss = remember(onIntent) { { onIntent(DetailIntent.ConsumeNotice) } }
        // Declared after the Column inside the Box, so it draws above the content at the bottom
        // edge; the notice is passed even when null, leaving it to NoticeBanner.
        NoticeBanner(
            notice = notice,
            onConsume = dismiss,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    // Sits outside both the when and the Box, so the dialogs get the full state in every branch
    // and use wideDialogs rather than wide.
    DetailDialogs(state = state, onIntent = onIntent, wide = wideDialogs)
}

/*
 * Builds the publication detail screen in Compose and picks a wide two-pane layout or a narrow
 * single-column layout from the width actually available. DetailContent computes the fact list
 * through detailFacts and a callback that starts reading at the earliest chapter. It then hands
 * the header, facts, notes, synopsis, chapters, ratings and conversation to the layout that the
 * available width calls for. User actions leave only through the onIntent, onRead and onOpenAuthor callbacks. The
 * only state held here is whether the synopsis is expanded.
 */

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

/*
 * Renders a list of detail facts as one bordered, rounded strip that scrolls sideways when the
 * cells are wider than the screen. Each fact becomes a FactCell, and a divider goes before every
 * cell except the first, so n facts give n-1 dividers.
 */

// A horizontally scrollable row of fact cells, with thin dividers between the cells.
@Composable
private fun FactStrip(facts: List<DetailFact>) {
    // One shape serves both clip and border, so the background and outline share the same corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // Clip, background and border come before horizontalScroll, so the frame stays still while the
    // cells scroll inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .horizontalScroll(rememberScrollState())
            .padding(vertical = Theme.spacing.md)
            .testTag("community_detail_facts"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        facts.forEachIndexed { index, fact ->
            if (index > 0) {
                // Skipping index 0 keeps dividers between cells only. Three facts yield two
                // dividers, and an empty list draws just the empty frame.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(34.dp)
                        .background(Theme.colors.border),
                )
            }
            // A null tint falls back to the theme's muted colour.
            FactCell(
                icon = fact.icon,
                value = fact.value,
                caption = fact.caption,
                iconTint = fact.tint ?: Theme.colors.muted,
            )
        }
    }
}

/*
 * Renders a list of DetailFact entries as one rounded, bordered card of single-line rows with an
 * icon, a value and an optional trailing caption.
 */

// Lays out the detail facts as a bordered column of rows, each with an icon, a value
// and an optional caption, separated by hairlines.
@Composable
private fun InfoList(facts: List<DetailFact>) {
    // The same shape is used for both clip and border, so the background and the outline follow
    // the same rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .testTag("community_detail_facts"),
    ) {
        // A hairline goes only before rows after the first, so n facts give n-1 separators; an
        // empty list yields an empty bordered card.
        facts.forEachIndexed { index, fact ->
            if (index > 0) Hairline(Modifier.padding(start = 44.dp))
            // mergeDescendants lets accessibility services read each row as one item; the icon has
            // no description, so only the texts are announced.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 42.dp)
                    .padding(horizontal = Theme.spacing.md)
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The width(20.dp) applied before size(14.dp) fixes the icon slot's width at 20dp,
                // so values line up across rows.
                Icon(
                    imageVector = fact.icon,
                    contentDescription = null,
                    modifier = Modifier.width(20.dp).size(14.dp),
                    tint = fact.tint ?: Theme.colors.muted,
                )
                Spacer(Modifier.width(Theme.spacing.md))
                // weight(1f) gives the value whatever width is left after the icon and caption, so
                // a long value is cut with an ellipsis rather than pushing the caption off the
                // row.
                Text(
                    text = fact.value,
                    modifier = Modifier.weight(1f),
                    style = Theme.text.bodyM,
                    color = Theme.colors.offBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // A null caption adds neither the spacer nor the text.
                fact.caption?.let {
                    Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                    Text(it, style = Theme.text.monoTag, color = Theme.colors.dim, maxLines = 1)
                }
            }
        }
    }
}

/*
 * Builds the pieces of a publication detail pane. One piece is a cover drawn from the detail's
 * card data, with a volume badge, raised elevation and a test tag. The other is a large primary
 * read button whose width is either full or constrained.
 */

@Composable
private fun DetailCover(
    detail: PublicationDetailResponse,
    width: Dp,
) {
    // Every label comes from detail.card. The card id serves as the cover's seed, and the title is
    // inserted into the accessibility description. Width comes first in the modifier chain, so the
    // elevation and tag modifiers act on the already sized cover.
    VolumeCover(
        cover = detail.card.cover, title = detail.card.title, author = detail.card.author.displayName,
        seed = detail.card.id, contentDescription = stringResource(Res.string.community_cover_a11y, detail.card.title),
        modifier = Modifier.width(width).elevationRise(RoundedCornerShape(Theme.shapes.xs)).testTag("community_detail_cover"),
        volumeLabel = stringResource(Res.string.community_card_volume, detail.card.volumeNumber),
    )
}

@Composable
private fun ReadButton(
    onClick: () -> Unit,
    fullWidth: Boolean,
) {
    // When not full width, the button is capped at 300.dp and takes 78% of the available width.
    val heightModifier = if (fullWidth) Modifier else Modifier.widthIn(max = 300.dp).fillMaxWidth(0.78f)
    // With a 500.dp parent and fullWidth false, the cap leaves 300.dp and the fraction gives
    // 234.dp; a 200.dp parent gives 156.dp. The button's own fullWidth is always true, so the
    // modifier alone decides its width.
    EditorialPrimaryButton(
        label = stringResource(Res.string.community_detail_read),
        onClick = onClick,
        modifier = heightModifier.testTag("community_detail_read"),
        size = EditorialButtonSize.Lg,
        fillWidth = true,
        leadingIcon = LibraryMark.book,
    )
}

/*
 * Renders the heading part of a publication detail view from a PublicationDetailResponse.
 * TitleBlock stacks the card's volume and language labels, title, optional story title, author
 * line and optional hook in one column. It hands the author line to AuthorChip. The centered flag
 * switches the column alignment, the text alignment and the title style together. AuthorChip picks
 * one of three author displays from the card's visitor flag, its author id and record(detail).
 */

/**
 * Title block of a publication: volume and language labels, the title, the story title when it
 * differs from the title, the author chip and the hook when present.
 */
@Composable
private fun TitleBlock(
    detail: PublicationDetailResponse,
    centered: Boolean,
    onOpenAuthor: (String) -> Unit,
) {
    val card = detail.card
    // The text alignment is applied only to the title and hook texts. The label row and the
    // story-title row are placed by the column's horizontal alignment instead.
    val align = if (centered) TextAlign.Center else TextAlign.Start
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            // The volume number is formatted into the community_card_volume string resource. For
            // example, volumeNumber 3 fills that string's placeholder with 3.
            MetaLabel(
                icon = LibraryMark.books,
                text = stringResource(Res.string.community_card_volume, card.volumeNumber),
                color = Theme.colors.accentDark,
            )
            MetaLabel(
                icon = LibraryMark.language,
                text = languageLabel(card.language),
                color = Theme.colors.accentDark,
            )
        }
        // The heading semantics marks the title as a heading for accessibility services. The
        // centered layout uses displayL and the start-aligned layout uses displayXl.
        Text(
            text = card.title,
            modifier = Modifier.semantics { heading() },
            color = Theme.colors.offBlack,
            textAlign = align,
            style = if (centered) Theme.text.displayL else Theme.text.displayXl,
        )
        // The row is skipped when storyTitle is null, empty or whitespace-only, or when it equals
        // the title exactly. For example, storyTitle "Night Tide" with title "Night Tide" shows no
        // row.
        if (!card.storyTitle.isNullOrBlank() && card.storyTitle != card.title) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    imageVector = LibraryMark.series,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Theme.colors.muted,
                )
                // The gap between the 14dp icon and the text is the xs spacing plus 2dp.
                Spacer(Modifier.width(Theme.spacing.xs + 2.dp))
                Text(
                    text = card.storyTitle,
                    color = Theme.colors.muted,
                    style = Theme.text.bodyM,
                )
            }
        }
        AuthorChip(detail, onOpenAuthor)
        // The hook is drawn only when cleanOrNull returns a value, and that returned value is what
        // gets shown, not the raw card.hook.
        LibraryPresentation.cleanOrNull(card.hook)?.let {
            Text(
                text = it,
                color = Theme.colors.muted,
                textAlign = align,
                style = Theme.text.displayS.copy(fontWeight = FontWeight.Normal),
            )
        }
    }
}

// AuthorChip, the author line below the title, is built once, below; another version stands in
// PublicationDetailPane.7.kt, out of the build.

/*
 * Renders the notes section of a publication detail pane from a PublicationDetailResponse. Genre
 * codes from its card go into one wrapping row, and maturity plus content warnings go into a
 * labelled column below it. Each part is drawn only when its own data is present.
 */

/**
 * Shows the genre tags and, under a content-notes label, the maturity and content-warning notes.
 * Draws nothing when there are none.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NotesBlock(
    detail: PublicationDetailResponse,
) {
    val card = detail.card
    val hasGenres = card.genreCodes.isNotEmpty()
    // Maturity alone is enough to show the notes column: a non-null maturity with zero warnings
    // still renders the label.
    val hasNotes = detail.maturity != null || detail.contentWarnings.isNotEmpty()
    // Returning early keeps an empty Column, with its spacing, out of the layout.
    if (!hasGenres && !hasNotes) return

    // Items are spaced by the theme's sm spacing plus 2dp between the genre row and the notes
    // column; the inner rows use xs plus 2dp.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasGenres) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
            ) {
                // Only the card is passed here, since the genre codes are read from it.
                NotesBlockGenres(card)
            }
        }
        if (hasNotes) {
            // The test tag lets UI tests find the notes column, which exists only when hasNotes is
            // true.
            Column(
                modifier = Modifier.testTag("community_detail_notes"),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                MetaLabel(
                    icon = ChromeIcons.info,
                    text = stringResource(Res.string.community_detail_content_notes),
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
                ) {
                    // Gets the whole detail rather than the card, since maturity and
                    // contentWarnings sit on the response itself.
                    NotesBlockMaturity(detail)
                }
            }
        }
    }
}

/*
 * Shows a publication's synopsis under a section heading, clamped to seven lines until the reader
 * expands it. The caller owns the expanded flag and receives toggle requests through a callback.
 * The composable only remembers whether the clamped text overflowed, which it learns from text
 * layout. That flag, together with the expanded state, decides whether the show-more or show-less
 * toggle is drawn.
 */

/**
 * Tapping the toggle only calls onOpen with the negated value and changes nothing locally, so the
 * caller must store `open` and pass the new value back in for the text to expand or collapse.
 */
@Composable
private fun SynopsisSection(
    synopsis: String,
    open: Boolean,
    onOpen: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on synopsis, so a new text restarts at false until its own first layout reports.
    // Without the key, a short synopsis could inherit a stale true and show a toggle that reveals
    // nothing.
    var overflows by remember(synopsis) { mutableStateOf(false) }
    // The gap between heading, text and toggle is 2dp wider than the theme's small spacing step.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        LibrarySectionTitle(LibraryMark.synopsis, stringResource(Res.string.community_detail_synopsis))
        Text(
            text = synopsis,
            // Cap the line length so the text doesn't stretch
            // edge-to-edge at wide windows.
            modifier = Modifier.measureCap(ProseBand.BodyProse, Theme.text.displayN),
            color = Theme.colors.offBlack,
            style = Theme.text.displayN,
            // A long synopsis is clamped to a few lines and revealed
            // with a toggle, which only renders when the clamp is
            // actually hiding text or the section is open.
            maxLines = if (open) Int.MAX_VALUE else 7,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { if (!open) overflows = it.hasVisualOverflow },
        )
        // While open, the layout callback skips updating overflows, so the toggle stays visible
        // through `open` itself. After collapsing, the next clamped layout refreshes the flag.
        if (overflows || open) {
            // Clip comes before clickable so the press indication follows the pill shape. The 44dp
            // minimum height keeps the touch target usable, and padding applied after clickable
            // stays inside the tappable area.
            Row(
                modifier =
                    Modifier
                        .heightIn(min = 44.dp)
                        .clip(RoundedCornerShape(Theme.shapes.pill))
                        .clickable(role = Role.Button) { onOpen(!open) }
                        .pointerHoverIcon(PointerIcon.Hand)
                        .padding(end = Theme.spacing.sm)
                        .testTag("community_detail_synopsis_toggle"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label follows `open`: the "less" string when expanded, the "more" string
                // when clamped.
                Text(
                    text =
                        stringResource(
                            if (open) Res.string.community_detail_synopsis_less else Res.string.community_detail_synopsis_more,
                        ),
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
                    color = Theme.colors.accentDark,
                )
                Spacer(Modifier.width(Theme.spacing.xs))
                // The adjacent text already names the action, so the chevron has no content
                // description. It points up when open and down when clamped.
                Icon(
                    imageVector = if (open) ChromeIcons.chevronUp else ChromeIcons.chevronDown,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Theme.colors.accentDark,
                )
            }
        }
    }
}

/*
 * Renders a publication's chapters as a titled section: a heading with the chapter count, then a
 * rounded, bordered card holding one row per chapter in position order. Tapping a row reports that
 * chapter's position back through the caller's onRead callback.
 */

// Lists the chapters sorted by position, with a hairline between rows.
@Composable
private fun ChaptersSection(
    detail: PublicationDetailResponse,
    onRead: (position: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // sortedBy returns a new list and is stable, so chapters with equal positions keep their order
    // from detail.chapters.
    val chapters = detail.chapters.sortedBy(ChapterManifestDTO::position)
    // The same shape is used for clipping and for the border, so the outline follows the rounded
    // corners of the fill.
    val shape = RoundedCornerShape(Theme.shapes.xl)

    Column(
        modifier = modifier.testTag("community_detail_chapters"),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp),
    ) {
        LibrarySectionTitle(
            icon = LibraryMark.chapters,
            text = stringResource(Res.string.community_detail_chapters),
        ) {
            // The unsorted list has the same size as the sorted one, so this count always matches
            // the number of rows.
            BasicText(text = detail.chapters.size.toString())
        }
        // Clip comes before background so the paper fill takes the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(Theme.colors.paper)
                .border(1.dp, Theme.colors.border, shape),
            verticalArrangement = Arrangement.Top,
        ) {
            // With an empty list, the title shows 0 and the card is empty.
            chapters.forEachIndexed { index, chapter ->
                if (index > 0) Hairline(modifier = Modifier.padding(start = 58.dp))
                // The callback sends chapter.position, not the row index: if sorted positions are
                // 3 and 7, the first row calls onRead(3).
                val onClick = remember(onRead, chapter) { { onRead(chapter.position) } }
                ChapterRow(chapter = chapter, onClick = onClick)
            }
        }
    }
}

/*
 * Builds two parts of a publication's detail screen from a PublicationDetailState: a ratings block
 * and a conversation block. Both only read the state and report user actions through an onIntent
 * callback as DetailIntent values, so the state is changed elsewhere and flows back in on
 * recomposition. The conversation is emitted as an entry of a lazy list rather than as a
 * standalone composable.
 */

/**
 * Stacks the ratings title, the aggregate panels and, when asked, the user's own rating row,
 * spaced by the theme's medium spacing.
 */
@Composable
private fun RatingsSection(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    includeMine: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
    ) {
        LibrarySectionTitle(LibraryMark.ratings, stringResource(Res.string.community_panels_title))
        RatingPanels(state.panels)
        // When includeMine is false, only the title and panels show and no rating intents can be
        // sent from here.
        if (includeMine) {
            // Callbacks are kept stable for as long as onIntent is the same instance.
            val onRate = remember(onIntent) { { stars: Int -> onIntent(DetailIntent.Rate(stars)) } }
            val onRemove = remember(onIntent) { { onIntent(DetailIntent.RemoveRating) } }
            MyRatingRow(state.rating, state.rateDisabledReason, onRate, onRemove)
        }
    }
}

// The conversation block (composer and thread) is built once, below; another version stands in
// PublicationDetailPane.11.kt, out of the build.

/*
 * Renders the comment section of a publication detail screen from the comments part of
 * PublicationDetailState. The section shows one of four states, checked in a fixed order, and each
 * state sends user actions back as DetailIntent values through onIntent. All per-comment callbacks
 * are built once into a CommentActions value and shared by every root block. Pagination sits below
 * the card and reuses the same load intent as the error retry.
 */

/**
 * Comment thread of the publication: loading, error, empty and list states,
 * followed by the load-more action when another page exists.
 */
@Composable
private fun Thread(
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
) {
    val thread = state.comments
    // Per-comment actions: reply, edit and delete pass the whole comment, reporting passes its id,
    // blocking targets its author, and revealing a spoiler passes the id.
    val actions = CommentActions(
        canReply = state.canComment,
        onReply = threadReply(onIntent),
        onEdit = threadEdit(onIntent),
        onDelete = threadDelete(onIntent),
        onReport = threadReport(onIntent),
        onBlock = threadBlock(onIntent),
        onReveal = threadReveal(onIntent),
        onOpenAuthor = onOpenAuthor,
    )

    // Branch order matters. The loading caption and the error view appear only while no roots
    // exist. Once some roots are loaded, a later load or failure falls through to the list, so the
    // comments already shown stay on screen.
    if (thread.isLoading && thread.roots.isEmpty()) {
        CenteredCaption(stringResource(Res.string.community_comments_loading))
    } else if (thread.error != null && thread.roots.isEmpty()) {
        // Retry sends the same LoadMoreComments intent that the pagination button uses.
        ErrorWithRetry(
            message = stringResource(Res.string.community_comments_error),
            error = thread.error,
            onRetry = { onIntent(DetailIntent.LoadMoreComments) },
        )
    } else if (thread.hasLoaded && thread.visibleRoots.isEmpty()) {
        // Empty state: loaded, but no visible root comments.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = Theme.spacing.xl),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description because the caption text below it carries the
            // meaning.
            Icon(
                imageVector = LibraryMark.comments,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Theme.colors.dim,
            )
            Text(
                text = stringResource(Res.string.community_comments_empty),
                color = Theme.colors.dim,
                style = Theme.text.displayN,
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Hairline-joined card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Theme.shapes.xl))
                .background(Theme.colors.paper)
                .border(1.dp, Theme.colors.border, RoundedCornerShape(Theme.shapes.xl))
                .testTag("community_comment_thread"),
        ) {
            // The empty branch checks visibleRoots, but this list renders visibleRoots too, so
            // roots hidden from view never reach the card. A hairline goes before every item
            // except the first, so it only separates adjacent roots.
            thread.visibleRoots.forEachIndexed { index, root ->
                if (index > 0) {
                    Hairline()
                }
                // Each block receives only its own slice of the thread: its replies, its hidden
                // reply count, and whether its root id is in the loading or error sets. The
                // spoiler set and the actions are shared by all blocks.
                CommentThreadBlock(
                    root = root,
                    replies = thread.repliesOf(root),
                    hidden = thread.hiddenReplyCount(root),
                    loadingReplies = root.id in thread.loadingReplies,
                    repliesFailed = root.id in thread.repliesError,
                    revealed = thread.revealedSpoilers,
                    actions = actions,
                    onShowMore = { onIntent(DetailIntent.ShowMoreReplies(root.id)) },
                )
            }
        }
        // Pagination, below the card.
        if (thread.nextCursor != null) {
            // Pagination is offered only while a next cursor exists. A null cursor means the last
            // page has been reached.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The 44 dp minimum height keeps the tap target usable. Taps made while
                // isLoadingMore is true are ignored, so repeated taps send no duplicate page
                // requests.
                IconTextAction(
                    label = stringResource(Res.string.community_comments_load_more),
                    icon = ChromeIcons.chevronDown,
                    tone = Theme.colors.accentDark,
                    modifier = Modifier.heightIn(min = 44.dp),
                    onClick = { if (!thread.isLoadingMore) onIntent(DetailIntent.LoadMoreComments) },
                )
            }
        }
    }
}

/*
 * Renders one clickable row for a series' next volume: a small cover, a label, a title line and a
 * trailing chevron. The caller supplies the volume data, the author name passed through to the
 * cover, and the callback run on click. A single interaction source feeds both the click handling
 * and the hover state, and the hover state switches the background colour because the default
 * click indication is turned off. The formatted volume string is built once and shared by the
 * cover badge and the title line.
 */

// Card that opens the next volume of a series.
@Composable
private fun NextVolumeCard(
  next: SeriesVolumeDTO,
  author: String,
  modifier: Modifier = Modifier,
  onOpen: () -> Unit,
) {
  // One shape serves both clip and border, so the outline follows the same rounded corners as the
  // clipped background.
  val shape = RoundedCornerShape(Theme.shapes.xl)
  // Formats next.volumeNumber through the community_card_volume resource once, so the badge and
  // title always show the same text.
  val volume = stringResource(Res.string.community_card_volume, next.volumeNumber)
  // Remembered so the same source survives recomposition; it is handed to clickable below, which
  // emits the hover events that collectIsHoveredAsState observes.
  val interaction = remember { MutableInteractionSource() }
  val hovered by interaction.collectIsHoveredAsState()
  // Order matters: clip precedes background so the fill is rounded, and padding follows clickable
  // so the padded area is part of the click target.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .clip(shape)
      .background(if (hovered) Theme.colors.surfaceElevated else Theme.colors.paper)
      .border(1.dp, Theme.colors.border, shape)
      .clickable(
        interactionSource = interaction,
        indication = null,
        onClickLabel = stringResource(Res.string.community_detail_next_volume),
        role = Role.Button,
        onClick = onOpen,
      )
      .pointerHoverIcon(PointerIcon.Hand)
      .padding(Theme.spacing.md)
      .testTag("community_detail_next_volume"),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // Fixed 48dp width keeps the cover small; the formatted volume string appears on it as a
    // badge.
    VolumeCover(
      cover = next.cover,
      title = next.title,
      author = author,
      seed = next.publicationId,
      contentDescription = null,
      modifier = Modifier.width(48.dp),
      volumeLabel = volume,
    )

    Spacer(Modifier.width(Theme.spacing.md + 2.dp))

    // weight(1f) gives the text column all width left after the cover and spacers, keeping the
    // chevron pinned at the end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
      MetaLabel(
        icon = LibraryMark.nextVolume,
        text = stringResource(Res.string.community_detail_next_volume),
        color = Theme.colors.accentDark,
      )
      // Capped at two lines with an ellipsis, so long titles never grow the card beyond that
      // height.
      Text(
        text = "$volume  ·  ${next.title}",
        style = Theme.text.displayN.copy(fontWeight = FontWeight.SemiBold),
        color = Theme.colors.offBlack,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
    }

    Spacer(Modifier.width(Theme.spacing.sm))

    // Decorative only, so contentDescription is null; the row's click label already announces the
    // action.
    Icon(
      imageVector = ChromeIcons.chevronRight,
      contentDescription = null,
      modifier = Modifier.size(12.dp),
      tint = Theme.colors.dim,
    )
  }
}

/*
 * Renders the author of a publication detail as a pill-shaped button that hands the author's id to
 * a caller-supplied callback. One remembered interaction source feeds both the hover state and the
 * click handler, so pointer hover repaints the background while clicks go through the same source.
 * Only the card's author is read from the response. The accessibility label is built from the
 * display name through a string resource.
 */

/**
 * The callback always receives author.id, never the username or display name.
 */
@Composable
private fun AuthorChip(detail: PublicationDetailResponse, onOpenAuthor: (String) -> Unit) {
    val author = detail.card.author
    // Pill-shaped plain button: background flips on hover, 1dp border, no ripple.
    val chipShape = RoundedCornerShape(Theme.shapes.pill)
    // remember keeps one source across recompositions; creating a new one each time would drop the
    // hover state, and the hovered flag would reset.
    val hoverSource = remember { MutableInteractionSource() }
    // Reading this delegated state inside the background modifier recomposes the row when the
    // pointer enters or leaves. With touch-only input it stays false, so the paper color shows.
    val hovered by hoverSource.collectIsHoveredAsState()
    // The outer box keeps a 44dp minimum touch height around the chip.
    Box(
        modifier = Modifier.heightIn(min = 44.dp),
        contentAlignment = Alignment.Center,
    ) {
        // This same string is passed as onClickLabel, so assistive services announce the author's
        // display name with the click action.
        val contentDescription = stringResource(Res.string.community_detail_author_a11y, author.displayName)
        // Keyed on both onOpenAuthor and author, so the lambda is rebuilt only when one of them
        // changes; otherwise a new caller callback or a different author would be ignored by the
        // stale lambda.
        val onClick = remember(onOpenAuthor, author) { { onOpenAuthor(author.id) } }
        // Modifier order matters: clip comes before background so the fill follows the pill, and
        // clickable comes before padding so the padded area around the avatar and text also takes
        // clicks.
        Row(
            modifier = Modifier
                .clip(chipShape)
                .background(if (hovered) Theme.colors.creamDark else Theme.colors.paper)
                .border(1.dp, Theme.colors.border, chipShape)
                .clickable(
                    // Shares the hover source and drops the ripple.
                    interactionSource = hoverSource,
                    indication = null,
                    role = Role.Button,
                    onClickLabel = contentDescription,
                    onClick = onClick,
                )
                .pointerHoverIcon(PointerIcon.Hand)
                // Less padding on the start side, where the avatar sits.
                .padding(
                    start = Theme.spacing.xs,
                    end = Theme.spacing.md,
                    top = Theme.spacing.xs,
                    bottom = Theme.spacing.xs,
                )
                .testTag("community_detail_author"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AuthorAvatar(author, AvatarSize.Md)
            // This gap is 2dp wider than the sm gap before the chevron.
            Spacer(Modifier.width(Theme.spacing.sm + 2.dp))
            // Display name over the @handle.
            Column {
                // Only the display name gets an ellipsis when it overflows its single line.
                Text(
                    text = author.displayName,
                    style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
                    color = Theme.colors.offBlack,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The @ is added here, so a username "abc" shows as "@abc". Overflow is left at
                // its default, so a long handle is cut off without an ellipsis.
                Text("@" + author.username, style = Theme.text.monoTag, color = Theme.colors.dim, maxLines = 1)
            }
            Spacer(Modifier.width(Theme.spacing.sm))
            // A null content description marks the chevron as decorative, since the row's click
            // label already names the action.
            Icon(ChromeIcons.chevronRight, null, modifier = Modifier.size(11.dp), tint = Theme.colors.dim)
        }
    }
}

/*
 * Renders one chapter entry of a publication's detail view from a ChapterManifestDTO and a click
 * callback supplied by the caller. One interaction source drives both the hover highlight and the
 * click handling, so the two react to the same pointer. The chapter position supplies the number
 * badge, the click label and the test tag.
 */

// One chapter row in the publication detail pane: a hover-aware, clickable line
// with the chapter number, title, word count and a book icon.
@Composable
private fun ChapterRow(chapter: ChapterManifestDTO, onClick: () -> Unit) {
    // Remembered so the same source survives recomposition; a new one on each pass would reset
    // hover tracking.
    val interactionSource = remember { MutableInteractionSource() }
    // Hover interactions reach this source because the clickable modifier below is given it, so
    // hovered becomes true while a pointer is over the row.
    val hovered by interactionSource.collectIsHoveredAsState()
    // Background comes before padding in the modifier chain, so the hover tint covers the padded
    // area too. With indication set to null, that tint is the only visual feedback. The 58dp
    // minimum height keeps one-line and two-line titles on rows of at least the same height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 58.dp)
            .background(
                if (hovered) Theme.colors.surfaceElevated else Color.Transparent,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = stringResource(Res.string.community_detail_read_chapter, chapter.position),
                role = Role.Button,
                onClick = onClick,
            )
            .pointerHoverIcon(PointerIcon.Hand)
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm + 2.dp)
            .testTag(DetailTags.chapter(chapter.position)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 28dp circular badge holding the chapter position, so position 3 shows as "3".
        Box(
            modifier = Modifier
                .size(28.dp)
                .background(Theme.colors.accentTint, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = chapter.position.toString(),
                color = Theme.colors.offBlack,
                style = Theme.text.monoLabel.copy(fontWeight = FontWeight.Medium),
            )
        }
        // The gap is md spacing plus 2dp, separating the badge from the text column.
        Spacer(Modifier.width(Theme.spacing.md + 2.dp))
        // weight(1f) gives this column all the width left after the badge, spacers and icon. A
        // long title therefore wraps or is cut short instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            // A title is capped at two lines, and any longer text ends in an ellipsis.
            Text(
                text = chapter.title,
                color = Theme.colors.offBlack,
                style = Theme.text.displayN,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // The word count is formatted with groupedCount before it is placed into the localized
            // words string.
            MetaLabel(
                LibraryMark.synopsis,
                stringResource(Res.string.community_card_words, groupedCount(chapter.wordCount)),
            )
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // The book icon has no content description and serves as decoration only.
        Icon(
            imageVector = LibraryMark.book,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Theme.colors.dim,
        )
    }
}

/*
 * Provides building blocks for the publication detail pane: a notice banner that clears itself,
 * thin accessors for Compose boolean states, and slot wrappers that pass detail data on to the
 * notes, next-volume and menu composables. NoticeBanner maps each DetailNotice to a tone and a
 * localized string, shows it, and calls onConsume after a fixed delay so the caller can clear the
 * notice. The state helpers only read or write the value of the state passed in, so the caller
 * owns that state.
 */

@Composable
private fun NoticeBanner(
    notice: DetailNotice?,
    onConsume: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning here means a null notice starts no timer at all.
    if (notice == null) return
    // Dismiss the notice automatically after a short delay.
    LaunchedEffect(notice) {
        // The delay is 3500 ms, so onConsume runs only if this notice stays unchanged and composed
        // for 3.5 seconds.
        delay(3500)
        onConsume()
    }
    // This covers every DetailNotice case with no else branch, so a new case must get a tone and
    // message here before the code compiles.
    val (tone, message) = when (notice) {
        DetailNotice.REPORT_SENT -> BannerTone.Success to stringResource(Res.string.community_notice_report_sent)
        DetailNotice.AUTHOR_BLOCKED -> BannerTone.Info to stringResource(Res.string.community_notice_blocked)
        DetailNotice.COMMENT_SUBMITTED -> BannerTone.Success to stringResource(Res.string.community_notice_comment_submitted)
        DetailNotice.COMMENT_DELETED -> BannerTone.Info to stringResource(Res.string.community_notice_comment_deleted)
        DetailNotice.ACTION_FAILED -> BannerTone.Danger to stringResource(Res.string.community_notice_failed)
    }
    // Navigation bar padding comes first so the banner clears the system bar, then base spacing,
    // then a width cap of 480 dp. The polite live region makes screen readers announce the text
    // without interrupting.
    Banner(
        tone = tone,
        lede = message,
        modifier = modifier
            .navigationBarsPadding()
            .padding(Theme.spacing.base)
            .widthIn(max = 480.dp)
            .semantics(mergeDescendants = false) { liveRegion = LiveRegionMode.Polite },
    )
}

/**
 * Reading value during composition subscribes the calling scope, so later writes trigger
 * recomposition there.
 */
private fun readSynopsisOpen(synopsisOpen: MutableState<Boolean>): Boolean = synopsisOpen.value

private fun writeSynopsisOpen(synopsisOpen: MutableState<Boolean>, value: Boolean) {
    synopsisOpen.value = value
}

private fun readOverflows(overflows: MutableState<Boolean>): Boolean = overflows.value

private fun writeOverflows(overflows: MutableState<Boolean>, value: Boolean) {
    overflows.value = value
}

/**
 * Each hover reader returns the current value of the State it is given.
 */
private fun nextVolumeCardHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun authorChipHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun chapterRowHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun readMenuOpen(open: MutableState<Boolean>): Boolean = open.value

private fun writeMenuOpen(open: MutableState<Boolean>, value: Boolean) {
    open.value = value
}

@Composable
private fun NotesSlot(detail: PublicationDetailResponse) {
    NotesBlock(detail = detail)
}

@Composable
private fun NextVolumeSlot(
    next: SeriesVolumeDTO,
    detail: PublicationDetailResponse,
    onOpenPublication: (String) -> Unit,
) {
    NextVolumeCard(
        next = next,
        author = detail.card.author.displayName,
        onOpen = remember(onOpenPublication, next) { { onOpenPublication(next.publicationId) } },
    )
}

@Composable
private fun PublicationDetailMenu(detail: PublicationDetailResponse, onIntent: (DetailIntent) -> Unit) {
    PublicationMenu(detail = detail, onIntent = onIntent)
}

/**
 * This passes the value straight to writeSynopsisOpen, which stores it.
 */
private fun onSynopsisToggle(synopsisOpen: MutableState<Boolean>, value: Boolean) {
    writeSynopsisOpen(synopsisOpen, value)
}

/**
 * This accepts any string, discards it and returns Unit.
 */
private fun ignoreText(@Suppress("UNUSED_PARAMETER") value: String) = Unit

/*
 * Builds parts of a publication detail screen: a synopsis whose open flag lives in caller-owned
 * state, a pass-through chapters section, and a rating callback that turns ratings into intents.
 */

// Synopsis block: the toggle callback is remembered per open-state holder.
@Composable
private fun detailSynopsis(synopsis: String, synopsisOpen: MutableState<Boolean>) {
    // Keying on the holder reuses one lambda across recompositions; a new holder gets a lambda
    // writing to it.
    val onToggle = remember(synopsisOpen) { { open: Boolean -> synopsisOpen.value = open } }
    // Reading the value here recomposes this block whenever the flag changes.
    SynopsisSection(synopsis = synopsis, open = synopsisOpen.value, onOpen = onToggle)
}

@Composable
private fun detailChapters(detail: PublicationDetailResponse, onRead: (Int) -> Unit) {
    ChaptersSection(detail = detail, onRead = onRead)
}

// Forwards a chosen rating as a rate intent.
private fun detailRate(onIntent: (DetailIntent) -> Unit): (Int) -> Unit = { rating: Int ->
    onIntent(DetailIntent.Rate(rating))
}

/*
 * Lays out the publication detail body as two side-by-side columns. The left column has a fixed
 * width and stacks the cover, an optional read button, the info list and the user's rating row;
 * rating changes go out as DetailIntent values through onIntent. The right column takes the
 * remaining width and shows the title, then the caller-supplied blocks in a fixed order, leaving
 * out any that are null.
 */

/**
 * Cuerpo de la ficha en dos columnas: a la izquierda la portada y, debajo, la ficha de datos;
 * a la derecha el título y, solo a este lado, la sinopsis y los capítulos.
 */
@Composable
private fun LazyItemScope.DetailContentItem(
    read: (() -> Unit)?,
    facts: List<DetailFact>,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    detail: PublicationDetailResponse,
    onOpenAuthor: (authorUserId: String) -> Unit,
    notesBlock: @Composable () -> Unit,
    nextBlock: (@Composable () -> Unit)?,
    synopsisBlock: (@Composable () -> Unit)?,
    chaptersBlock: (@Composable () -> Unit)?,
) = Row(
    modifier = Modifier.testTag("community_detail_two_column"),
    verticalAlignment = Alignment.Top,
) {
    // Izquierda: portada y ficha de datos apiladas.
    Column(
        modifier = Modifier.width(LEADING_COLUMN),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The cover is narrower than the column by xxxl spacing and centered by the Box, so it
            // keeps an even margin on both sides.
            DetailCover(detail = detail, width = LEADING_COLUMN - Theme.spacing.xxxl)
        }
        // A null read action means there is no button at all; otherwise the button fills the
        // column width.
        if (read != null) ReadButton(onClick = read, fullWidth = true)
        InfoList(facts = facts)
        // Keying remember on onIntent keeps the same lambda across recompositions until onIntent
        // changes, so MyRatingRow gets stable callbacks.
        val rateSelect = remember(onIntent) { { stars: Int -> onIntent(DetailIntent.Rate(stars)) } }
        // Clearing sends RemoveRating instead of a zero-star Rate.
        val rateClear = remember(onIntent) { { onIntent(DetailIntent.RemoveRating) } }
        MyRatingRow(
            rating = state.rating,
            disabledReason = state.rateDisabledReason,
            onRate = rateSelect,
            onRemove = rateClear,
        )
    }
    // The right column's weight(1f) takes whatever width is left after LEADING_COLUMN and this
    // gap.
    Spacer(Modifier.width(COLUMN_GAP))
    // Derecha: título, más las partes con leyenda (presentes u omitidas).
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
    ) {
        // En dos columnas el título se alinea a la izquierda (a la derecha de la portada).
        TitleBlock(detail = detail, centered = false, onOpenAuthor = onOpenAuthor)
        // Notes always render; call order here sets the vertical order, and null blocks emit
        // nothing, so spacedBy adds no gap for them.
        notesBlock()
        nextBlock?.invoke()
        synopsisBlock?.invoke()
        chaptersBlock?.invoke()
    }
}

/*
 * Builds the lazy-list items of a publication detail screen, choosing between a two-column
 * arrangement and a single-column one. Callers pass each section as a prebuilt composable lambda,
 * with null meaning the section is absent, so this code decides only placement and order. Both
 * branches reuse the "header" and "ratings" keys, and only one branch runs per call.
 */

// Items of the detail list for the two-column and the single-column layout.
private fun LazyListScope.detailItems(
    twoColumn: Boolean,
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
    read: (() -> Unit)?,
    facts: List<DetailFact>,
    notesBlock: @Composable () -> Unit,
    synopsisBlock: (@Composable () -> Unit)?,
    chaptersBlock: (@Composable () -> Unit)?,
    nextBlock: (@Composable () -> Unit)?,
) {
    // In the two-column case every block, including notes, next volume, synopsis and chapters,
    // goes to DetailContentItem inside one "header" item, so the only rows after it are ratings and
    // the conversation.
    if (twoColumn) {
        item(key = "header") {
            DetailContentItem(
                read, facts, state, onIntent, detail, onOpenAuthor,
                notesBlock, nextBlock, synopsisBlock, chaptersBlock,
            )
        }
        // Ratings here are shifted by TRAILING_INDENT and pass includeMine = false, unlike the
        // single-column branch, which passes true with no padding.
        item(key = "ratings") {
            RatingsSection(
                state = state,
                onIntent = onIntent,
                modifier = Modifier.padding(start = TRAILING_INDENT),
                includeMine = false,
            )
        }
        // The conversation gets the same TRAILING_INDENT, keeping it aligned with the ratings
        // above.
        conversation(TRAILING_INDENT, detail, state, onIntent, onOpenAuthor)
    } else {
        item(key = "header") {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.base),
            ) {
                DetailCover(detail, width = HERO_COVER)
                TitleBlock(detail, centered = true, onOpenAuthor = onOpenAuthor)
                // The read button appears only when a read action was supplied; with a null read
                // the header holds just the cover and title.
                read?.let { ReadButton(onClick = it, fullWidth = false) }
            }
        }
        item(key = "facts") { FactStrip(facts) }
        // Notes get an item only if genre codes, maturity or content warnings are present; a
        // detail with no genres, null maturity and no warnings adds no "notes" row.
        if (detail.card.genreCodes.isNotEmpty() || detail.maturity != null || detail.contentWarnings.isNotEmpty()) {
            item(key = "notes") { notesBlock() }
        }
        // Optional blocks become items in a fixed order: next volume, then synopsis, then
        // chapters; a null lambda skips its item.
        nextBlock?.let { block -> item(key = "next-volume") { block() } }
        synopsisBlock?.let { block -> item(key = "synopsis") { block() } }
        chaptersBlock?.let { block -> item(key = "chapters") { block() } }
        item(key = "ratings") {
            RatingsSection(state = state, onIntent = onIntent, includeMine = true)
        }
        // The conversation takes a 0.dp indent here, matching the unpadded ratings above it.
        conversation(0.dp, detail, state, onIntent, onOpenAuthor)
    }
}

/*
 * Builds the body of the publication detail screen. It picks a one- or two-column layout from the
 * width left after horizontal padding, and turns each optional section (next volume, synopsis,
 * chapters) into a composable lambda, or null when there is nothing to show. It then hands these,
 * with the always-present notes block, to DetailBodyContent inside a width-capped LazyColumn. The
 * smaller helpers render chips, the chapter count and heading semantics, track synopsis overflow
 * and send rating intents.
 */

// Body of the detail screen, laid out inside BoxWithConstraints.
@Composable
private fun BoxWithConstraintsScope.DetailContentBody(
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
private fun FlowRowScope.NotesBlockGenres(card: PublicationCardDTO) {
    // One chip per genre code, in list order. An empty list emits nothing.
    card.genreCodes.forEach { code -> MarkChip(LibraryMark.genre(code), stringResource(code.label()), Modifier, true) }
}

@Composable
private fun FlowRowScope.NotesBlockMaturity(detail: PublicationDetailResponse) {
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

private fun rate(onIntent: (DetailIntent) -> Unit, stars: Int) {
    // The star count is forwarded unchanged; no range check happens here.
    onIntent(DetailIntent.Rate(stars))
}

/*
 * Builds the comments section of a publication detail screen as a single lazy-list item. It reads
 * the loaded publication response and the screen state, and turns every user action into a
 * DetailIntent sent through one onIntent callback. The section stacks a title with a pluralized
 * comment count, the comment composer and the thread, all shifted right by the given indent. Small
 * factory functions wrap onIntent into per-comment lambdas that map a comment, or its id or
 * author, to the matching intent.
 */

/** Comments item: section title with the comment count, the comment composer and the thread. */
private fun LazyListScope.conversation(
    indent: Dp,
    detail: PublicationDetailResponse,
    state: PublicationDetailState,
    onIntent: (DetailIntent) -> Unit,
    onOpenAuthor: (String) -> Unit,
) {
    item {
        // The blocked flag only chooses which disabled-reason text the composer shows; whether
        // commenting is allowed comes from state.canComment.
        val blocked = detail.viewer.isBlocked
        Column(
            Modifier.padding(start = indent),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // The count is converted with toInt because pluralStringResource takes an Int both as
            // the quantity and as the format argument.
            val comments = detail.card.commentCount.toInt()
            LibrarySectionTitle(
                LibraryMark.comments,
                stringResource(Res.string.community_comments_title),
            ) {
                // With zero comments the count text is left out, so only the section title shows.
                if (comments > 0) {
                    Text(pluralStringResource(Res.plurals.community_card_comments, comments, comments),
                        color = Theme.colors.dim, style = Theme.text.monoTag)
                }
            }
            // Chapter positions are sorted so the composer gets them in ascending order, e.g.
            // positions 3, 1, 2 become 1, 2, 3. Each callback is remembered with onIntent as its
            // key, so the composer keeps the same lambda instances across recompositions until
            // onIntent changes.
            CommentComposer(
                composer = state.composer,
                chapterPositions = detail.chapters.map { it.position }.sorted(),
                enabled = state.canComment,
                disabledReason = stringResource(
                    if (blocked) Res.string.community_composer_disabled_blocked
                    else Res.string.community_composer_disabled),
                onBody = remember(onIntent) { { v: String -> onIntent(DetailIntent.ComposerChanged(v)) } },
                onSpoiler = remember(onIntent) { { v: Boolean -> onIntent(DetailIntent.ComposerSpoiler(v)) } },
                onChapter = remember(onIntent) { { pos: Int? -> onIntent(DetailIntent.ComposerChapter(pos)) } },
                onCancelMode = remember(onIntent) { { onIntent(DetailIntent.CancelComposerMode) } },
                onSend = remember(onIntent) { { onIntent(DetailIntent.SendComment) } },
            )
            // The thread receives the whole state and the raw callbacks rather than prebuilt
            // lambdas.
            Thread(state, onIntent, onOpenAuthor)
        }
    }
}

// Per-comment callbacks used by the thread.

private fun threadReply(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.StartReply(c)) }

/**
 * Editing, like replying and deleting, passes the whole comment DTO to the intent.
 */
private fun threadEdit(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.StartEdit(c)) }

private fun threadDelete(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.RequestDelete(c)) }

/**
 * Reporting passes only the comment's id, tagged with ReportTargetType.COMMENT so the intent
 * records what kind of target it is.
 */
private fun threadReport(onIntent: (DetailIntent) -> Unit) =
    { c: PublicationCommentDTO -> onIntent(DetailIntent.StartReport(ReportTargetType.COMMENT, c.id)) }

/**
 * Blocking targets the comment's author, not the comment itself.
 */
private fun threadBlock(onIntent: (DetailIntent) -> Unit) = { c: PublicationCommentDTO -> onIntent(DetailIntent.RequestBlock(c.author)) }

/**
 * Unlike the other factories, this one takes an id string directly instead of a comment DTO.
 */
private fun threadReveal(onIntent: (DetailIntent) -> Unit) = { id: String -> onIntent(DetailIntent.RevealSpoiler(id)) }

/*
 * Builds pieces of the publication detail screen that turn user actions into DetailIntent values
 * sent through an onIntent callback supplied by the caller. The menu items share one MutableState
 * flag with the dropdown that shows them, and they set it to false to hide that dropdown. The
 * report-dialog helpers forward edits as intents without keeping any state of their own. A
 * semantics helper makes the notice banner a live region.
 */

// Dropdown items of the publication menu: report the publication, and block its
// author unless the viewer has already blocked them. Each item closes the menu first.
@Composable
internal fun ColumnScope.publicationMenuLambda1(
    onIntent: (DetailIntent) -> Unit,
    detail: PublicationDetailResponse,
    openDelegate: MutableState<Boolean>,
) {
    // The intent carries the target type PUBLICATION with the card id, so the report flow knows
    // exactly what is being reported.
    MenuRow(
        label = stringResource(Res.string.community_detail_report),
        icon = ChromeIcons.flag,
        onClick = {
            openDelegate.value = false
            onIntent(DetailIntent.StartReport(ReportTargetType.PUBLICATION, detail.card.id))
        },
    )
    if (!detail.viewer.isBlocked) {
        // The label fills in the author's display name, while the intent carries the whole author
        // object rather than only an id.
        MenuRow(
            label = stringResource(
                Res.string.community_detail_block,
                detail.card.author.displayName,
            ),
            icon = ChromeIcons.block,
            tone = Theme.colors.rejected,
            onClick = {
                openDelegate.value = false
                onIntent(DetailIntent.RequestBlock(detail.card.author))
            },
        )
    }
}

/**
 * Forwards the chosen reason unchanged; any state change happens in whatever handles onIntent.
 */
internal fun detailDialogsReasonChanged(onIntent: (DetailIntent) -> Unit, reason: ReportReason) {
    onIntent(DetailIntent.ReportReasonChanged(reason))
}

/**
 * Sends the note text on every edit, including an empty string when the field is cleared.
 */
internal fun detailDialogsNoteChanged(onIntent: (DetailIntent) -> Unit, it: String) {
    onIntent(DetailIntent.ReportNoteChanged(it))
}

// Accessibility services announce notice changes politely, without interrupting.
private fun noticeBannerSemantics(it: SemanticsPropertyReceiver) {
    // Sets the property on the receiver it is given, so it works as the body of a semantics block.
    it.liveRegion = LiveRegionMode.Polite
}
