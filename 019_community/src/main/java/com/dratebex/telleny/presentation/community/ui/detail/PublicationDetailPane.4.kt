/*
 * Renders a list of detail facts as one bordered, rounded strip that scrolls sideways when the
 * cells are wider than the screen. Each fact becomes a FactCell, and a divider goes before every
 * cell except the first, so n facts give n-1 dividers.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.ui.FactCell
import com.dratebex.telleny.systemdesign.theme.Theme

// A horizontally scrollable row of fact cells, with thin dividers between the cells.
@Composable
internal fun FactStrip(facts: List<DetailFact>) {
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
