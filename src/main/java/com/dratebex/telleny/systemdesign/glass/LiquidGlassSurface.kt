/*
 * Turns a Modifier into a glass pane by picking one of four render paths from the material's
 * highlight, returning as soon as one applies. Interaction state, prominence, opacityScale,
 * recession and the accessibility preferences are first folded into one tint, alpha, lens share,
 * glow and rim. The Liquid path hands drawing to the backdrop library. The Pane, Classic and
 * default paths instead re-draw the shared sky layer into a remembered graphics layer, shifted to
 * the pane's root position and blurred, then add tint, sheen and rim. Size and position come from
 * onGloballyPositioned, so the first frame has no lens and offsets the backdrop from a zero
 * position.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.dratebex.telleny.systemdesign.accessibility.PlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.foundation.elevation.shadowInk
import com.dratebex.telleny.systemdesign.theme.Theme
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy

val GLASS_MIN_TARGET = 48.dp
val GLASS_BUBBLE_SIZE = 40.dp

/** Control size for bubbles embedded in navigation bars. */
val GLASS_NAV_BUBBLE_SIZE = 44.dp

/** Default backdrop blur radius, in px, used when the material's optics set none. */
const val LIQUID_GLASS_BLUR_RADIUS_PX = 120

/**
 * One shared light direction for the lens highlight, so every glass surface agrees on where the
 * light comes from.
 */
val LIQUID_GLASS_LIGHT_DIRECTION = Offset(-0.4f, -1f)

/** Rim stroke width for [liquidGlassSurface]. */
val LIQUID_GLASS_RIM_WIDTH = 1.dp

/** Alpha scale for receded surfaces. */
const val GLASS_RECEDE_ALPHA_SCALE = 0.82f

/** Reduce Transparency: how far a thin surface's alpha is pulled toward opaque. */
const val GLASS_REDUCE_TRANSPARENCY_BLEND_THIN = 0.92f

/** Reduce Transparency: how far a thick surface's alpha is pulled toward opaque. */
const val GLASS_REDUCE_TRANSPARENCY_BLEND_THICK = 0.55f

/**
 * Lowest glass alpha while Reduce Transparency is on, so surfaces never become near-invisible.
 */
const val GLASS_REDUCE_TRANSPARENCY_FLOOR = 0.93f

/**
 * Scale on the lens tint share while Reduce Transparency is on.
 */
const val GLASS_REDUCE_TRANSPARENCY_LENS_SHARE_SCALE = 0.5f

/**
 * Reduce Motion: scale on the glow intensity.
 */
const val GLASS_REDUCE_MOTION_GLOW_SCALE = 0.5f

/** Backdrop blur for the Liquid path. */
private val LIQUID_BLUR = 12.dp

/**
 * Lens refraction height and amount for the Liquid path.
 */
private val LIQUID_REFRACTION_HEIGHT = 12.dp
private val LIQUID_REFRACTION_AMOUNT = 24.dp

/**
 * Veil drawn over the Liquid backdrop; its alpha depends on the theme.
 */
private const val LIQUID_VEIL_ALPHA_LIGHT = 0.4f

private const val LIQUID_VEIL_ALPHA_DARK = 0.19f
/**
 * Veil colour shared by both themes; only its alpha changes, through the two constants above.
 */
private val LIQUID_VEIL = Color(0xFFFFFBF5)

/** Near-opaque Liquid surfaces used while Reduce Transparency is on. */
private val LIQUID_FROSTED_DARK = Color(0xFF2B2A28).copy(alpha = 0.9f)
/**
 * Used in place of the veil when Reduce Transparency is on, chosen by Theme.isDark.
 */
private val LIQUID_FROSTED_LIGHT = Color.White.copy(alpha = 0.9f)

/**
 * Glass surface whose treatment follows the material's highlight: the Liquid backdrop when one is
 * available, the Pane look, the Classic lens over a blurred backdrop, or the default lens path.
 * Hover/press, prominence, recession and the accessibility preferences adjust tint and glow.
 */
