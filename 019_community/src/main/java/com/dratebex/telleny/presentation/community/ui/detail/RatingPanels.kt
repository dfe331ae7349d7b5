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
import androidx.compose.material3.Text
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
internal fun ReadersPanel(panels: PublicationPanelsDTO, modifier: Modifier) {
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
internal fun WritersPanel(panels: PublicationPanelsDTO, modifier: Modifier) {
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
internal fun StarRow(mean: Double) {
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
private val CarouselCardWidth = 272.dp
