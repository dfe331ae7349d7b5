/*
 * Renders an author's profile screen from an AuthorProfileState and sends user actions back as
 * AuthorIntent values through onIntent. The top strip is always drawn, and the area below depends
 * on whether a profile has arrived and whether an error is set. Once a profile exists, the
 * available width chooses between a centred wide layout and MobileProfile, and both receive the
 * same column count.
 */

package com.dratebex.telleny.presentation.community.ui.author

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_error
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_loading
import com.dratebex.telleny.presentation.community.author.AuthorIntent
import com.dratebex.telleny.presentation.community.author.AuthorProfileState
import com.dratebex.telleny.presentation.community.ui.CenteredCaption
import com.dratebex.telleny.presentation.community.ui.ErrorWithRetry
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_eyebrow
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.presentation.community.ui.AuthorPortrait
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MetaLabel
import com.dratebex.telleny.presentation.community.ui.WriterBadge
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.measure.ProseBand
import com.dratebex.telleny.systemdesign.foundation.measure.measureCap
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_average
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_stat_volumes
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_comments
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.presentation.community.LibraryPresentation
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import org.jetbrains.compose.resources.pluralStringResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.dratebex.telleny.presentation.community.ui.LibrarySectionTitle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_volume
import com.dratebex.telleny.contracts.publishing.PublicationCardDTO
import com.dratebex.telleny.presentation.community.ui.RatingBadge
import com.dratebex.telleny.presentation.community.ui.cover.VolumeCover
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import com.dratebex.telleny.clientcommunity.generated.resources.community_card_chapters
import com.dratebex.telleny.presentation.community.ui.isoDate
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.presentation.community.ui.AdaptiveRows
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.presentation.community.ui.feed.PublicationCard
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_latest
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_none
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_popular
import com.dratebex.telleny.clientcommunity.generated.resources.community_author_publications
import com.dratebex.telleny.clientcommunity.generated.resources.community_feed_load_more
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.presentation.community.ui.FactCell

private val ProfileShelfCover: Dp = 120.dp

// Author profile pane: top strip, then an error, a loading caption or the loaded profile.
@Composable
fun AuthorProfilePane(
    state: AuthorProfileState,
    onIntent: (AuthorIntent) -> Unit,
    onOpenPublication: (String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The test tag lets UI tests locate the pane, and fillMaxSize gives the child layouts the full
    // space to measure.
    Column(
        modifier = modifier.fillMaxSize().testTag("community_author_pane"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This sits outside the when, so back and sidebar navigation stay reachable while loading
        // or after an error.
        PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar)
        val profile = state.profile
        when {
            // The error branch applies only while there is no profile, so an error that arrives
            // after loading leaves the loaded profile on screen.
            profile == null && state.error != null -> ErrorWithRetry(
                stringResource(Res.string.community_author_error),
                state.error,
                remember(onIntent) { { onIntent(AuthorIntent.Retry) } },
            )

            // No profile and no error is treated as still loading.
            profile == null -> CenteredCaption(stringResource(Res.string.community_author_loading))

            else -> BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                // The width decides the wide layout, the column cap and the shelf grids.
                AuthorProfileContent(profile, this, onIntent, onOpenPublication, state)
            }
        }
    }
}

/*
 * Renders the top of an author profile: a row with the portrait beside a stacked eyebrow label,
 * name heading and handle, with an optional prose bio below it. The wide flag only enlarges the
 * portrait, and the professional flag adds a writer badge after the handle. All spacing, colours
 * and text styles come from the shared theme.
 */

