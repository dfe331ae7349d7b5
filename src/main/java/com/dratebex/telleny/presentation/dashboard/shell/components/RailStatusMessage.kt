/*
 * A quiet one-line status (loading, empty) shown in place of the sidebar rail's chat rows.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Pads the text 4.dp beyond RailMetrics.Pointer.historyInset horizontally, with the theme's small
 * spacing vertically, and stretches it to the full rail width.
 */
@Composable
internal fun RailStatusMessage(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier starts the chain, so any size or padding it sets sits outside the
    // width and padding added here.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = RailMetrics.Pointer.historyInset + 4.dp, vertical = Theme.spacing.sm),
        style = Theme.text.bodyS,
        color = Theme.colors.muted,
    )
}
