/*
 * Renders the community rating area of a publication as two cards: one for readers and one for
 * writers. The public entry point measures the width it is given and arranges the cards either
 * stacked or side by side. Two thin wrappers each bind one half of PublicationPanelsDTO to its
 * strings, icon and test tag. A shared card then draws either the mean with stars and a count
 * line, or a dimmed empty state. A card counts as empty only when its mean is null, and the count
 * line is shown in both cases.
 */

package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_mean_a11y
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_none
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_readers
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_readers_caption
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_writers
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_writers_caption
import com.dratebex.telleny.clientcommunity.generated.resources.community_report_mean
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import com.dratebex.telleny.contracts.publishing.RatingPanelDTO
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.groupedCount
import com.dratebex.telleny.presentation.community.ui.oneDecimal
import com.dratebex.telleny.systemdesign.component.EditorialCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_bar_a11y
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import androidx.compose.foundation.lazy.LazyListScope
import com.dratebex.telleny.presentation.community.detail.MyRatingState
import com.dratebex.telleny.presentation.community.detail.RateDisabledReason
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.dratebex.telleny.presentation.community.LibraryPresentation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_empty
import com.dratebex.telleny.presentation.community.ui.MarkDisc
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.Canvas
import androidx.compose.ui.semantics.selected
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai_soon
import com.dratebex.telleny.presentation.community.ui.label
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.Role
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_remove
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_star_a11y
import androidx.compose.foundation.layout.FlowRow
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_title
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_blocked
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_ineligible
import com.dratebex.telleny.clientcommunity.generated.resources.community_rate_disabled_own
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_counts_readers
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_counts_writers
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_failed
import com.dratebex.telleny.clientcommunity.generated.resources.community_my_rating_saving
import com.dratebex.telleny.contracts.publishing.RatingCohort

/**
 * Panneaux de notation des lecteurs et des éditeurs.
 *
 * **Mise en page responsive** : sous 600.dp les deux panneaux sont
 * empilés en pleine largeur ; au-dessus, côte à côte à 1/3 – 2/3 (lecteurs à
 * gauche, éditeurs à droite).
 */
@Composable
fun RatingPanels(panels: PublicationPanelsDTO, modifier: Modifier = Modifier) {
    // BoxWithConstraints exposes maxWidth from the incoming constraints, so the layout follows the
    // space this composable receives rather than the screen size.
    BoxWithConstraints(modifier = modifier.fillMaxWidth().testTag("community_panels")) {
        // The comparison is strict, so a width of exactly 600.dp takes the side-by-side branch.
        if (maxWidth < 600.dp) {
            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                ReadersPanel(panels, Modifier.fillMaxWidth())
                WritersPanel(panels, Modifier.fillMaxWidth())
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(Theme.spacing.s)) {
                // Weights 1 and 2 share the width left after the spacing. On a 900.dp row, readers
                // get about a third and writers about two thirds.
                ReadersPanel(panels, Modifier.weight(1f))
                WritersPanel(panels, Modifier.weight(2f))
            }
        }
    }
}

@Composable
private fun ReadersPanel(panels: PublicationPanelsDTO, modifier: Modifier) {
    // Passes only the readers half of the DTO. The tag is what UI tests use to find this card.
    HumanPanel(
        title = Res.string.community_panel_readers,
        caption = Res.string.community_panel_readers_caption,
        icon = LibraryMark.readers,
        panel = panels.readers,
        tag = "community_panel_readers",
        modifier = modifier,
    )
}

@Composable
private fun WritersPanel(panels: PublicationPanelsDTO, modifier: Modifier) {
    // Matches the readers wrapper except for resources, icon, data half and tag, so any visual
    // change belongs in HumanPanel and applies to both cards.
    HumanPanel(
        title = Res.string.community_panel_writers,
        caption = Res.string.community_panel_writers_caption,
        icon = LibraryMark.writers,
        panel = panels.writers,
        tag = "community_panel_writers",
        modifier = modifier,
    )
}

/**
 * Carte de panneau partageant gabarit et registre éditorial. L'état vide est
 * légèrement estompé, mais le titre, la légende et le compteur restent
 * présents pour que le panneau reste comparable.
 */