// Lays out the author's portrait, display name, handle and an optional bio.
@Composable
private fun Header(
    author: AuthorSummaryDTO,
    professional: Boolean,
    bio: String?,
    wide: Boolean,
) {
    // The gap between the identity row and the bio is md plus 2dp; when there is no bio, the
    // column holds only the row.
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md + 2.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The portrait is 96dp when wide is true and 80dp otherwise; nothing else in this
            // layout reads wide.
            AuthorPortrait(author, diameter = if (wide) 96.dp else 80.dp)
            // The horizontal gap between portrait and text is lg minus 2dp.
            Spacer(Modifier.width(Theme.spacing.lg - 2.dp))
            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                MetaLabel(
                    icon = LibraryMark.writers,
                    text = stringResource(Res.string.community_author_eyebrow),
                    color = Theme.colors.accentDark,
                )
                // Heading by role.
                Text(
                    text = author.displayName,
                    style = Theme.text.displayL,
                    color = Theme.colors.offBlack,
                    modifier = Modifier.semantics { heading() },
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The handle is the username prefixed with "@", so username "ana" shows as
                    // "@ana".
                    Text(
                        text = "@${author.username}",
                        style = Theme.text.monoLabel,
                        color = Theme.colors.dim,
                    )
                    // Only professional authors get the sm spacer and badge, so a non-professional
                    // row ends at the handle with no trailing gap.
                    if (professional) {
                        Spacer(Modifier.width(Theme.spacing.sm))
                        WriterBadge()
                    }
                }
            }
        }
        // A null bio omits the text entirely, but an empty string is still laid out because only
        // null is checked.
        bio?.let {
            // The bio is prose, capped to a readable measure.
            Text(
                text = it,
                style = Theme.text.displayN,
                color = Theme.colors.offBlack,
                modifier = Modifier.measureCap(ProseBand.BodyProse, Theme.text.displayN),
            )
        }
    }
}

/*
 * Renders an author's statistics card. Stats turns the shelves data into an ordered list of Stat
 * entries, each with a key, a LibraryMark icon and localized text. It then passes their count and
 * the entries to StatsLayout inside a rounded, bordered box, so the layout gets between two and
 * four cells.
 */

// Builds the author's statistic cells and shows them in a bordered, rounded box.
@Composable
private fun Stats(shelves: LibraryPresentation.AuthorShelves) {
    // Volumes and comments are always shown; the average only when known,
    // the rating count only when there are ratings.
    val cells = buildList {
        // The volume count is passed twice: first to pick the plural form, then to fill the number
        // into the text.
        add(Stat("volumes", LibraryMark.books, pluralStringResource(Res.plurals.community_author_stat_volumes, shelves.volumeCount, shelves.volumeCount)))
        // A null average drops this cell entirely rather than showing a placeholder.
        shelves.average?.let { average ->
            add(Stat("average", LibraryMark.star, stringResource(Res.string.community_author_stat_average, oneDecimal(average)), tint = Theme.colors.accent))
        }
        if (shelves.ratingCount > 0L) {
            // The Long count is narrowed to Int only to choose the plural form, while the visible
            // number comes from groupedCount.
            add(Stat("ratings", LibraryMark.ratings, pluralStringResource(Res.plurals.community_panel_count, shelves.ratingCount.toInt(), groupedCount(shelves.ratingCount))))
        }
        // Comments use the raw Int count for both the plural form and the text, without grouping.
        add(Stat("comments", LibraryMark.comments, pluralStringResource(Res.plurals.community_card_comments, shelves.commentCount.toInt(), shelves.commentCount.toInt())))
    }

    // One shape is shared by clip and border so the fill and the outline follow the same corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .padding(vertical = Theme.spacing.md)
            .testTag("community_author_stats"),
    ) {
        // For example, with no average and zero ratings, count is 2 and only volumes and comments
        // appear, in list order.
        StatsLayout(count = cells.size) {
            statCells(cells)
        }
    }
}

/*
 * Renders titled sections and a stat-card grid for the author profile. Section stacks a header row
 * (icon, title, muted caption) above its content in a test-tagged, spaced column. StatsLayout uses
 * the cards' intrinsic widths to pick one row or two columns, then gives every cell the same width
 * and stacks the rows with a fixed gap.
 */

@Composable
private fun Section(
    icon: ImageVector,
    title: String,
    trailing: String?,
    tag: String,
    content: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        modifier = Modifier.testTag(tag),
    ) {
        LibrarySectionTitle(
            icon = icon,
            text = title,
            trailing = { sectionTrailing(trailing) },
        )
        // The content sits below the header, separated by the same medium spacing used between all
        // children.
        content()
    }
}

/** Lays the stat cards out in equal-width cells: all [count] in a single row
 *  when [count] cells of the widest card's intrinsic width fit in `maxWidth`,
 *  otherwise two per row. */
