/*
 * Converts a story world's skin into the shared glass material and feeds it, with a
 * layout-dependent opacity factor, into the system-design glass primitives. worldGlass,
 * WorldGlassBubble and WorldGlassPill follow the same path. Each converts the skin with
 * asGlassMaterial, remembered per skin. Each then passes that material on, together with an
 * opacity scale from worldGlassOpacityScale and a blur flag built from the pane layout and window
 * focus. worldGlassConcentricRadius stands apart: it sizes a nested control's corner radius from
 * its parent's radius and padding.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.accessibility.PlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.component.GlassIconButton
import com.dratebex.telleny.systemdesign.component.GlassSurface
import com.dratebex.telleny.systemdesign.glass.GLASS_BUBBLE_SIZE
import com.dratebex.telleny.systemdesign.glass.GLASS_MIN_TARGET
import com.dratebex.telleny.systemdesign.glass.GLASS_NAV_BUBBLE_SIZE
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassMaterial
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.glass.liquidGlassSurface
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.ranges.coerceAtLeast

/** Minimum target size for every world glass control. */
val WORLD_GLASS_MIN_TARGET = GLASS_MIN_TARGET

/** Default circular glass bubble diameter used by world glass controls. */
val WORLD_GLASS_BUBBLE_SIZE = GLASS_BUBBLE_SIZE

/** Compact diameter used by the system-design floating navigation bubble. */
val WORLD_GLASS_NAV_BUBBLE_SIZE = GLASS_NAV_BUBBLE_SIZE

/**
 * Factor passed to the glass primitives as opacityScale for Medium and ExpandedTouch layouts;
 * Compact uses 1 instead.
 */
private const val WORLD_GLASS_TABLET_OPACITY_SCALE = 1.12f
/**
 * Factor for ExpandedPointer layouts, the largest of the three scales.
 */
private const val WORLD_GLASS_DESKTOP_OPACITY_SCALE = 1.28f

/**
 * Adapts the story world's palette into the shared system-design glass
 * material, letting every theme contribute its own glass tint.
 */
fun WorldSkin.asGlassMaterial(): GlassMaterial =
    WorldGlassMaterial(
        veilFill = glassFill(),
        surfaceFill = furnitureBg,
        highContrastFill = glassHighContrastFill(),
        highContrastRim = furnitureInk,
        rimBrush = glassRim(),
        sheenBrush = glassSheen(),
        optics = glass,
    )

/**
 * Applies the shared glass refraction engine using the selected story world's
 * skin.
 */
@Composable
fun Modifier.worldGlass(
    sky: GlassBackdrop,
    skin: WorldSkin,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    cornerRadius: Dp? = null,
    prominence: GlassProminence = GlassProminence.Thin,
    paneLayout: PaneLayout = PaneLayout.Compact,
    accessibility: PlatformAccessibilityPreferences = rememberPlatformAccessibilityPreferences(),
): Modifier {
    val resolvedPaneLayout = paneLayout
    // Keyed on skin, so the material is rebuilt only when a different skin arrives, not on every
    // recomposition; Bubble and Pill remember it the same way.
    val material = remember(skin) { skin.asGlassMaterial() }
    // Read from a composition local, so a change in window focus recomposes this modifier and
    // re-evaluates the receded argument below.
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    return liquidGlassSurface(
        sky = sky,
        material = material,
        shape = shape,
        interactionSource = interactionSource,
        cornerRadius = cornerRadius,
        prominence = prominence,
        opacityScale = worldGlassOpacityScale(resolvedPaneLayout),
        receded = resolvedPaneLayout != PaneLayout.Compact && !windowFocused,
        accessibility = accessibility,
    )
}

/** Touch and pointer surfaces get progressively denser glass. */
fun worldGlassOpacityScale(paneLayout: PaneLayout): Float =
    when (paneLayout) {
        // Compact passes a neutral factor of 1.
        PaneLayout.Compact -> 1f
        // Medium and ExpandedTouch share the tablet factor. This when is an exhaustive expression
        // over PaneLayout, so a new layout value will not compile until it is given a scale here.
        PaneLayout.Medium, PaneLayout.ExpandedTouch -> WORLD_GLASS_TABLET_OPACITY_SCALE
        PaneLayout.ExpandedPointer -> WORLD_GLASS_DESKTOP_OPACITY_SCALE
    }

/**
 * Compact scenes return null and keep the default radius. Larger scenes give
 * child controls the parent radius minus the parent padding, clamped at zero,
 * so nested corners stay concentric.
 */
fun worldGlassConcentricRadius(
    paneLayout: PaneLayout,
    parentRadius: Dp,
    parentPadding: Dp,
): Dp? =
    when (paneLayout) {
        // Null tells callers to keep their default radius rather than forcing a specific value.
        PaneLayout.Compact -> null
        // Example: a parent radius of 24.dp with 8.dp padding gives 16.dp. Padding of 30.dp would
        // give -6.dp, which the clamp raises to 0.dp.
        PaneLayout.Medium, PaneLayout.ExpandedTouch, PaneLayout.ExpandedPointer ->
            (parentRadius - parentPadding).coerceAtLeast(0.dp)
    }

/** Circular glass button/readout for compact navigation and HUD affordances. */
@Composable
fun WorldGlassBubble(
    onClick: () -> Unit,
    contentDescription: String,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    size: Dp = WORLD_GLASS_BUBBLE_SIZE,
    paneLayout: PaneLayout = PaneLayout.Compact,
    content: @Composable () -> Unit,
) {
    val resolvedPaneLayout = paneLayout
    val material = remember(skin) { skin.asGlassMaterial() }
    // Same focus read as worldGlass, feeding the same receded rule, so bubbles follow the same
    // rule as the other world glass surfaces.
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    // The skin never reaches GlassIconButton directly; only the derived material, the size and the
    // opacity scale do.
    GlassIconButton(
        onClick = onClick,
        contentDescription = contentDescription,
        sky = sky,
        material = material,
        modifier = modifier,
        size = size,
        opacityScale = worldGlassOpacityScale(resolvedPaneLayout),
        receded = resolvedPaneLayout != PaneLayout.Compact && !windowFocused,
        content = content,
    )
}

/** Rounded glass capsule/readout for reusable world UI text and metadata. */
@Composable
fun WorldGlassPill(
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(Theme.shapes.pill),
    cornerRadius: Dp? = null,
    prominence: GlassProminence = GlassProminence.Thin,
    paneLayout: PaneLayout = PaneLayout.Compact,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    content: @Composable () -> Unit,
) {
    val resolvedPaneLayout = paneLayout
    val material = remember(skin) { skin.asGlassMaterial() }
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    // Passing onClick and contentDescription through lets the pill serve as either a static
    // readout or a clickable control; both default to null.
    GlassSurface(
        sky = sky,
        material = material,
        modifier = modifier,
        shape = shape,
        cornerRadius = cornerRadius,
        prominence = prominence,
        opacityScale = worldGlassOpacityScale(resolvedPaneLayout),
        receded = resolvedPaneLayout != PaneLayout.Compact && !windowFocused,
        onClick = onClick,
        contentDescription = contentDescription,
        content = content,
    )
}