@Composable
private fun HumanPanel(
    title: StringResource,
    caption: StringResource,
    icon: ImageVector,
    panel: RatingPanelDTO,
    tag: String,
    modifier: Modifier = Modifier,
) {
    val name = stringResource(title)
    // The plural form is chosen from the count converted to Int, while the number shown is
    // groupedCount's formatting of the original value. The same countText serves both branches
    // below.
    val countText =
        pluralStringResource(Res.plurals.community_panel_count, panel.count.toInt(), groupedCount(panel.count))
    // Kept in a local val so the null check further down smart-casts it to Double for StarRow and
    // oneDecimal.
    val mean = panel.mean
    // Built only when a mean exists. It joins the name, the one-decimal mean and the count text
    // into one spoken summary, and stays null for an empty card.
    val summaryA11y =
        mean?.let { stringResource(Res.string.community_panel_mean_a11y, name, oneDecimal(it), countText) }

    // Every panel uses the same padding and paper background, so the two cards line up when placed
    // side by side.
    EditorialCard(
        modifier = modifier.testTag(tag),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xxs)) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // The icon has no description because the title text beside it already carries the
                // meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = Theme.colors.accent,
                    modifier = Modifier.size(14.dp),
                )
                Text(
                    text = name,
                    style = Theme.text.titleM,
                    color = Theme.colors.textPrimary,
                    modifier = Modifier.padding(start = Theme.spacing.xs),
                )
            }
            Text(
                text = stringResource(caption),
                style = Theme.text.fineMeta,
                color = Theme.colors.textSecondary,
            )
            // The mean alone decides which branch is drawn; a zero count with a non-null mean
            // still shows stars.
            if (mean != null) {
                Row(verticalAlignment = Alignment.Top) {
                    // Stars and the numeric mean share a top-aligned row. The extra top padding on
                    // the number lines it up with the small stars.
                    StarRow(mean = mean)
                    Text(
                        text = stringResource(Res.string.community_report_mean, oneDecimal(mean)),
                        style = Theme.text.titleM,
                        color = Theme.colors.textPrimary,
                        modifier = Modifier.padding(start = Theme.spacing.xs, top = Theme.spacing.xs),
                    )
                }
                // The summary is attached to the count line with mergeDescendants, so
                // accessibility services announce the whole sentence at this node. The fallback to
                // a plain Modifier only applies when summaryA11y is null, which is never the case
                // inside this branch.
                Text(
                    text = countText,
                    style = Theme.text.fineMeta,
                    color = Theme.colors.textSecondary,
                    modifier = summaryA11y?.let {
                        Modifier.semantics(mergeDescendants = true) { contentDescription = it }
                    } ?: Modifier,
                )
            } else {
                // État vide : la carte reste complète et comparable, mais son
                // contenu est estompé.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                        // In the empty state the merged row is announced by the panel name alone,
                        // not by the count or the "none" label.
                        contentDescription = name
                    },
                ) {
                    // Weight 1 makes the count fill the free space, which pushes the "none" label
                    // to the end of the row.
                    Text(
                        text = countText,
                        style = Theme.text.fineMeta,
                        color = Theme.colors.textSecondary.copy(alpha = 0.7f),
                        modifier = Modifier.weight(1f),
                    )
                    // Its alpha of 0.6 is a little fainter than the count's 0.7, and it is italic,
                    // so it reads as secondary to the count.
                    Text(
                        text = stringResource(Res.string.community_panel_none),
                        style = Theme.text.fineMeta,
                        color = Theme.colors.textSecondary.copy(alpha = 0.6f),
                        fontStyle = FontStyle.Italic,
                    )
                }
            }
        }
    }
}

/**
 * Cinq étoiles en lecture seule pour la moyenne [mean].
 */