@Composable
fun Modifier.liquidGlassSurface(
    sky: GlassBackdrop,
    material: GlassMaterial,
    shape: Shape,
    interactionSource: MutableInteractionSource,
    cornerRadius: Dp? = null,
    prominence: GlassProminence = GlassProminence.Thin,
    opacityScale: Float = 1f,
    receded: Boolean = false,
    blurRadiusPx: Int = LIQUID_GLASS_BLUR_RADIUS_PX,
    accessibility: PlatformAccessibilityPreferences = rememberPlatformAccessibilityPreferences(),
): Modifier {
    val hovered by interactionSource.collectIsHoveredAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val optics = material.optics
    val glassTint = material.fillColor(prominence)
    val ladderAlpha = GlassTint.ladder(prominence, hovered, pressed)
    // Only Thin glass is boosted by the optics' fillBoost, capped at 1. For example, a ladder
    // alpha of 0.6 gives 0.9 with a boost of 1.5 and gives 1 with a boost of 2.0. Thick keeps the
    // ladder value.
    val glassAlpha = when (prominence) {
        GlassProminence.Thin -> (ladderAlpha * optics.fillBoost).coerceAtMost(1f)
        GlassProminence.Thick -> ladderAlpha
    }
    val lensTintShare = GlassTint.lensShare(prominence)
    val sizeScaledAlpha = (glassAlpha * opacityScale).coerceAtMost(1f)
    // Alpha adjustments stack in a fixed order: opacityScale (capped at 1), then recession, then
    // Reduce Transparency, and Increase Contrast overrides all of them with 1. For example, 0.6
    // receded gives 0.492, which Reduce Transparency on Thin raises to lerp(0.492, 1, 0.92) ≈
    // 0.959.
    val recededAlpha = if (receded) sizeScaledAlpha * GLASS_RECEDE_ALPHA_SCALE else sizeScaledAlpha
    // A receded surface loses its glow entirely, so the Reduce Motion halving below leaves it at
    // 0.
    val recededGlowIntensity = if (receded) 0f else optics.glowIntensity
    val transparencyAlpha =
        if (accessibility.reduceTransparency) glassReduceTransparencyAlpha(recededAlpha, prominence) else recededAlpha
    val transparencyLensTintShare =
        if (accessibility.reduceTransparency) lensTintShare * GLASS_REDUCE_TRANSPARENCY_LENS_SHARE_SCALE else lensTintShare
    val motionGlowIntensity =
        if (accessibility.reduceMotion) glassReduceMotionGlow(recededGlowIntensity) else recededGlowIntensity
    // Increase Contrast swaps in the material's high-contrast fill and rim and forces full alpha
    // and a lens share of 1. With a lens, the flat tint alpha then becomes 0 and the lens carries
    // the whole tint.
    val effectiveTint = if (accessibility.increaseContrast) material.highContrastFill else glassTint
    val effectiveAlpha = if (accessibility.increaseContrast) 1f else transparencyAlpha
    val effectiveLensTintShare = if (accessibility.increaseContrast) 1f else transparencyLensTintShare
    val effectiveBorder: Brush =
        if (accessibility.increaseContrast) SolidColor(material.highContrastRim) else material.rimBrush

    // Written by onGloballyPositioned; paneSize is set only by the Classic and default paths, so
    // the Pane path never builds a lens spec.
    var paneSize by remember { mutableStateOf(IntSize.Zero) }
    var panePosition by remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current
    // A blur radius set on the material's optics wins over the blurRadiusPx argument; a result of
    // 0 disables the backdrop blur below.
    val blurPx = (optics.blurRadiusPx ?: blurRadiusPx).toFloat()

    // The lens needs a measured pane; until then there is none.
    val lensSpec = if (paneSize.width > 0 && paneSize.height > 0) {
        val w = paneSize.width.toFloat()
        val h = paneSize.height.toFloat()
        // Without a cornerRadius the lens assumes a capsule: a 120×40 px pane gets a 20 px radius.
        // The lens tint alpha is effectiveAlpha × share, and the flat tint keeps the rest. For
        // example, alpha 0.6 with share 0.25 puts 0.15 in the lens and 0.45 in the flat rect.
        GlassLensSpec(
            w,
            h,
            cornerRadius?.let { with(density) { it.toPx() } } ?: (minOf(w, h) / 2f),
            optics.refraction,
            optics.curve,
            optics.dispersion,
            optics.saturation,
            optics.contrast,
            effectiveTint.copy(alpha = effectiveAlpha * effectiveLensTintShare),
            optics.edge,
            LIQUID_GLASS_LIGHT_DIRECTION,
            motionGlowIntensity,
            optics.glowSharpness,
            optics.highlight == GlassHighlight.Classic,
        )
    } else {
        null
    }
    // Keyed on lensSpec, so the effect is rebuilt whenever the spec compares unequal. It stays
    // null until the pane has been measured.
    val lensEffect = remember(lensSpec) { lensSpec?.let { glassLensEffect(it, 0f) } }
    // When glassBlurAvailable is false or the radius is 0, the backdrop is drawn unblurred.
    val blurEffect =
        if (glassBlurAvailable && blurPx > 0f) BlurEffect(blurPx, blurPx, TileMode.Clamp) else null
    // With a lens, part of the tint is carried by the lens itself.
    val flatTint = effectiveTint.copy(
        alpha = effectiveAlpha * (if (lensEffect != null) 1f - effectiveLensTintShare else 1f),
    )
    // blurLayer holds the shifted, blurred sky. lensLayer re-renders blurLayer plus the flat tint
    // through the lens in the default path.
    val blurLayer = rememberGraphicsLayer()
    val lensLayer = rememberGraphicsLayer()
    val liquidBackdrop = LocalLiquidBackdrop.current

    // Needs a Liquid highlight, a backdrop from LocalLiquidBackdrop and a supported platform. If
    // the backdrop or platform check fails, a Liquid material falls through to the Pane path
    // below.
    if (optics.highlight == GlassHighlight.Liquid && liquidBackdrop != null && liquidGlassOnThisPlatform) {
        val dark = Theme.isDark
        // Increase Contrast is checked first, then Reduce Transparency, then the theme veil, so
        // the frosted near-opaque colours apply only when Increase Contrast is off.
        val surface = when {
            accessibility.increaseContrast -> material.highContrastFill
            accessibility.reduceTransparency -> if (dark) LIQUID_FROSTED_DARK else LIQUID_FROSTED_LIGHT
            dark -> LIQUID_VEIL.copy(alpha = LIQUID_VEIL_ALPHA_DARK)
            else -> LIQUID_VEIL.copy(alpha = LIQUID_VEIL_ALPHA_LIGHT)
        }
        // The library draws the backdrop through vibrancy, blur and the optional lens, then paints
        // surface over it within shape. The tint, rim, sheen and shadow computed above are not
        // passed here.
        return this.drawBackdrop(
            backdrop = liquidBackdrop,
            shape = { shape },
            effects = {
                vibrancy()
                blur(LIQUID_BLUR.toPx())
                // Refract only shapes with corners.
                if (shape is CornerBasedShape) {
                    lens(
                        refractionHeight = LIQUID_REFRACTION_HEIGHT.toPx(),
                        refractionAmount = LIQUID_REFRACTION_AMOUNT.toPx(),
                    )
                }
            },
            onDrawSurface = {
                drawRect(surface)
            },
        )
    }

    // The Pane look uses a fixed tone from glassTone rather than the material's fill, with its own
    // shadow and a thinner rim.
    if (optics.highlight == GlassHighlight.Pane || optics.highlight == GlassHighlight.Liquid) {
        val tone = glassTone(glassBlurAvailable)
        // Only the tone's own alpha is scaled here: for example, a tone alpha of 0.5 at
        // opacityScale 1, receded, gives 0.41.
        val paneAlphaScale = opacityScale * (if (receded) GLASS_RECEDE_ALPHA_SCALE else 1f)
        val paneTint = when {
            accessibility.increaseContrast -> material.highContrastFill
            // Reduce Transparency uses the material tint at the already adjusted transparencyAlpha
            // instead of the tone.
            accessibility.reduceTransparency -> glassTint.copy(alpha = transparencyAlpha)
            else -> tone.tint.copy(alpha = (tone.tint.alpha * paneAlphaScale).coerceAtMost(1f))
        }
        val paneRim: Brush = if (accessibility.increaseContrast) {
            SolidColor(material.highContrastRim)
        } else {
            Brush.verticalGradient(listOf(tone.rimTop, tone.rimBottom))
        }
        // The fixed 22 dp blur is dropped whenever Reduce Transparency or Increase Contrast is on,
        // leaving the backdrop sharp under the denser tint.
        val paneBlur =
            if (glassBlurAvailable && !accessibility.reduceTransparency && !accessibility.increaseContrast) {
                BlurEffect(
                    with(density) { 22.dp.toPx() },
                    with(density) { 22.dp.toPx() },
                    TileMode.Clamp,
                )
            } else {
                null
            }
        // The shadow comes before clip, so it is drawn outside the shape and is not cut off by the
        // clip that follows.
        return this
            .onGloballyPositioned { panePosition = it.positionInRoot() }
            .shadow(
                10.dp,
                shape,
                clip = false,
                ambientColor = shadowInk.copy(alpha = 0.1f),
                spotColor = shadowInk.copy(alpha = 0.14f),
            )
            .clip(shape)
            .drawBehind {
                // renderEffect is set on every draw, so the layer always records with the current
                // blur choice.
                blurLayer.renderEffect = paneBlur
                blurLayer.record {
                    // Shifting by the sky origin minus the pane's root position draws the part of
                    // the shared sky that lies under this pane. For example, a sky origin at 0,0
                    // and a pane at 100,300 moves the sky up and left by 100,300.
                    translate(sky.origin.x - panePosition.x, sky.origin.y - panePosition.y) {
                        drawLayer(sky.layer)
                    }
                }
                drawLayer(blurLayer)
            }
            .background(paneTint, shape)
            .background(Brush.verticalGradient(0f to tone.sheen, 0.5f to Color.Transparent), shape)
            .border(0.75.dp, paneRim, shape)
    }

    // In the Classic path the lens is a graphicsLayer render effect, so it bends everything drawn
    // after it in this chain: backdrop, flat tint, sheen and rim alike.
    if (optics.highlight == GlassHighlight.Classic) {
        return this
            .onGloballyPositioned {
                // Storing the size lets the next composition build the lens spec.
                paneSize = it.size
                panePosition = it.positionInRoot()
            }
            .elevationRise(shape)
            .clip(shape)
            .graphicsLayer { renderEffect = lensEffect }
            .drawBehind {
                blurLayer.renderEffect = blurEffect
                blurLayer.record {
                    translate(sky.origin.x - panePosition.x, sky.origin.y - panePosition.y) {
                        drawLayer(sky.layer)
                    }
                }
                drawLayer(blurLayer)
                drawRect(flatTint)
            }
            .background(material.sheenBrush, shape)
            .border(LIQUID_GLASS_RIM_WIDTH, effectiveBorder, shape)
    }

    // In the default path, only the blurred backdrop and the flat tint pass through the lens;
    // sheen and rim are drawn over it undistorted.
    return this
        .onGloballyPositioned {
            paneSize = it.size
            panePosition = it.positionInRoot()
        }
        .elevationRise(shape)
        .clip(shape)
        .drawBehind {
            blurLayer.renderEffect = blurEffect
            blurLayer.record {
                translate(sky.origin.x - panePosition.x, sky.origin.y - panePosition.y) {
                    drawLayer(sky.layer)
                }
            }
            // Without a lens, as before measurement, flatTint keeps the whole effectiveAlpha, so
            // the full tint is drawn flat.
            if (lensEffect != null) {
                // The lens bends the blurred backdrop together with the flat tint.
                lensLayer.renderEffect = lensEffect
                lensLayer.record {
                    drawLayer(blurLayer)
                    drawRect(flatTint)
                }
                drawLayer(lensLayer)
            } else {
                drawLayer(blurLayer)
                drawRect(flatTint)
            }
        }
        .background(material.sheenBrush, shape)
        .border(LIQUID_GLASS_RIM_WIDTH, effectiveBorder, shape)
}

/** Pulls [alpha] toward opaque for Reduce Transparency, never below [GLASS_REDUCE_TRANSPARENCY_FLOOR]. */
fun glassReduceTransparencyAlpha(alpha: Float, prominence: GlassProminence): Float {
    // Thin surfaces are pulled 92% toward opaque, thick ones 55%.
    val blend = when (prominence) {
        GlassProminence.Thin -> GLASS_REDUCE_TRANSPARENCY_BLEND_THIN
        GlassProminence.Thick -> GLASS_REDUCE_TRANSPARENCY_BLEND_THICK
    }
    // The floor dominates low inputs: Thick at 0.5 gives lerp 0.775, which is raised to 0.93,
    // while Thin at 0.5 gives 0.96 and is kept.
    return lerp(alpha, 1f, blend).coerceIn(GLASS_REDUCE_TRANSPARENCY_FLOOR, 1f)
}

/** Dims the glow for Reduce Motion. */
fun glassReduceMotionGlow(intensity: Float): Float = intensity * GLASS_REDUCE_MOTION_GLOW_SCALE