@Composable
private fun StatsLayout(
    count: Int,
    content: @Composable () -> Unit,
) {
    // Keyed on count, so the policy is rebuilt only when the number of cards changes.
    val policy = remember(count) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
                // Widest natural width of any card, used to decide whether one row fits.
                val maxIntrinsicPerCard = measurables.maxOfOrNull { it.maxIntrinsicWidth(constraints.maxHeight) } ?: 0
                // Example: four cards whose widest is 80px need 320px, so at 360px they share one
                // row at 90px each, while at 300px they wrap two per row at 150px each.
                val expanded = maxIntrinsicPerCard * count <= constraints.maxWidth
                // With zero cards the check passes (0 ≤ maxWidth), and the coercion keeps the
                // column count at one, avoiding division by zero.
                val cols = if (expanded) count.coerceAtLeast(1) else 2
                val colWidth = constraints.maxWidth / cols
                val placeables = measurables.map { measurable ->
                    measurable.measure(
                        constraints.copy(
                            minWidth = colWidth,
                            maxWidth = colWidth,
                        ),
                    )
                }
                // An odd card count in two-column mode leaves the last row with one card and an
                // empty right cell.
                val rows = placeables.chunked(cols)
                val gap = 14.dp.roundToPx()
                // Each row is as tall as its tallest card, and the cards are top-aligned within
                // it.
                val rowHeights = rows.map { rowPlaceables -> rowPlaceables.maxOf { it.height } }
                // Gaps go only between rows, so three rows get two gaps and an empty layout has
                // height 0.
                val totalHeight = rowHeights.sum() + gap * (rows.size - 1).coerceAtLeast(0)
                return layout(constraints.maxWidth, totalHeight) {
                    var y = 0
                    rows.forEachIndexed { rowIndex, rowPlaceables ->
                        rowPlaceables.forEachIndexed { colIndex, placeable ->
                            placeable.placeRelative(colIndex * colWidth, y)
                        }
                        y += rowHeights[rowIndex] + gap
                    }
                }
            }
        }
    }
    // Filling the width makes constraints.maxWidth the parent's width, which the column math
    // divides.
    Layout(
        content = content,
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = policy,
    )
}

/*
 * Renders a horizontally scrolling shelf of publication cards, each a fixed-width column with a
 * cover, title, optional rating badge and volume label. Tapping a card passes its id to the
 * caller's onOpen callback, so navigation stays with the caller.
 */

/** Width of each cover on the popular shelf. */
private val ShelfCover = 178.dp

/** Horizontally scrolling row of publication cards; tapping a card opens it by id. */
@Composable
private fun PopularShelf(
    cards: List<PublicationCardDTO>,
    onOpen: (String) -> Unit,
) {
    // The scroll state is remembered, so the shelf keeps its offset across recompositions. The gap
    // between cards is the large spacing minus 2dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(vertical = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.lg - 2.dp),
    ) {
        // Emits one column per card, in list order; an empty list leaves an empty but still padded
        // row. The clip comes before clickable, so the press ripple follows the rounded corners.
        // Merged semantics make each card a single accessibility node, and the test tag is built
        // from the card id, so two cards with the same id would share a tag.
        cards.forEach { card ->
            Column(
                modifier = Modifier
                    .width(ShelfCover)
                    .clip(RoundedCornerShape(Theme.shapes.xs))
                    .clickable(role = Role.Button) { onOpen(card.id) }
                    .pointerHoverIcon(PointerIcon.Hand)
                    .semantics(mergeDescendants = true) { }
                    .testTag(AuthorTags.shelfItem(card.id)),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                horizontalAlignment = Alignment.Start,
            ) {
                // The cover gets the column's width, and the card id serves as its seed.
                VolumeCover(
                    cover = card.cover,
                    title = card.title,
                    author = card.author.displayName,
                    seed = card.id,
                    contentDescription = null,
                    modifier = Modifier.width(ShelfCover),
                )
                // The title is capped at two lines with an ellipsis, which bounds the text height
                // whatever the title's length.
                Text(
                    text = card.title,
                    style = Theme.text.displayNs.copy(fontWeight = FontWeight.SemiBold),
                    color = Theme.colors.offBlack,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // A badge appears only when leadSummary returns a value; otherwise this slot emits
                // nothing and the card is shorter.
                LibraryPresentation.leadSummary(card)?.let { RatingBadge(it) }
                // Formats the card's volumeNumber into the localized volume string.
                MetaLabel(
                    icon = LibraryMark.books,
                    text = stringResource(Res.string.community_card_volume, card.volumeNumber),
                )
            }
        }
    }
}