@Composable
private fun StarRow(mean: Double) {
    Row(horizontalArrangement = Arrangement.spacedBy(1.5.dp), verticalAlignment = Alignment.Top) {
        // Worked example: a mean of 3.8 gives a threshold of 4.05, so stars one to four are filled
        // and star five is not. A mean of 3.7 gives 3.95, so only three stars are filled. There
        // are no half stars.
        repeat(5) { i ->
            // Étoile pleine dès que la moyenne atteint son rang moins 0,25.
            val reached = (i + 1) <= mean + 0.25
            // The size is fixed at 10.dp instead of taken from the theme, and the tint alone tells
            // a filled star from an empty one.
            Icon(
                imageVector = LibraryMark.star,
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = if (reached) Theme.colors.accent else Theme.colors.border,
            )
        }
    }
}

/** Largeur fixe d'une carte de carrousel. */
private val PanelCarouselCardWidth = 272.dp

/*
 * Renders a rating histogram for one RatingPanelDTO as a column of rows. Each row shows a star
 * label, a star icon, a bar scaled against the sum of all counts, and the grouped count. The row's
 * accessibility text is built from two plural resources and set on the merged row.
 */

// Draws one row per star level, from five stars down to one, with its bar and count.
@Composable
private fun Histogram(panel: RatingPanelDTO) {
    // The sum is floored at 1 so the division below never divides by zero. When every count is
    // zero, no bar is drawn anyway because of the count > 0 check.
    val total = panel.histogram.sum().coerceAtLeast(1L)
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (stars in 5 downTo 1) {
            // Index stars - 1 maps one star to index 0. A histogram shorter than five entries
            // reads the missing levels as 0 instead of throwing.
            val count = panel.histogram.getOrElse(stars - 1) { 0L }
            // The inner plural (keyed on count as an Int) formats the grouped count, and the
            // result is passed as an argument to the outer plural, which is keyed on stars.
            val a11y = pluralStringResource(Res.plurals.community_panel_bar_a11y, stars, stars,
                pluralStringResource(Res.plurals.community_panel_count, count.toInt(),
                    groupedCount(count)))
            // The row merges its descendants' semantics and gets its description from
            // a11y. The children replace their own semantics below, so the row's text is
            // what gets announced.
            Row(
                Modifier.fillMaxWidth().semantics(mergeDescendants = true) {
                    contentDescription = a11y
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "$stars",
                    Modifier.width(10.dp).clearAndSetSemantics { },
                    color = Theme.colors.muted,
                    style = Theme.text.monoStamp,
                )
                Icon(ChromeIcons.star, null, Modifier.size(8.dp), tint = Theme.colors.dim)
                Spacer(Modifier.width(Theme.spacing.sm))
                // The track always fills the width left between the two spacers.
                Box(
                    Modifier.weight(1f).height(6.dp)
                        .clip(RoundedCornerShape(Theme.shapes.pill))
                        .background(Theme.colors.creamDark),
                ) {
                    if (count > 0) {
                        // The fill width is count / total. For example, with a histogram of [1, 0,
                        // 2, 3, 4] the total is 10, so the five-star bar fills 0.4 of the track. A
                        // minimum of 4 dp keeps very small nonzero counts visible.
                        Box(
                            Modifier.fillMaxWidth(count.toFloat() / total.toFloat())
                                .widthIn(min = 4.dp).height(6.dp)
                                .clip(RoundedCornerShape(Theme.shapes.pill))
                                .background(Theme.colors.accent),
                        )
                    }
                }
                Spacer(Modifier.width(Theme.spacing.sm))
                // A minimum width of 18 dp keeps short counts from shrinking the trailing column.
                Text(
                    groupedCount(count),
                    Modifier.widthIn(min = 18.dp).clearAndSetSemantics { },
                    color = Theme.colors.dim,
                    style = Theme.text.monoStamp,
                )
            }
        }
    }
}

/*
 * Builds the rating part of a publication detail screen out of editorial cards, each with paper
 * background, base padding and a test tag. ratingPanelItems adds the readers, writers and AI
 * panels to a horizontal lazy list as keyed items of equal width. MyRatingRow works out one
 * enabled flag and passes it, with the rating, disabled reason and callbacks, to myRatingContent.
 */

/** Panel "IA" dentro de una tarjeta editorial. */
@Composable
private fun AiPanel(
    panels: PublicationPanelsDTO,
    modifier: Modifier = Modifier,
) {
    EditorialCard(
        modifier = modifier.testTag("community_panel_ai"),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        AiPanelContent(panels)
    }
}

