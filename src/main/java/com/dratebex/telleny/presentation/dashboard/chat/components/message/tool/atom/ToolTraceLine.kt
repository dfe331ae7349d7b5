/*
 * Renders one tool-activity trace row: a tinted glyph, a styled sentence, an optional repeat stamp
 * and right-aligned meta text, with an optional detail column below. ToolTraceLine picks its
 * colours from the tone, the pending flag and hover state, and breathingAlpha pulses the glyph
 * only while a call is pending and motion is not reduced. toolTraceSentenceWith builds an
 * AnnotatedString for the text parameter, colouring its trailing clause with a colour such as
 * toolTraceMarkInk returns. The caller owns expansion state: the row only reports clicks through
 * onToggle and reads expanded to decide whether detail is shown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Placed between the lead and the mark clause by toolTraceSentenceWith.
 */
internal const val ToolTraceClauseSeparator: String = " · "

/**
 * expanded is never changed here, so a click only calls onToggle and the caller must flip expanded
 * for the detail to appear.
 */
@Composable
fun ToolTraceLine(
    text: AnnotatedString,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    pending: Boolean = false,
    tone: ToolTraceTone = ToolTraceTone.Neutral,
    meta: String? = null,
    repeatCount: Int = 1,
    reduceMotion: Boolean = false,
    expanded: Boolean = false,
    onToggle: (() -> Unit)? = null,
    detail: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // An empty sentence renders nothing at all, including the icon, meta and detail.
    if (text.isEmpty()) return

    // The platform preference is only consulted when the caller hasn't already asked for reduced motion.
    val effectiveReduceMotion = reduceMotion || rememberPlatformAccessibilityPreferences().reduceMotion
    // Pending with reduced motion keeps the secondary glyph tint but holds it at full alpha.
    val breathing = pending && !effectiveReduceMotion
    // The row is only interactive when there is detail content to reveal.
    val clickToggle = if (detail == null) null else onToggle
    // Example: onToggle given but detail null makes clickToggle null, so the row gets no hover
    // ink, no hand cursor and no disclosure indicator.
    val canExpand = clickToggle != null
    // The same source feeds hoverable and clickable, so the hover state collected below reflects
    // pointer hover over the row.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Failed stays rejected even when hovered; the other tones darken from muted to offBlack only
    // while hovered on an expandable row.
    val sentenceInk = when (tone) {
        ToolTraceTone.Failed -> Theme.colors.rejected
        ToolTraceTone.Neutral, ToolTraceTone.Empty, ToolTraceTone.Removed -> if (hovered && canExpand) Theme.colors.offBlack else Theme.colors.muted
    }
    // pending is checked first, so a pending Failed line still gets the secondary tint; Failed,
    // Empty and Removed all use rejected otherwise.
    val glyphInk = when {
        pending -> Theme.colors.secondary
        tone == ToolTraceTone.Neutral -> Theme.colors.muted
        else -> Theme.colors.rejected
    }
    // Example: repeatCount 3 gives "×3"; 1, 0 or a negative count gives no stamp.
    val repeatText = toolRepeatStamp(repeatCount)
    // Whitespace-only meta counts as absent, so no empty stamp takes up space.
    val trimmedMeta = meta?.trim()?.takeIf { it.isNotEmpty() }
    // animateContentSize smooths the height change when the detail column appears or disappears.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (clickToggle == null) {
                        Modifier
                    } else {
                        // indication is null, so there is no ripple; the hover ink change is the
                        // only visual feedback.
                        Modifier
                            .hoverable(interactionSource)
                            .pointerHoverIcon(PointerIcon.Hand)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = clickToggle,
                            )
                    },
                )
                .heightIn(min = ToolCardDensity.TraceRowHeight)
                .padding(vertical = Theme.spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(ToolCardDensity.TraceGlyph)
                    .alpha(breathingAlpha(breathing)),
                tint = glyphInk,
            )
            Text(
                text = text,
                style = Theme.text.bodyS,
                color = sentenceInk,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                fontSize = ToolCardDensity.ActivityTextSize,
            )
            if (repeatText != null) {
                Text(
                    text = repeatText,
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                    maxLines = 1,
                )
            }
            if (canExpand) ToolDisclosureIndicator(expanded = expanded)
            // The weighted spacer takes the leftover width, pushing the meta stamp to the row's
            // end edge.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            if (trimmedMeta != null) {
                Text(
                    text = trimmedMeta,
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                    maxLines = 1,
                )
            }
        }
        // Both conditions are required; expanded without detail shows nothing extra.
        if (expanded && detail != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ToolCardDensity.TraceIndent,
                        bottom = Theme.spacing.sm,
                    ),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                detail()
            }
        }
    }
}

@Composable
private fun breathingAlpha(
    breathing: Boolean,
): Float {
    // The early return leaves the transition out of composition, so its remembered state is
    // dropped and a later pending state starts a fresh pulse.
    if (!breathing) return 1f
    val transition = rememberInfiniteTransition(label = "toolTraceGlyph")
    // Alpha climbs from 0.35 to 1 over 625 ms, then Reverse brings it back, so one full pulse
    // takes 1250 ms.
    val alpha = transition.animateFloat(
        initialValue = 0.35f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 625,
                easing = Theme.motion.easingStandard,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "toolTraceBreath",
    ).value
    return alpha
}

internal fun toolTraceSentenceWith(
    lead: String,
    mark: String?,
    markInk: Color,
): AnnotatedString = buildAnnotatedString {
    append(lead)
    // Null, empty or whitespace-only marks return just the lead without a separator. Example: lead
    // "Read file" and mark " a.txt " give "Read file · a.txt", with only "a.txt" in markInk.
    val trimmedMark = mark?.trim()?.takeIf { it.isNotEmpty() } ?: return@buildAnnotatedString
    append(ToolTraceClauseSeparator)
    withStyle(SpanStyle(color = markInk)) {
        append(trimmedMark)
    }
}

@Composable
internal fun toolTraceMarkInk(tone: ToolTraceTone): Color = when (tone) {
    ToolTraceTone.Failed -> Theme.colors.rejected
    ToolTraceTone.Neutral, ToolTraceTone.Removed -> Theme.colors.offBlack
    ToolTraceTone.Empty -> Theme.colors.rejected
}

/**
 * Only counts above one produce a stamp, which ToolTraceLine shows beside the sentence.
 */
internal fun toolRepeatStamp(repeatCount: Int): String? =
    if (repeatCount > 1) "×$repeatCount" else null