/*
 * Renders one latest-publication entry for the author profile as a single clickable row. The row
 * shows a cover thumbnail, a title and metadata column, and a trailing chevron. One interaction
 * source drives both the click handling and the hover tracking that switches the background
 * colour.
 */

// Latest-publication row: a bordered, clickable card with its cover, title,
// metadata labels and a trailing chevron; the background lightens on hover.
@Composable
private fun LatestRow(card: PublicationCardDTO, modifier: Modifier, onOpen: () -> Unit) {
    // The same shape is given to clip and border, so the hover background and the 1dp outline
    // follow identical rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)
    // The source is remembered so it survives recomposition. It is handed to clickable below,
    // which is what makes hover events reach it.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading this delegated state recomposes the row whenever the pointer enters or leaves. With
    // indication set to null there is no ripple, so this colour change is the only visual
    // feedback.
    val hovered by interactionSource.collectIsHoveredAsState()
    // Modifier order matters. Clip comes before background so the fill stays inside the corners.
    // Padding comes after clickable, so the padded edge also responds to clicks. The test tag
    // carries the card id, so each row can be found on its own.
    Row(
        modifier =
            modifier
                .clip(shape)
                .background(if (hovered) Theme.colors.surfaceElevated else Theme.colors.paper)
                .border(1.dp, Theme.colors.border, shape)
                .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onOpen)
                .pointerHoverIcon(PointerIcon.Hand)
                .padding(Theme.spacing.sm + 2.dp)
                .testTag(AuthorTags.latestItem(card.id)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VolumeCover(
            card.cover,
            card.title,
            card.author.displayName,
            card.id,
            null,
            Modifier.width(44.dp),
        )
        Spacer(Modifier.width(Theme.spacing.md))
        // Weight(1f) lets the text column take all leftover width, which keeps the chevron at the
        // far end. Long titles are cut to one ellipsized line.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
            Text(card.title, style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium), color = Theme.colors.offBlack, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp)) {
                // When isoDate yields null, the calendar label is left out and only the chapter
                // label shows.
                isoDate(card.publishedAt)?.let { MetaLabel(LibraryMark.calendar, it) }
                // The count is passed twice: first to pick the plural form, then as the format
                // argument. For example, 1 picks the singular text and 5 picks the plural text
                // showing 5.
                MetaLabel(LibraryMark.chapters, pluralStringResource(Res.plurals.community_card_chapters, card.chapterCount, card.chapterCount))
            }
        }
        Spacer(Modifier.width(Theme.spacing.xs))
        Icon(ChromeIcons.ChevronRight, null, Modifier.size(12.dp), Theme.colors.dim)
    }
}

/*
 * Picks a layout for an author's series on the profile pane, based on the width flag and how many
 * volumes each series has.
 */

// Lays out an author's series either as adaptive rows (wide layout, every series with at most one volume)
// or as a column of series groups.
@Composable
private fun SeriesShelf(
    series: List<LibraryPresentation.AuthorSeries>,
    wide: Boolean,
    onOpen: (String) -> Unit,
) {
    // An empty list passes all{}, so a wide pane with no series still uses AdaptiveRows, while a
    // single series with two or more volumes forces the column.
    if (wide && series.all { it.volumes.size <= 1 }) {
        // The literal true matches wide, since this branch runs only when wide holds.
        AdaptiveRows(series, 300.dp, Modifier, Theme.spacing.base) { group, cell ->
            SeriesGroup(group, true, onOpen, modifier = cell)
        }
    } else {
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg - 2.dp), horizontalAlignment = Alignment.Start) {
            // Passes wide through, so groups keep the width flag even when stacked.
            series.forEach { group -> SeriesGroup(group, wide, onOpen) }
        }
    }
}

/*
 * Renders one author series as a header with the series title and a localized volume count, then
 * hands the volumes to the shared card grid.
 */

