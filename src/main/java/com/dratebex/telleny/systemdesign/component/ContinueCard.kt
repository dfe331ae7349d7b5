/*
 * Renders a tappable "continue" card in one of four variants. Row and Soft are handed to a private
 * compact renderer, and Paper and Outline are drawn as the full editorial card. The full card uses
 * one MutableInteractionSource for both hoverable and clickable, so hover and press come from one
 * stream; they drive the animated border and fill colors. Focus is kept in a separate remembered
 * flag, set by onFocusChanged, that drives the focus ring. The compact renderer tracks only press
 * and focus, with no hover, entrance or arrow motion.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The editorial continue card with animated hover, press and entrance states.
 *
 * The entrance and the arrow drift are read in graphics layers for cheap
 * per-frame animation.
 */
@Composable
public fun ContinueCard(
    eyebrow: String,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    preview: String? = null,
    tags: List<String> = emptyList(),
    stamp: String? = null,
    onClickLabel: String? = null,
    variant: ContinueCardVariant = ContinueCardVariant.Paper,
    reduceMotion: Boolean = false,
    animateAppearance: Boolean = true,
    testTag: String? = null,
) {
    // The when lists all four variants. Row and Soft leave through the compact path, so everything
    // below this block only ever runs for Paper and Outline.
    when (variant) {
        ContinueCardVariant.Row,
        ContinueCardVariant.Soft -> {
            // Only Soft sets soft to true. Tags, reduceMotion and animateAppearance are not passed
            // on, so they have no effect on Row or Soft cards.
            CompactContinueCard(
                eyebrow = eyebrow,
                title = title,
                preview = preview,
                stamp = stamp,
                onClick = onClick,
                onClickLabel = onClickLabel,
                soft = variant == ContinueCardVariant.Soft,
                testTag = testTag,
                modifier = modifier,
            )
            // Without this return, the full card would also be composed beneath the compact one.
            return
        }
        // Unit lets Paper and Outline fall through to the full layout below.
        ContinueCardVariant.Paper,
        ContinueCardVariant.Outline -> Unit
    }
    val shape = RoundedCornerShape(Theme.shapes.xl)

    // Hover / press state drives the fill and hairline colors; focus drives the focus ring.
    val interactionSource = remember { MutableInteractionSource() }
    // Hover events come from the hoverable modifier, and press events come from clickable. Both
    // report to this same source.
    val isHovered by interactionSource.collectIsHoveredAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    // Remembered so the focus ring survives recomposition. Only onFocusChanged in the modifier
    // chain writes it.
    var isFocused by remember { mutableStateOf(false) }

    // Hover and press both switch the border to the accent. Only press changes the fill.
    val isAccented = isHovered || isPressed

    // Color tweens, snapped under Reduce Motion.
    val colorTween: AnimationSpec<Color> = if (reduceMotion) {
        snap()
    } else {
        tween(
            durationMillis = Theme.motion.durationFast,
            easing = Theme.motion.easingStandard,
        )
    }
    val targetBorder = if (isAccented) Theme.colors.accentBorder else Theme.colors.border
    // A border change starts from whatever color the border shows at that moment, so quickly
    // moving in and out reverses smoothly.
    val animatedBorder by animateColorAsState(
        targetValue = targetBorder,
        animationSpec = colorTween,
        label = "continueCardBorder",
    )
    val displayBorder = animatedBorder

    // This when is an expression, so it must cover all four variants. The Row and Soft branches
    // cannot be reached here because of the early return.
    val paperFill = when (variant) {
        ContinueCardVariant.Paper -> Theme.colors.paper
        ContinueCardVariant.Outline,
        ContinueCardVariant.Row,
        ContinueCardVariant.Soft -> Color.Transparent
    }
    // Press overrides the variant fill. An Outline card is therefore transparent except while
    // pressed, when it shows creamDark.
    val targetFill = if (isPressed) Theme.colors.creamDark else paperFill
    val animatedFill by animateColorAsState(
        targetValue = targetFill,
        animationSpec = colorTween,
        label = "continueCardFill",
    )
    val displayFill = animatedFill

    // First-show entrance: fade + a small rise. Snapped to its end state under
    // Reduce Motion or when the caller turns it off.
    var appeared by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition. The first frame targets 0, then
    // the flag flips and the card animates to 1. If the card leaves composition and comes back,
    // the remembered flag resets and the entrance plays again.
    LaunchedEffect(Unit) { appeared = true }
    // When animateAppearance is false, the target is already 1 on the first frame, so the card
    // never starts hidden. Under reduceMotion with animateAppearance true, the first frame targets
    // 0 and then snaps straight to 1.
    val appearTarget = if (appeared || !animateAppearance) 1f else 0f
    val appearSpec: AnimationSpec<Float> = if (reduceMotion || !animateAppearance) {
        snap()
    } else {
        tween(
            durationMillis = Theme.motion.durationMedium,
            easing = Theme.motion.easingStandard,
        )
    }
    // Runs from 0 (hidden and lowered) to 1 (opaque and in place).
    val appearProgress by animateFloatAsState(
        targetValue = appearTarget,
        animationSpec = appearSpec,
        label = "continueCardAppear",
    )

    // Arrow drift on hover — translationX in the draw layer.
    val arrowTarget = if (isHovered && !reduceMotion) 1f else 0f
    // Under reduceMotion the target is always 0, so the arrow never drifts. The snap spec returns
    // it to rest at once if reduceMotion turns on mid-drift.
    val arrowSpec: AnimationSpec<Float> = if (reduceMotion) {
        snap()
    } else {
        tween(
            durationMillis = Theme.motion.durationFast,
            easing = Theme.motion.easingStandard,
        )
    }
    val arrowProgress by animateFloatAsState(
        targetValue = arrowTarget,
        animationSpec = arrowSpec,
        label = "continueCardArrow",
    )

    // Held as Dp and converted to pixels inside the layer lambda, where the density is available.
    val riseDistance = ContinueCardDefaults.AppearRise
    // The order matters. The graphics layer comes first, so the fade and rise move the fill,
    // border and content together. Padding comes last, so it sits inside the background, border
    // and click area. clip comes after background and border and applies to the content drawn
    // inside it.
    val mod = modifier
        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
        .graphicsLayer {
            // Example: at appearProgress 0.5 the card is half transparent and sits half of
            // appearRise below its final position. At 1 it is fully opaque with no offset.
            alpha = appearProgress
            // Rise from appearRise to 0 as the card appears.
            translationY = (1f - appearProgress) * riseDistance.toPx()
        }
        .editorialFocusRing(isFocused, Theme.shapes.xl)
        .background(displayFill, shape = shape)
        .border(1.dp, displayBorder, shape = shape)
        .clip(shape)
        .hoverable(interactionSource)
        .pointerHoverIcon(PointerIcon.Hand)
        .onFocusChanged { isFocused = it.isFocused }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
            onClickLabel = onClickLabel,
        )
        .padding(
            horizontal = ContinueCardDefaults.HorizontalPadding,
            vertical = ContinueCardDefaults.VerticalPadding,
        )

    // Children stack from the top-left inside the padded, clickable surface.
    Column(
        modifier = mod,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Eyebrow row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Accent dot, sized by dotDiameter and separated from the eyebrow by dotGap.
            Box(
                modifier = Modifier
                    .size(ContinueCardDefaults.DotDiameter)
                    .clip(CircleShape)
                    .background(Theme.colors.accent),
            )
            Spacer(modifier = Modifier.size(ContinueCardDefaults.DotGap))
            // weight(1f) makes the eyebrow take the leftover width. The stamp keeps its own width,
            // so the eyebrow is cut with an ellipsis first.
            Text(
                text = eyebrow,
                modifier = Modifier.weight(1f),
                color = Theme.colors.muted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.monoLabel,
            )
            // A null or blank stamp is skipped together with its spacer, so no gap is left at the
            // end of the row.
            if (stamp != null && stamp.isNotBlank()) {
                Spacer(modifier = Modifier.width(Theme.spacing.sm))
                Text(
                    text = stamp,
                    color = Theme.colors.dim,
                    maxLines = 1,
                    style = Theme.text.monoStamp,
                )
            }
        }

        Spacer(modifier = Modifier.size(Theme.spacing.sm))

        // Title row + drifting arrow.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weighted like the eyebrow, so a long title ellipsizes and the arrow stays visible at
            // the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Theme.colors.offBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.displayS,
            )
            Spacer(modifier = Modifier.width(Theme.spacing.sm))
            // Decorative, with no content description. Screen readers get the card's click label
            // from clickable.
            Icon(
                imageVector = tellenyArrowIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(ContinueCardDefaults.ArrowSize)
                    .graphicsLayer {
                        // Example: at arrowProgress 1 the arrow is drawn arrowHoverTravel to the
                        // right. Translation does not change layout, so the title row does not
                        // reflow.
                        translationX = arrowProgress * ContinueCardDefaults.ArrowHoverTravel.toPx()
                    },
                tint = Theme.colors.accent,
            )
        }

        // Shown only when non-blank, capped at two lines with an ellipsis.
        if (preview != null && preview.isNotBlank()) {
            Spacer(modifier = Modifier.size(Theme.spacing.xs))
            Text(
                text = preview,
                color = Theme.colors.muted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = Theme.text.displayNs,
            )
        }

        // Each tag becomes a Mono chip, spaced by dotGap, in one row under a medium spacer.
        if (tags.isNotEmpty()) {
            Spacer(modifier = Modifier.size(Theme.spacing.md))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(ContinueCardDefaults.DotGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (tag in tags) {
                    Chip(label = tag, tone = ChipTone.Mono)
                }
            }
        }
    }
}