/** Estado "Tu valoración"; solo se puede valorar sin motivo de bloqueo y sin guardado en curso. */
@Composable
fun MyRatingRow(
    rating: MyRatingState,
    disabledReason: RateDisabledReason?,
    onRate: (Int) -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = disabledReason == null && !rating.isSaving
    EditorialCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("community_my_rating"),
        contentPadding = PaddingValues(Theme.spacing.base),
        background = Theme.colors.paper,
    ) {
        // enabled is false both while blocked and while saving, so disabledReason is still passed
        // to tell the two cases apart.
        myRatingRow(rating, enabled, disabledReason, onRate, onRemove)
    }
}

/**
 * One shared fixed width keeps the three carousel cards the same size whatever their content.
 */
private val CarouselCardWidth = 296.dp

/**
 * Los 3 paneles (lectores, escritores, IA) como items con clave de una fila
 * horizontal, cada uno con ancho fijo [CarouselCardWidth].
 */
private fun LazyListScope.ratingPanelItems(panels: PublicationPanelsDTO) {
    // Stable string keys let the lazy row keep each panel's identity and state across
    // recompositions.
    item(key = "readers") { ReadersPanel(panels, Modifier.width(CarouselCardWidth)) }
    item(key = "writers") { WritersPanel(panels, Modifier.width(CarouselCardWidth)) }
    item(key = "ai") { AiPanel(panels, Modifier.width(CarouselCardWidth)) }
}

/*
 * Chooses between two layouts for three rating panels (readers, writers, AI), based on the width
 * reported by the enclosing BoxWithConstraints. When LibraryPresentation says they fit, the panels
 * share a single row; otherwise a helper adds them as keyed, fixed-width items to a snapping
 * LazyRow. Small semantics helpers set an optional summary as a panel's content description.
 */

// Lays out the rating panels: a fixed row when all three fit the available width,
// otherwise a snapping horizontal carousel.
@Composable
private fun BoxWithConstraintsScope.RatingPanelsContent(panels: PublicationPanelsDTO) {
    // The row layout is chosen when this is true; maxWidth is only available because the function
    // extends BoxWithConstraintsScope.
    val narrow = LibraryPresentation.ratingsFitInRow(maxWidth.value)

    if (narrow) {
        // IntrinsicSize.Max height together with fillMaxHeight on each child makes all three
        // panels as tall as the tallest one.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the width left after the two md gaps into three equal parts.
            ReadersPanel(panels, Modifier.weight(1f).fillMaxHeight())
            WritersPanel(panels, Modifier.weight(1f).fillMaxHeight())
            AiPanel(panels, Modifier.weight(1f).fillMaxHeight())
        }
    } else {
        val listState = rememberLazyListState()
        // The snap behaviour shares the list state, so a fling settles on an item boundary instead
        // of stopping between panels.
        val flingBehavior = rememberSnapFlingBehavior(listState)
        LazyRow(
            modifier = Modifier.fillMaxWidth().testTag("community_panels_carousel"),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            flingBehavior = flingBehavior,
        ) {
            // The LazyRow receiver is passed explicitly as the scope the helper adds items to.
            ratingPanelsRowItems(panels, this)
        }
    }
}