// Series group block of the author profile pane: a column with a header row
// (icon, title, volume count) above the grid of the group's volumes.
@Composable
private fun SeriesGroup(
    group: LibraryPresentation.AuthorSeries,
    wide: Boolean,
    onOpen: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The gap between the header row and the grid is the small spacing token plus two extra dp.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm + 2.dp)) {
        // Merging descendants under a heading lets screen readers announce the title and count as
        // one heading node.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
        ) {
            // The icon is decorative, so its null description keeps it out of the merged
            // announcement.
            Icon(
                LibraryMark.series,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.dim,
            )
            Spacer(Modifier.width(Theme.spacing.sm))
            // The weight with fill set to false lets a long title shrink and end in an ellipsis,
            // so the count stays visible. A short title keeps its natural width, so the count sits
            // right after it.
            Text(
                group.title,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(Theme.spacing.sm))
            // The size is passed twice: once to pick the plural form and once as the number shown.
            // For example, three volumes picks the plural form and displays three.
            Text(
                pluralStringResource(
                    Res.plurals.community_author_stat_volumes,
                    group.volumes.size,
                    group.volumes.size,
                ),
                style = Theme.text.monoTag,
                color = Theme.colors.dim,
            )
        }
        // The volumes, the wide flag and the open callback are passed through unchanged.
        CardGrid(group.volumes, wide, onOpen)
    }
}

/*
 * Renders the sections of an author's profile page: the author's own publications, plus popular,
 * latest and series shelves from LibraryPresentation.AuthorShelves. Each section wraps its content
 * in SectionBlock under a fixed title. Every card or row turns a tap into a call to the caller's
 * open callback, passing only the publication id. The caller's wide flag either switches between
 * an AdaptiveRows grid and a single stacked column, or changes the grid's minimum cell width.
 */

/**
 * Cards di una pubblicazione in griglia a larghezza piena: colonne adattive su desktop, cosi' le
 * schede non si allungano a tutta larghezza; singola colonna su mobile.
 */
@Composable
private fun CardGrid(
    cards: List<PublicationCardDTO>,
    wide: Boolean,
    onOpen: (String) -> Unit,
) {
    // On wide layouts, AdaptiveRows gets a 300dp minimum cell width and supplies a per-cell
    // modifier, which each PublicationCard receives so it sizes to its cell.
    if (wide) {
        // Ogni cella ospita una PublicationCard.
        AdaptiveRows(cards, minItemWidth = 300.dp) { card, cellModifier ->
            cardGridCell(card, cellModifier, onOpen)
        }
    } else {
        // Narrow layouts stack every card in one column, spaced by the theme's md spacing, and
        // pass no cell modifier.
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.md)) {
            cards.forEach { card ->
                PublicationCard(card, false, onClick = { onOpen(card.id) })
            }
        }
    }
}

// The author's sections (all publications, popular, latest, series) are built once, below; another version
// stands in AuthorProfilePane.9.kt, out of the build.

/*
 * Renders a loaded author profile as one scrolling column: a header, statistics, and then either
 * an empty message, one flat publications section, or popular, latest and series shelves. The
 * shelf grouping from LibraryPresentation.authorShelves decides which sections appear and supplies
 * the volume count for their labels. While the response still has a next cursor, more publications
 * are requested both automatically and through a button, each by sending AuthorIntent.LoadMore to
 * onIntent.
 */

/**
 * Reads maxWidth from the given BoxWithConstraintsScope through with(scope), so it must be called
 * with the scope of an enclosing BoxWithConstraints.
 */
