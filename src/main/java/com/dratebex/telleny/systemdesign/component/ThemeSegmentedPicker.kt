/*
 * Draws a pill-shaped, radio-style segment control from a caller-supplied list of options. Each
 * option becomes a private Segment that compares its id with selectedId. The segment animates its
 * ink and fill colours from selection and from hover and press state. A click only reports the
 * option's id through onOptionSelected, so the caller owns the selection and must pass the new
 * selectedId back to move the highlight.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

private val SegmentIconSize = 14.dp

/**
 * This alpha is applied to the outer track when disabled, so the track and every segment fade
 * together instead of each segment fading on its own.
 */
private const val DisabledSegmentAlpha = 0.45f

/**
 * A mutually-exclusive segment control: a paper pill track, and an off-black active fill
 * with cream ink for the selected option.
 *
 * The selected segment can be painted with the accent gradient + paper ink via [accentPressed];
 * otherwise the active fill is off-black.
 *
 * @param accentPressed when true AND the option is selected, renders accent gradient + paper text.
 */
@Composable
fun ThemeSegmentedPicker(
    options: List<SegmentedOption>,
    selectedId: String,
    onOptionSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    accentPressed: Boolean = false,
) {
    // One shape is shared by the clip and the border so the paper fill and the outline follow the
    // same pill.
    val shape = RoundedCornerShape(Theme.shapes.pill)

    // The order of modifiers matters here: clip comes before background so the paper fill is
    // rounded, and padding comes last so the inset sits inside the border.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else DisabledSegmentAlpha)
            .clip(shape)
            .background(Theme.colors.paper)
            .border(1.dp, Theme.colors.border, shape)
            .padding(Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection is an id-equality check, so a selectedId that matches no option leaves every
        // segment unselected, and duplicate ids highlight every matching segment.
        options.forEach { option ->
            Segment(
                option = option,
                selected = option.id == selectedId,
                enabled = enabled,
                accentPressed = accentPressed,
                onClick = { onOptionSelected(option.id) },
            )
        }
    }
}

@Composable
@Suppress("LongParameterList", "LongMethod")
private fun Segment(
    option: SegmentedOption,
    selected: Boolean,
    enabled: Boolean,
    accentPressed: Boolean,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // The same source feeds both hoverable and selectable, so the hover and press flags below both
    // come from one stream of interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    val motion = tween<Color>(
        durationMillis = Theme.motion.durationFast,
        easing = Theme.motion.easingStandard,
    )

    val inkColor by animateColorAsState(
        targetValue = when {
            // The branches are checked in order, so selection wins over hover and press. For
            // example, a selected segment under the cursor gets cream ink, not off-black.
            selected && accentPressed -> colors.paper
            selected -> colors.cream
            isPressed || isHovered -> colors.offBlack
            else -> colors.muted
        },
        animationSpec = motion,
        label = "segmentInk",
    )

    val fillColor by animateColorAsState(
        targetValue = when {
            // A selected segment always gets an off-black fill target, but in the accent case
            // backgroundModifier below ignores fillColor.
            selected -> colors.offBlack
            isPressed -> colors.creamDark
            isHovered -> colors.creamDark
            else -> Color.Transparent
        },
        animationSpec = motion,
        label = "segmentFill",
    )

    val backgroundModifier = when {
        // The gradient is not animated, so turning on the accent swaps the background at once
        // while the ink still fades.
        selected && accentPressed -> Modifier.background(
            brush = Brush.verticalGradient(listOf(colors.accent, colors.accentDark)),
            shape = shape,
        )
        else -> Modifier.background(fillColor, shape)
    }

    // When enabled is false, hoverable and selectable stop reacting, so hover colours and clicks
    // are suppressed, but the hand pointer icon is still set.
    Row(
        modifier = Modifier
            .heightIn(min = Theme.spacing.xxxl)
            .clip(shape)
            .then(backgroundModifier)
            .hoverable(interactionSource = interactionSource, enabled = enabled)
            .pointerHoverIcon(PointerIcon.Hand)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(horizontal = Theme.spacing.md),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is optional and has a null contentDescription, so the label text alone carries
        // the segment's accessible name.
        option.icon?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(SegmentIconSize),
                tint = inkColor,
            )
        }

        // The text uses the same animated inkColor as the icon, so the two always change colour
        // together.
        Text(
            text = option.label,
            style = Theme.text.bodyXs.copy(fontWeight = FontWeight.Medium),
            color = inkColor,
        )
    }
}
