/*
 * Draws the world dossier in one of two looks, chosen by a floating flag, and passes its measured
 * height on to a caller callback. When floating, a thick glass pane drawn from the shared sky
 * backdrop sits behind the content column, inset by a margin that also clears the navigation bar.
 * Otherwise the same column sits in an opaque, elevated, bordered panel. The caller supplies the
 * sizing modifier, shape and body, so both looks share one content lambda.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme

// The floating dossier geometry: inset from the screen edges and corner radius of its glass pane.
private val WORLD_DOSSIER_FLOAT_MARGIN = 16.dp
/**
 * This radius is passed to worldGlass alongside the caller's shape; the two are separate values.
 */
private val WORLD_DOSSIER_FLOAT_RADIUS = 22.dp

// Reports the rendered height of the dossier.
private fun reportWorldDossierHeight(onHeightChanged: (Int) -> Unit, size: IntSize) = onHeightChanged(size.height)

/**
 * The dossier content: a glass pane over the sky when floating, otherwise an opaque elevated
 * panel. The body is laid out in a column in both cases.
 */
@Composable
internal fun floatingDossierContent(
    floating: Boolean, sized: Modifier, shape: RoundedCornerShape,
    body: @Composable ColumnScope.() -> Unit, sky: GlassBackdrop, skin: WorldSkin,
) {
    // The padding is chained after the caller's sized modifier, so the margin falls inside that
    // size. With 16 dp the content ends 16 dp from each side and 16 dp above the navigation bar
    // inset.
    if (floating) {
        // The box takes its size from the column alone, because a matchParentSize child is
        // measured after the other children.
        Box(
            modifier = sized
                .navigationBarsPadding()
                .padding(horizontal = WORLD_DOSSIER_FLOAT_MARGIN, vertical = WORLD_DOSSIER_FLOAT_MARGIN),
        ) {
            // Glass pane filling the box behind the content, drawn from the shared sky backdrop.
            val interaction = remember { MutableInteractionSource() }
            // Declared before the column, the pane draws beneath it. Remembering the interaction
            // source keeps one instance across recompositions.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .worldGlass(
                        sky,
                        skin,
                        shape,
                        interactionSource = interaction,
                        cornerRadius = WORLD_DOSSIER_FLOAT_RADIUS,
                        prominence = GlassProminence.Thick,
                    ),
            )
            // The content sits above the pane and clips to its shape.
            Column(modifier = Modifier.fillMaxWidth().clip(shape), content = body)
        }
    } else {
        // Opaque elevated panel with a thin border.
        Column(
            modifier = sized
                .elevationRise(shape)
                .background(Theme.colors.paper, shape)
                .border(1.dp, Theme.colors.border, shape),
            content = body,
        )
    }
}
