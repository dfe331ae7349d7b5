/*
 * Compose UI for the wide-screen auth layout: a full-screen backdrop holds a two-panel row, and
 * the caller supplies the brand content and the form content as slots. AuthBrandPanelAnimated and
 * AuthBrandPanelStatic are brand contents for the left slot. Both end with BrandTaglineDecoration,
 * but the animated one shows it only after its text animation reports completion.
 * AuthSectionDivider and AuthSectionFooter draw a label between fading rules. The only state is
 * the animated panel's remembered completion flag.
 */
package com.dratebex.telleny.presentation.auth.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.app_name
import com.dratebex.telleny.clientauth.generated.resources.auth_login_animation_subtitle_where_stories_begin
import com.dratebex.telleny.clientauth.generated.resources.auth_wide_brand_decor
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.presentation.auth.login.animation.TextEmissionAnimation
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.component.VerticalDivider
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.modifier.glass
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The control points (0.22, 1) and (0.36, 1) make the curve climb steeply and reach its end value
 * early, so the tagline fade does most of its change at the start and settles slowly.
 */
private val PremiumEasing = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)

/** Padding for the wide-layout form column (no horizontal padding). */
val AuthWideFormPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)

/**
 * Split-screen shell for **wide** surfaces. Left panel = the brand slot, centered; right panel =
 * tinted glass with the auth form stacked in a width-capped column. A hairline divider separates
 * the two panels.
 */
@Composable
fun AuthWideShell(brandSlot: @Composable () -> Unit, formSlot: @Composable () -> Unit) {
    // Read once and used for two separate inset sets: chrome on the whole row, keyboard on the
    // form panel only.
    val safe = currentSafeArea()
    // The cream fill comes before atmosphericBackground in the chain, and no insets are applied
    // here, so the backdrop covers the full screen behind any system chrome.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .atmosphericBackground(),
        contentAlignment = Alignment.TopStart
    ) {
        // Weights split only the width left after the unweighted divider is measured. For example,
        // a 1200dp row gives 1199.5dp to share: about 695.7dp for brand and 503.8dp for the form.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(safe.chrome),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Brand panel.
            Box(
                modifier = Modifier
                    .weight(0.58f)
                    .fillMaxHeight()
                    .padding(horizontal = 56.dp, vertical = 56.dp),
                contentAlignment = Alignment.Center
            ) {
                // Centered in what remains after 56dp padding on every side.
                brandSlot()
            }
            // Hairline divider between the two panels.
            VerticalDivider(color = Theme.colors.border.copy(alpha = 0.5f), thickness = 0.5.dp)
            // Form panel — slightly tinted glass so the form sits comfortably next to the brand.
            Box(
                modifier = Modifier
                    .weight(0.42f)
                    .fillMaxHeight()
                    .windowInsetsPadding(safe.keyboard)
                    .glass(color = Theme.colorScheme.surfaceContainerHigh.copy(alpha = 0.32f))
                    .padding(horizontal = 48.dp, vertical = 56.dp),
                contentAlignment = Alignment.Center
            ) {
                // The panel's Center alignment places this column in the middle of the glass area,
                // while its own children stack from the top and start edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .widthIn(max = 420.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Form content gets the panel's keyboard insets plus 48dp horizontal and 56dp
                    // vertical padding. The insets are applied before glass, so the tint stays
                    // inside them, and the padding comes after glass, so the tint still spans the
                    // padded area.
                    formSlot()
                }
            }
        }
    }
}

/** Brand panel for the wide shell. Plays the text emission animation once, then fades in the tagline. */
@Composable
fun AuthBrandPanelAnimated() {
    // The flag drives both the animation and the tagline. Because it lives in remember, it
    // survives recomposition but resets if this panel leaves and re-enters composition, which
    // replays the animation.
    var hasAnimated by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Once the end callback sets the flag, shouldAnimate turns false and stays false for
            // as long as this state is remembered.
            TextEmissionAnimation(isAnimating = !hasAnimated, onAnimationComplete = { hasAnimated = true })
        }
        // Fixed gap, so the tagline appears in reserved-looking space rather than pushing the
        // animation when it fades in.
        Spacer(Modifier.height(36.dp))
        // The tagline is absent until hasAnimated flips. It then fades in over 900ms with
        // PremiumEasing and is never hidden again.
        AnimatedVisibility(
            visible = hasAnimated,
            enter = fadeIn(animationSpec = tween(900, easing = PremiumEasing))
        ) {
            BrandTaglineDecoration()
        }
    }
}

