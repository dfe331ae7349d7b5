/*
 * Two composables that layer a liquid glass body behind caller content: an outer Box takes the
 * caller's modifier, touch target, click, hover and semantics, and inside it a glass Box, sized
 * with matchParentSize, is drawn first with the content on top. One remembered
 * MutableInteractionSource is shared between hoverable, clickable and liquidGlassSurface, so the
 * hover and press events that the outer Box produces reach the glass drawing.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.accessibility.PlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.foundation.shape.BubbleShape
import com.dratebex.telleny.systemdesign.glass.GLASS_BUBBLE_SIZE
import com.dratebex.telleny.systemdesign.glass.GLASS_MIN_TARGET
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassMaterial
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.glass.liquidGlassSurface
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Round glass icon button.
 *
 * It is glass over the live [sky] (a [BubbleShape], or a plain circle under Reduce Motion),
 * centred on a [GLASS_MIN_TARGET] touch target, and it announces [contentDescription] — it
 * is an unlabelled icon, so the description is **mandatory**. [content] draws the icon inside.
 */
@Composable
fun GlassIconButton(
    onClick: () -> Unit,
    contentDescription: String,
    sky: GlassBackdrop,
    material: GlassMaterial,
    modifier: Modifier = Modifier,
    size: Dp = GLASS_BUBBLE_SIZE,
    opacityScale: Float = 1f,
    receded: Boolean = false,
    accessibility: PlatformAccessibilityPreferences = rememberPlatformAccessibilityPreferences(),
    content: @Composable () -> Unit,
) {
    // indication is null below, so clickable draws no default overlay on the glass, and this
    // source is the only route by which press and hover state reach liquidGlassSurface.
    val interaction = remember { MutableInteractionSource() }
    val reduceMotion = accessibility.reduceMotion
    // Keyed on reduceMotion, so one BubbleShape instance survives recomposition and a new shape is
    // built only when the preference flips.
    val iconShape = remember(reduceMotion) {
        if (accessibility.reduceMotion) CircleShape else BubbleShape()
    }
    // defaultMinSize only raises a minimum the incoming constraints leave open. If size is smaller
    // than GLASS_MIN_TARGET, the tappable area stays GLASS_MIN_TARGET square and the smaller glass
    // bubble sits centred inside it.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = GLASS_MIN_TARGET, minHeight = GLASS_MIN_TARGET)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick,
            )
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // Fixes the visible bubble at size by size, independent of the larger hit area around it.
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            // matchParentSize takes the size of the enclosing Box without taking part in its
            // measurement, so the glass covers exactly the bubble.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .liquidGlassSurface(
                        sky = sky,
                        material = material,
                        shape = iconShape,
                        interactionSource = interaction,
                        opacityScale = opacityScale,
                        receded = receded,
                        accessibility = accessibility,
                    ),
            )
            // Drawn after the glass sibling, so the icon sits on top of it. The icon is not
            // clipped to iconShape.
            content()
        }
    }
}

/**
 * A glass panel over the live [sky], clipped to [shape].
 *
 * Pass [onClick] (+ its [contentDescription]) to make the panel itself tappable — a real
 * button with a [GLASS_MIN_TARGET] minimum height, hover cursor, and an announced name.
 * Give the content its own padding (the panel imposes none, so it never
 * double-pads a caller's layout).
 */
@Composable
fun GlassSurface(
    sky: GlassBackdrop,
    material: GlassMaterial,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    cornerRadius: Dp? = null,
    prominence: GlassProminence? = GlassProminence.Thin,
    opacityScale: Float = 1f,
    receded: Boolean = false,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    accessibility: PlatformAccessibilityPreferences = rememberPlatformAccessibilityPreferences(),
    content: @Composable () -> Unit,
) {
    // Created even when onClick is null. In that case hoverable and clickable are not attached, so
    // nothing emits into it and the glass only ever sees an idle source.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .then(
                if (onClick != null) {
                    // Only the height is raised, so a clickable panel still takes its width from
                    // its content or the caller's modifier.
                    Modifier
                        .defaultMinSize(minHeight = GLASS_MIN_TARGET)
                        .hoverable(interaction)
                        .pointerHoverIcon(PointerIcon.Hand)
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = onClick,
                        )
                } else {
                    // The plain Modifier leaves the chain unchanged, so a panel without onClick
                    // has no click, hover cursor or minimum height.
                    Modifier
                },
            )
            .then(
                if (contentDescription != null) {
                    // Applied independently of onClick: a panel that cannot be tapped can still
                    // carry a description, and an onClick with a null description adds no name
                    // here.
                    Modifier.semantics { this.contentDescription = contentDescription }
                } else {
                    Modifier
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Glass body filling the panel, drawn behind the clipped content.
        Box(
            modifier = Modifier
                .matchParentSize()
                .liquidGlassSurface(
                    sky = sky,
                    material = material,
                    shape = shape,
                    interactionSource = interaction,
                    cornerRadius = cornerRadius,
                    prominence = prominence ?: GlassProminence.Thin,
                    opacityScale = opacityScale,
                    receded = receded,
                    accessibility = accessibility,
                ),
        )
        // The glass Box does not contribute to measurement, so the panel's size comes from this
        // clipped content Box, raised to GLASS_MIN_TARGET height when clickable. Content that
        // overflows the shape's corners is cut off, while the glass fills the whole panel.
        Box(modifier = Modifier.clip(shape), contentAlignment = Alignment.Center) {
            content()
        }
    }
}
