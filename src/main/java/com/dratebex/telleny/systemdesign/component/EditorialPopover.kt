/*
 * Shows an anchor composable with a themed dropdown panel beside it in a shared Box. The panel is
 * a rounded paper surface: the shadow comes from `elevationFloat` and it has a 1dp border. Inside,
 * one column stacks an optional header, the caller's content and an optional footer, with shared
 * horizontal padding and themed separators. Visibility is driven only by the caller's `expanded`
 * flag and dismiss callback.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Popover koji obmotava [DropdownMenu] sa:
 *  - oblim paper-om (Theme.shapes.xl) + `elevationFloat` senkom,
 *  - hairline `Theme.colors.border` konturom,
 *  - tonalElevation i shadowElevation na 0.
 */
@Composable
fun EditorialPopover(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    anchor: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 4.dp),
    minWidth: Dp = 240.dp,
    maxWidth: Dp = 360.dp,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    contentHorizontalPadding: Dp = 20.dp,
    contentBottomPadding: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = Theme.colors
    // One shape instance feeds the shadow modifier, the border and the menu, so all three follow
    // the same corners.
    val shape = RoundedCornerShape(Theme.shapes.xl)

    Box {
        anchor()
        // The caller's modifier is extended, not replaced. Width is clamped to minWidth..maxWidth,
        // so with the defaults even narrow content yields a 240dp panel and wide content stops at
        // 360dp.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier
                .widthIn(min = minWidth, max = maxWidth)
                .elevationFloat(shape)
                // Hairline lajna (1dp, colors.border).
                .border(1.dp, colors.border, shape),
            offset = offset,
            shape = shape,
            containerColor = colors.paper,
            // Senku nosi elevationFloat.
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // The bottom padding wraps the whole stack, so it lands below the footer when one is
            // given and below the content otherwise.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = contentBottomPadding),
            ) {
                // Opcioni header sa razdvajacem ispod.
                if (header != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = contentHorizontalPadding),
                    ) { header() }
                    // This divider sits outside the padded header Box, so it spans the full panel
                    // width rather than the padded width.
                    HorizontalDivider(thickness = 0.5.dp, color = colors.border)
                    Spacer(Modifier.height(10.dp))
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentHorizontalPadding),
                ) {
                    // Content runs in this inner column's ColumnScope, so the caller's column
                    // modifiers and alignments apply to it.
                    content()
                }

                // Opcioni footer sa dashed razdvajacem iznad.
                if (footer != null) {
                    // The footer gets 10dp above its dashed divider and 8dp below it.
                    Spacer(Modifier.height(10.dp))
                    EditorialSheetDashedDivider()
                    Spacer(Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = contentHorizontalPadding),
                    ) { footer() }
                }
            }
        }
    }
}