private fun ratingPanelsRowItems(
    panels: PublicationPanelsDTO,
    scope: LazyListScope,
) {
    // Fixed string keys keep each panel's item identity stable across recompositions.
    scope.item(key = "panel_readers") {
        ReadersPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
    scope.item(key = "panel_writers") {
        WritersPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
    scope.item(key = "panel_ai") {
        AiPanel(
            panels = panels,
            modifier = Modifier.width(LibraryPresentation.RATING_PANEL_MIN_DP.dp).fillMaxHeight(),
        )
    }
}

// Sets the panel's summary as its content description when one is available.
private fun SemanticsPropertyReceiver.applySummaryDescription(summaryA11y: String?) {
    // A null summary sets nothing, so any description already present stays as it is.
    summaryA11y?.let { contentDescription = it }
}

private fun SemanticsPropertyReceiver.clearAndSetEmpty() {
    // Empty block for clearAndSetSemantics: the subtree's semantics are dropped.
}

/*
 * Renders the body of one human rating panel inside a caller's Column, so it can sit among other
 * column children. A head row with the source mark, name and caption is always drawn first. Below
 * it, the code takes one of two exclusive branches: an empty nudge when no usable score exists, or
 * a score row followed by the histogram. The early return in the empty branch is what lets the
 * score branch treat mean as non-null.
 */

/**
 * Human rating panel content: a head with the source icon, name and caption, then
 * either the mean with its stars, count and histogram, or an empty nudge when the
 * panel has no ratings yet.
 */
@Composable
private fun ColumnScope.HumanPanelContent(
    mean: Double?,
    panel: RatingPanelDTO,
    summaryA11y: String,
    icon: ImageVector,
    name: String,
    caption: StringResource,
    countText: String,
) {
    // Panel head — a per-source icon mark on a muted disc, then the name + a caption
    // of at most two lines.
    Row(verticalAlignment = Alignment.CenterVertically) {
        MarkDisc(icon = icon, tint = Theme.colors.muted)
        // The same sm + 2.dp step reappears below the head, so the horizontal gap after the disc
        // and the vertical gap under the head stay equal.
        Spacer(Modifier.width(Theme.spacing.sm + 2.dp))
        Column {
            Text(
                name,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
                color = Theme.colors.offBlack,
            )
            Text(
                stringResource(caption),
                style = Theme.text.bodyXs,
                color = Theme.colors.dim,
                maxLines = 2,
            )
        }
    }
    Spacer(Modifier.height(Theme.spacing.sm + 2.dp))
    // Either condition alone picks the nudge; for example, mean 4.2 with count 0 still shows the
    // empty state, so a score never appears for a panel with no ratings.
    if (mean == null || panel.count == 0L) {
        // Empty nudge instead of a score.
        Row(
            Modifier.padding(vertical = Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description leaves the star decorative; the nudge text carries the meaning
            // for screen readers.
            Icon(LibraryMark.star, null, modifier = Modifier.size(14.dp), tint = Theme.colors.border)
            Spacer(Modifier.width(Theme.spacing.sm))
            Text(
                stringResource(Res.string.community_panel_empty),
                style = Theme.text.displayN,
                color = Theme.colors.dim,
            )
        }
        // Returning here skips the score row and Histogram entirely, so neither is ever composed
        // for an empty panel.
        return
    }
    // One merged group for TalkBack, labelled by the summary; the numeral and the
    // star/count column are silenced so nothing is read twice.
    Row(
        Modifier.semantics(mergeDescendants = true) { contentDescription = summaryA11y },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Past the guard, mean is smart-cast to non-null, so oneDecimal always gets a real value
        // here.
        Text(
            oneDecimal(mean),
            modifier = Modifier.clearAndSetSemantics {},
            style = Theme.text.displayL,
            color = Theme.colors.offBlack,
        )
        Spacer(Modifier.width(Theme.spacing.sm))
        Column(
            modifier = Modifier.clearAndSetSemantics {},
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // StarRow and the numeral both take the same mean, so the stars and the printed figure
            // cannot disagree.
            StarRow(mean)
            // countText is formatted by the caller; this composable only styles it.
            Text(countText, style = Theme.text.monoTag, color = Theme.colors.dim)
        }
    }
    Spacer(Modifier.height(Theme.spacing.sm))
    // Histogram receives the whole panel and is reached only when the count is non-zero and a mean
    // exists.
    Histogram(panel)
}

/*
 * Modifier helpers control what accessibility services read for a histogram and the mood and AI
 * panels, and a DrawScope helper strokes a dashed circle centred in the drawing area.
 */

/**
 * Adds the given text as a content description and leaves the semantics of descendants in place.
 */
private fun Modifier.histogramDescription(a11y: String): Modifier =
    semantics { contentDescription = a11y }

/**
 * The empty block clears the semantics of this node and all its descendants, so screen readers
 * skip the whole panel.
 */
private fun Modifier.accessibleMoodPanel(): Modifier =
    clearAndSetSemantics { }

private fun Modifier.accessibleAiPanel(): Modifier =
    clearAndSetSemantics { }

// Dashed ring, inset by half of its stroke width so it stays inside the canvas.
private fun DrawScope.drawAiRing(ring: Color) {
    val radius = (size.minDimension / 2) - 0.6.dp.toPx()
    // Equal 2.5dp dashes and gaps; a phase of 0 starts the pattern on a dash.
    val dash = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
        intervals = floatArrayOf(2.5.dp.toPx(), 2.5.dp.toPx()),
        phase = 0f,
    )
    drawCircle(
        color = ring,
        radius = radius,
        style = Stroke(width = 1.2.dp.toPx(), pathEffect = dash),
    )
}

/*
 * Builds parts of a publication detail screen's rating panels. AiPanelContent is a ColumnScope
 * extension, so the caller's Column stacks its header row, body text and dimension list from top
 * to bottom. All colours, spacing and text styles come from Theme. The dimension list draws one
 * entry per item in panels.ai.dimensions. applyRatingSemantics is applied separately to each star,
 * so only the star whose index matches the current rating reports itself as selected.
 */

// Content of the AI rating panel card: header with a "soon" badge, body text and the
// list of review dimensions, each marked with a small ring.
@Composable
private fun ColumnScope.AiPanelContent(panels: PublicationPanelsDTO) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        MarkDisc(
            icon = LibraryMark.ai,
            fill = Theme.colors.accentTint,
            tint = Theme.colors.accentDark,
        )
        Spacer(Modifier.width(Theme.spacing.sm + 2.dp))
        // weight(1f) gives the title all the width the disc and badge leave free, which pushes the
        // badge to the trailing edge; a long title shrinks rather than the badge.
        Text(
            stringResource(Res.string.community_panel_ai),
            modifier = Modifier.weight(1f),
            color = Theme.colors.offBlack,
            style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
        )
        Spacer(Modifier.width(Theme.spacing.sm))
        // Modifier order matters: clip comes before background so the fill takes the pill shape,
        // and padding comes after background so the fill surrounds the padded text.
        Text(
            stringResource(Res.string.community_panel_ai_soon),
            modifier = Modifier
                .clip(RoundedCornerShape(Theme.shapes.pill))
                .background(Theme.colors.accentTint)
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
            color = Theme.colors.offBlack,
            style = Theme.text.monoStamp,
        )
    }
    // This gap is two dp larger than the sm step and matches the gap above the dimension list.
    Spacer(Modifier.height(Theme.spacing.sm + 2.dp))
    Text(
        stringResource(Res.string.community_panel_ai_body),
        color = Theme.colors.muted,
        style = Theme.text.bodyS,
    )
    Spacer(Modifier.height(Theme.spacing.sm + 2.dp))
    // spacedBy puts 7.dp only between rows, never before the first or after the last; an empty
    // dimensions list leaves an empty column below the body text.
    Column(verticalArrangement = Arrangement.spacedBy(7.dp)) {
        // The Canvas draw lambda is not composable, so the colour is read here in composable scope
        // and captured as a plain value.
        val ring = Theme.colors.border
        panels.ai.dimensions.forEach { dim ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each 12.dp canvas draws the captured colour's ring with drawAiRing.
                Canvas(Modifier.size(12.dp)) { drawAiRing(ring) }
                Spacer(Modifier.width(Theme.spacing.sm))
                Text(
                    stringResource(dim.label()),
                    color = Theme.colors.dim,
                    style = Theme.text.monoTag,
                )
            }
        }
    }
}