/** Brand orchestrator for the wide shell when motion is reduced. */
@Composable
fun AuthBrandPanelStatic() {
    // The same brand content is laid out with no state or animation, and the tagline is shown
    // immediately.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 96sp with -3sp letter spacing packs the large display glyphs tighter than the base
        // displayLarge style.
        Text(
            text = stringResource(Res.string.app_name),
            color = Theme.colors.offBlack,
            style = Theme.typography.displayLarge.copy(
                fontSize = 96.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
                letterSpacing = (-3).sp
            )
        )
        Spacer(Modifier.height(18.dp))
        Text(
            text = stringResource(Res.string.auth_login_animation_subtitle_where_stories_begin),
            color = Theme.colors.muted,
            style = Theme.typography.titleMedium.copy(
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                fontFamily = displayFontFamily(),
                letterSpacing = 0.5.sp
            )
        )
        // Wider gap than the 18dp above, separating the title block from the ornament.
        Spacer(Modifier.height(40.dp))
        BrandTaglineDecoration()
    }
}

/**
 * Small accent ornament under the brand subtitle — a single warm dot, a hairline accent rule that
 * fades out, and a short label.
 */
@Composable
internal fun BrandTaglineDecoration() {
    // spacedBy puts 10dp between the dot, the rule and the label.
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(Theme.colors.accent.copy(alpha = 0.75f))
        )
        // widthIn runs before fillMaxWidth, so the rule fills up to 96dp. When at least 96dp is
        // free it is exactly 96dp, and the min asks for 64dp when space is tight.
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .widthIn(min = 64.dp, max = 96.dp)
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        0f to Theme.colors.accent.copy(alpha = 0.5f),
                        1f to androidx.compose.ui.graphics.Color.Transparent
                    )
                )
        )
        // Faded to 80% alpha on top of muted, so the label reads quieter than the subtitle.
        Text(
            text = stringResource(Res.string.auth_wide_brand_decor),
            color = Theme.colors.muted.copy(alpha = 0.8f),
            style = Theme.typography.labelMedium.copy(
                fontFamily = displayFontFamily(),
                letterSpacing = 0.5.sp
            )
        )
    }
}

/** Centered label between two hairline gradient rules. */
@Composable
fun AuthSectionDivider(label: String, modifier: Modifier = Modifier) {
    // The two weighted rules absorb all leftover width equally, keeping the label centered. For
    // example, a 300dp row with a 60dp label and two 14dp spacers leaves 212dp, so each rule is
    // 106dp.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Transparent at the outer edge and densest next to the label. The right rule mirrors this
        // gradient.
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .weight(1f)
                .background(
                    Brush.horizontalGradient(
                        0f to androidx.compose.ui.graphics.Color.Transparent,
                        1f to Theme.colors.border.copy(alpha = 0.55f)
                    )
                )
        )
        // The 1dp height only gives the spacer a nonzero size; its job is the 14dp horizontal gap.
        Spacer(Modifier.size(width = 14.dp, height = 1.dp))
        Text(
            text = label,
            color = Theme.colors.muted.copy(alpha = 0.8f),
            style = Theme.typography.labelSmall.copy(
                fontFamily = bodyFontFamily(),
                letterSpacing = 0.6.sp
            )
        )
        Spacer(Modifier.size(width = 14.dp, height = 1.dp))
        Box(
            modifier = Modifier
                .height(0.5.dp)
                .weight(1f)
                .background(
                    Brush.horizontalGradient(
                        0f to Theme.colors.border.copy(alpha = 0.55f),
                        1f to androidx.compose.ui.graphics.Color.Transparent
                    )
                )
        )
    }
}

/**
 * Renders exactly what AuthSectionDivider renders, passing both arguments through unchanged.
 */
@Composable
fun AuthSectionFooter(label: String, modifier: Modifier = Modifier) =
    AuthSectionDivider(label = label, modifier = modifier)