/**
 * Compact layout for Row and Soft. It has fixed sizes and press-only feedback.
 */
@Composable
private fun CompactContinueCard(
    eyebrow: String,
    title: String,
    preview: String?,
    stamp: String?,
    onClick: () -> Unit,
    onClickLabel: String?,
    soft: Boolean,
    testTag: String?,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(22.dp)
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    var isFocused by remember { mutableStateOf(false) }
    // Conditions are checked in order, so press wins. A pressed Soft card shows 8% offBlack
    // instead of its resting 4%, and a resting Row card shows paper.
    val fillTarget = when {
        isPressed -> Theme.colors.offBlack.copy(alpha = 0.08f)
        soft -> Theme.colors.offBlack.copy(alpha = 0.04f)
        else -> Theme.colors.paper
    }
    // Always tweened, because this path receives no reduceMotion flag.
    val fill by animateColorAsState(
        targetValue = fillTarget,
        animationSpec = tween(durationMillis = Theme.motion.durationFast),
        label = "compactContinueFill",
    )
    // Only the Row variant gets the hairline border. Soft relies on its tinted fill alone. Unlike
    // the full card, there is no hoverable, so hover never changes anything here.
    val base = modifier
        .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
        .editorialFocusRing(isFocused, 20.dp)
        .background(fill, shape)
        .then(if (soft) Modifier else Modifier.border(1.dp, Theme.colors.border, shape))
        .clip(shape)
        .pointerHoverIcon(PointerIcon.Hand)
        .onFocusChanged { isFocused = it.isFocused }
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = onClickLabel,
            onClick = onClick,
        )

    // The Soft branch shows just the title and an optional preview. The eyebrow and stamp are not
    // rendered.
    if (soft) {
        Column(
            modifier = base.padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title, color = Theme.colors.offBlack, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.displayS)
            // Null and blank previews are skipped together with their 4dp spacer.
            if (!preview.isNullOrBlank()) {
                Spacer(Modifier.size(4.dp))
                Text(
                    preview,
                    color = Theme.colors.muted,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = Theme.typography.bodyMedium,
                )
            }
        }
        return
    }

    // Row layout: icon tile, a weighted text column, then a chevron.
    Row(
        modifier = base.padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A 40dp rounded tile in 12% accent holds the canvas icon.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Theme.colors.accent.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = ChromeIcons.canvas,
                contentDescription = null,
                tint = Theme.colors.accentDark,
                modifier = Modifier.size(22.dp),
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A non-blank stamp is joined with a middle dot. For example, eyebrow "A" and stamp
            // "B" give "A · B", and a blank stamp gives just "A".
            Text(
                text = if (stamp.isNullOrBlank()) eyebrow else "$eyebrow \u00b7 $stamp",
                color = Theme.colors.accentDark,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Theme.text.monoLabel,
            )
            Spacer(Modifier.size(2.dp))
            Text(title, color = Theme.colors.offBlack, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.displayS)
        }
        Spacer(Modifier.width(8.dp))
        // A decorative chevron stays at the end, because the weighted column absorbs all the
        // leftover width.
        Icon(ChromeIcons.chevronRight, contentDescription = null, tint = Theme.colors.muted, modifier = Modifier.size(18.dp))
    }
}