// Semantics of a single star in the user's rating row.
private fun SemanticsPropertyReceiver.applyRatingSemantics(a11y: String, rating: MyRatingState, n: Int) {
    // The caller supplies the full spoken text for this star.
    contentDescription = a11y
    // Only the star whose n equals rating.stars is selected; with stars = 3, only the star called
    // with n = 3 is selected. If stars matches no n, no star is selected.
    selected = rating.stars == n
}

/*
 * Draws a five-star rating row inside a flow row: each star is a circular tap target that reports
 * its 1-based index through onRate, followed by a remove control once a rating exists. The
 * rating's stars value drives two things: every star up to it is lit, while only the exact star is
 * marked selected. The enabled flag gates clicks on all targets and switches the lit colours
 * between their bright and dim forms. The disabledReason value only decides whether the remove
 * control appears.
 */

/** 5 个星方块（触达 ≥ 44dp）。 */
@Composable
private fun FlowRowScope.MyRatingRowContent(
    rating: MyRatingState,
    enabled: Boolean,
    onRate: (stars: Int) -> Unit,
    disabledReason: RateDisabledReason?,
    onRemove: () -> Unit,
) {
    // The loop index is the star count itself, so tapping the third box calls onRate(3).
    for (n in 1..5) {
        // A null rating counts as zero, so nothing is lit; with stars = 3, boxes 1 to 3 are on and
        // boxes 4 and 5 are off.
        val on = (rating.stars ?: 0) >= n
        val a11y = stringResource(Res.string.community_my_rating_star_a11y, n)
        // 底色：亮（on+enabled）= accent / 暗（on+!enabled）= accentTint / off = transparent。
        val starBg = when {
            on && enabled -> Theme.colors.accent
            on -> Theme.colors.accentTint
            else -> Color.Transparent
        }
        // Lit stars already have a filled background, so only unlit ones get the outline ring that
        // keeps them visible.
        val borderModifier = if (on) {
            Modifier
        } else {
            Modifier.border(width = 1.dp, color = Theme.colors.border, shape = CircleShape)
        }
        // The click lambda is remembered per onRate and n, so each box keeps the same instance
        // across recompositions until the callback or its index changes.
        Box(
            modifier =
            Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(starBg)
                .then(borderModifier)
                .clickable(
                    enabled = enabled,
                    onClickLabel = a11y,
                    role = Role.RadioButton,
                    onClick = remember(onRate, n) { { onRate(n) } },
                )
                .semantics(mergeDescendants = false) {
                    contentDescription = a11y
                    // Only the exact rated star reports selected, matching the radio-button role;
                    // with stars = 3, box 3 is selected while boxes 1 and 2 are merely lit.
                    selected = rating.stars == n
                }
                .testTag(RatingTags.star(n)),
            contentAlignment = Alignment.Center,
        ) {
            // 星色：不可点暗 = border；可点暗 = muted；点亮（on+enabled）= paper；暗 on = accentDark。
            val starTint = when {
                // Branch order matters: disabled unlit stars are caught first, leaving the final
                // else for enabled unlit stars only.
                !enabled && !on -> Theme.colors.border
                on && enabled -> Theme.colors.paper
                on -> Theme.colors.accentDark
                else -> Theme.colors.muted
            }
            // The icon has no description of its own because the surrounding box already carries
            // the star's label.
            Icon(imageVector = ChromeIcons.star, contentDescription = null, modifier = Modifier.size(22.dp), tint = starTint)
        }
    }

    // 移除我的评价：已评 + 无禁用原因时露出。
    if (rating.stars != null && disabledReason == null) {
        // Visibility follows disabledReason while clicks follow enabled, so the control can be
        // shown but not respond. The first padding spaces it from the stars, and the padding after
        // clickable widens the tap area inside the clipped pill.
        Row(
            modifier =
            Modifier
                .padding(start = Theme.spacing.sm)
                .clip(RoundedCornerShape(Theme.shapes.pill))
                .clickable(
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onRemove,
                )
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.md)
                .testTag("community_my_rating_remove"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The close icon is decorative; the text label that follows gives the control its
            // meaning.
            Icon(imageVector = LibraryMark.close, contentDescription = null, modifier = Modifier.size(12.dp), tint = Theme.colors.muted)
            Spacer(Modifier.width(Theme.spacing.xs))
            Text(stringResource(Res.string.community_my_rating_remove), color = Theme.colors.muted, style = Theme.text.bodyS)
        }
    }
}