@Composable
private fun AuthorProfileContent(
    profile: AuthorProfileResponse,
    scope: BoxWithConstraintsScope,
    onIntent: (AuthorIntent) -> Unit,
    onOpenPublication: (String) -> Unit,
    state: AuthorProfileState,
) = with(scope) {
    // The wide flag picks the column width cap (1080 dp versus 720 dp) and the horizontal padding,
    // and is passed on to the header and the shelves.
    val wide = LibraryPresentation.authorIsWide(maxWidth.value)
    /* Разметка полок пересчитывается только при смене публикаций. */
    val shelves = remember(profile.publications) {
        LibraryPresentation.authorShelves(profile.publications)
    }
    // widthIn comes before fillMaxSize, so on a wider screen the column still takes at most its
    // cap. The padding follows verticalScroll, so it sits inside the scrolled content and moves
    // with it.
    Column(
        modifier = Modifier
            .widthIn(max = if (wide) 1080.dp else 720.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = if (wide) Theme.spacing.xl else Theme.spacing.base)
            .padding(top = Theme.spacing.md, bottom = Theme.spacing.xxl),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
    ) {
        Header(profile.author, profile.isProfessionalWriter, LibraryPresentation.cleanOrNull(profile.bio), wide)
        // Stats reads the same shelves object as the sections below, so its figures agree with
        // what is listed.
        Stats(shelves)
        /* Подпись числа томов для заголовков полок публикаций. */
        val volumes = pluralStringResource(
            Res.plurals.community_author_stat_volumes,
            shelves.volumeCount,
            shelves.volumeCount,
        )
        // Branch order matters: an empty publication list is caught first and never reaches the
        // shelf code. A non-sectioned grouping then collapses into a single flat list.
        when {
            profile.publications.isEmpty() -> Text(
                text = stringResource(Res.string.community_author_none),
                style = Theme.text.displayN,
                color = Theme.colors.dim,
            )
            // The string argument gives each section its own key. The flat list and the series
            // shelf share the Books mark and title but keep the keys community_author_all and
            // community_author_series apart.
            !shelves.sectioned -> Section(
                LibraryMark.books,
                stringResource(Res.string.community_author_publications),
                volumes,
                "community_author_all",
            ) { CardGrid(profile.publications, wide, onOpenPublication) }
            else -> {
                // The popular shelf is left out when it is empty, while the latest and series
                // sections always appear in sectioned mode. Only the Books sections carry the
                // volume subtitle; the others pass null.
                if (shelves.popular.isNotEmpty()) {
                    Section(
                        LibraryMark.popular,
                        stringResource(Res.string.community_author_popular),
                        null,
                        "community_author_popular",
                    ) { PopularShelf(shelves.popular, onOpenPublication) }
                }
                Section(
                    LibraryMark.latest,
                    stringResource(Res.string.community_author_latest),
                    null,
                    "community_author_latest",
                ) {
                    // Wider cells when the screen is wide; each cell holds a LatestRow.
                    AdaptiveRows(shelves.latest, minItemWidth = if (wide) 300.dp else 280.dp) { card, cell ->
                        LatestRow(card, cell) { onOpenPublication(card.id) }
                    }
                }
                Section(
                    LibraryMark.books,
                    stringResource(Res.string.community_author_publications),
                    volumes,
                    "community_author_series",
                ) { SeriesShelf(shelves.series, wide, onOpenPublication) }
            }
        }
        if (profile.nextCursor != null) {
            // The effect is keyed on the publication count, so it fires when first shown and again
            // after each page that grows the list. Loading continues this way until nextCursor
            // becomes null. If a page adds nothing, the size does not change and only the button
            // can ask again.
            LaunchedEffect(profile.publications.size) {
                onIntent(AuthorIntent.LoadMore)
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The button is disabled while state.isLoadingMore is true; the automatic request
                // above does not read that flag.
                EditorialSecondaryButton(
                    label = stringResource(Res.string.community_feed_load_more),
                    onClick = { onIntent(AuthorIntent.LoadMore) },
                    enabled = !state.isLoadingMore,
                    fillWidth = false,
                )
            }
        }
    }
}

/*
 * Private composable helpers for an author profile pane. They render stats as fact cells, an
 * optional dimmed monospace trailing label, and series groups and publication cards as grid cells,
 * and they provide semantics modifiers that mark headings. Series and card cells forward opens to
 * the caller's onOpen callback, and cards pass their id.
 */

// One fact cell per stat; stats without their own tint use the muted color.
@Composable
private fun statCells(cells: List<Stat>) {
    cells.forEach { s ->
        FactCell(
            icon = s.icon,
            value = s.value,
            null,
            iconTint = s.tint ?: Theme.colors.muted,
        )
    }
}

@Composable
private fun sectionTrailing(text: String?) {
    // A null text renders nothing, so sections without trailing text leave no empty element.
    if (text != null) {
        Text(
            text = text,
            color = Theme.colors.dim,
            style = Theme.text.monoTag,
        )
    }
}

@Composable
private fun seriesShelfCell(group: LibraryPresentation.AuthorSeries, cell: Modifier, onOpen: (String) -> Unit) {
    SeriesGroup(group, false, onOpen, cell)
}

@Composable
private fun cardGridCell(card: PublicationCardDTO, cell: Modifier, onOpen: (String) -> Unit) {
    PublicationCard(
        card,
        false,
        remember(onOpen, card) { { onOpen(card.id) } },
        cell,
        80.dp,
    )
}

/**
 * heading() lets accessibility services jump to this node as a heading.
 */
private fun Modifier.headerHeadingSemantics(): Modifier = semantics { heading() }

private fun Modifier.popularShelfSemantics(): Modifier = semantics { }

private fun Modifier.seriesGroupHeadingSemantics(): Modifier = semantics { heading() }
