/*
 * Builds parts of a publication detail screen's rating panels. AiPanelContent is a ColumnScope
 * extension, so the caller's Column stacks its header row, body text and dimension list from top
 * to bottom. All colours, spacing and text styles come from Theme. The dimension list draws one
 * entry per item in panels.ai.dimensions. applyRatingSemantics is applied separately to each star,
 * so only the star whose index matches the current rating reports itself as selected.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai_body
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_ai_soon
import com.dratebex.telleny.contracts.publishing.PublicationPanelsDTO
import com.dratebex.telleny.presentation.community.detail.MyRatingState
import com.dratebex.telleny.presentation.community.ui.LibraryMark
import com.dratebex.telleny.presentation.community.ui.MarkDisc
import com.dratebex.telleny.presentation.community.ui.label
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Content of the AI rating panel card: header with a "soon" badge, body text and the
// list of review dimensions, each marked with a small ring.
@Composable
internal fun ColumnScope.AiPanelContent(panels: PublicationPanelsDTO) {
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