/*
 * Builds the "my rating" section of a community detail card as a ColumnScope extension, so its
 * pieces stack inside the caller's column. A heading row and a wrapping row of chips come first.
 * The chips are delegated to myRatingRowChips, which receives the state, enabled flag, disabled
 * reason and callbacks unchanged. A caption is then picked from the disabled reason and
 * MyRatingState in a fixed priority order, and its icon and color come from the same inputs.
 * Nothing is stored here, and each recomposition recomputes the caption from the current
 * arguments.
 */

// The "my rating" content of the editorial card: a heading with an icon, the rating chips,
// and a caption that explains the current rating state.
@Composable
private fun ColumnScope.myRatingRow(
    rating: MyRatingState,
    enabled: Boolean,
    disabledReason: RateDisabledReason?,
    onRate: (Int) -> Unit,
    onRemove: () -> Unit,
) {
    // Heading row. The title has weight 1f, so it fills whatever width is left after the 14dp icon
    // and the spacer.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = LibraryMark.yourRating,
            contentDescription = null,
            tint = Theme.colors.accentDark,
            modifier = Modifier.size(14.dp),
        )
        Spacer(modifier = Modifier.width(Theme.spacing.sm))
        Text(
            text = stringResource(Res.string.community_my_rating_title),
            style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
            color = Theme.colors.offBlack,
            modifier = Modifier.weight(1f),
        )
    }
    // Small vertical gap between the heading and the chips.
    Spacer(modifier = Modifier.height(Theme.spacing.xs))
    // FlowRow wraps the chips onto more lines when they don't fit the card width, and centers each
    // item vertically within its line.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        // Argument order differs from this function's own parameters, because disabledReason is
        // passed fourth, after onRate.
        MyRatingRowContent(rating, enabled, onRate, disabledReason, onRemove)
    }

    // The first matching branch wins, so any disabled reason hides the saving, error and cohort
    // captions. For example, OWN_WORK with a non-null error shows the own-work text, and saving
    // with no reason shows the saving text even when a cohort is set.
    val caption = when {
        disabledReason == RateDisabledReason.OWN_WORK -> {
            stringResource(Res.string.community_rate_disabled_own)
        }
        disabledReason == RateDisabledReason.BLOCKED -> {
            stringResource(Res.string.community_rate_disabled_blocked)
        }
        disabledReason == RateDisabledReason.NOT_ELIGIBLE -> {
            stringResource(Res.string.community_rate_disabled_ineligible)
        }
        // Saving is checked before error, so an in-progress save takes the caption even while an
        // error is still set.
        rating.isSaving -> stringResource(Res.string.community_my_rating_saving)
        rating.error != null -> stringResource(Res.string.community_my_rating_failed)
        // A PROFESSIONAL cohort gets the writers text, and any other non-null cohort falls through
        // to the readers branch below.
        rating.cohort == RatingCohort.PROFESSIONAL -> {
            stringResource(Res.string.community_my_rating_counts_writers)
        }
        rating.cohort != null -> {
            stringResource(Res.string.community_my_rating_counts_readers)
        }
        else -> null
    }
    // When no branch matched, caption is null and the whole caption row is skipped.
    if (caption != null) {
        // Error styling applies only when there is no disabled reason and no save in progress,
        // which matches the caption order where both outrank the error.
        val isError = rating.error != null && disabledReason == null && !rating.isSaving
        Row(
            modifier = Modifier.padding(top = Theme.spacing.xs),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = when {
                    // The icon follows the same split: warning for errors, lock for any disabled
                    // reason, and info for the saving and cohort captions.
                    isError -> ChromeIcons.warning
                    disabledReason != null -> ChromeIcons.lock
                    else -> ChromeIcons.info
                },
                contentDescription = null,
                modifier = Modifier.padding(top = 2.dp).size(13.dp),
                tint = if (isError) Theme.colors.rejected else Theme.colors.muted,
            )
            // The gap is xs spacing plus 2dp. Because the row aligns to Top, the icon's 2dp top
            // padding lines it up with the first line of text.
            Spacer(modifier = Modifier.width(Theme.spacing.xs + 2.dp))
            Text(
                text = caption,
                color = if (isError) Theme.colors.rejected else Theme.colors.muted,
                style = Theme.text.bodyS,
            )
        }
    }
}
