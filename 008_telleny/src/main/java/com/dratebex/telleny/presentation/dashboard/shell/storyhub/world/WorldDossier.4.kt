/*
 * Draws the grab handle of the world dossier as a thin centered bar that changes the dossier's
 * detent. A tap calls onCycle. A vertical drag calls onSetDetent with the detent's expanded() or
 * collapsed() value once it has travelled past a fixed distance. One interaction source feeds the
 * hover colour and focus border of the bar.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_resize_dossier_a11y
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun DossierGrabHandle(
    detent: WorldDossierDetent,
    onSetDetent: (WorldDossierDetent) -> Unit,
    onCycle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same source goes to hoverable and clickable, so hovered and focused read from both
    // modifiers.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    // Holds the signed vertical drag in pixels, where negative means upward, and is reset to zero
    // at start, end and cancel so each gesture is measured alone.
    val dragTotal = remember { mutableStateOf(0f) }
    val barShape = RoundedCornerShape(2.dp)

    // The indication is null, so a tap shows no ripple; only the bar colour and border give visual
    // feedback.
    val clickable = modifier
        .fillMaxWidth()
        .heightIn(min = Theme.spacing.huge)
        .hoverable(interactionSource = interaction)
        .pointerHoverIcon(icon = PointerIcon.Hand, overrideDescendants = false)
        .clickable(
            interactionSource = interaction,
            indication = null,
            onClickLabel = stringResource(Res.string.world_record_resize_dossier_a11y),
            onClick = onCycle,
        )

    val dragVersion = detent
    // Keyed on the detent so the handler is rebuilt with the current value; otherwise expanded()
    // and collapsed() would be taken from a stale detent.
    val dragPointer = remember(dragVersion, onSetDetent) {
        PointerInputEventHandler {
            // Converted with the current density, so at density 2 the threshold is 112 px.
            val threshold = 56.dp.toPx()
            // A vertical drag past the threshold changes the detent: up expands, down collapses.
            detectDragGestures(
                onDragStart = { dragTotal.value = 0f },
                onDragEnd = {
                    when {
                        // At density 2, a total of -120 px expands, +130 px collapses, and +50 px
                        // leaves the detent unchanged.
                        dragTotal.value <= -threshold -> onSetDetent(detent.expanded())
                        dragTotal.value >= threshold -> onSetDetent(detent.collapsed())
                    }
                    dragTotal.value = 0f
                },
                onDragCancel = { dragTotal.value = 0f },
                onDrag = { change, drag ->
                    change.consume()
                    dragTotal.value += drag.y
                },
            )
        }
    }
    // The same keys restart gesture detection whenever the detent or handler changes.
    val handleInteraction = clickable.pointerInput(dragVersion, dragPointer)

    Box(
        modifier = handleInteraction,
        contentAlignment = Alignment.Center,
    ) {
        val barColor = if (hovered) Theme.colors.accentBorder else Theme.colors.border
        val barBase = Modifier.width(38.dp).height(4.dp)
        val withBg = barBase.background(color = barColor, shape = barShape)
        // Focus adds a 1 dp accent outline that uses the bar's own rounded shape.
        val withFocus = if (focused) withBg.border(width = 1.dp, color = Theme.colors.accent, shape = barShape) else withBg
        Box(modifier = withFocus)
    }
}
