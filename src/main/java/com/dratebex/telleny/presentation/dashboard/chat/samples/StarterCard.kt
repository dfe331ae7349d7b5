/*
 * Renders a selectable conversation-starter card in Compose and maps SampleAccent values to theme
 * colours. Selection and hover together drive three animated colours: the fill, the border and the
 * leading accent rule. All three use the same fast tween from Theme.motion, so they move together.
 * A single MutableInteractionSource is shared by hoverable and clickable, so the hover flag and
 * the click come from the same pointer interaction. Because clickable gets no indication, the fill
 * change is the only visual press or hover feedback.
 */
package com.dratebex.telleny.presentation.dashboard.chat.samples

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Width of the coloured rule at the card's edge; it is converted to pixels at draw time, so it
 * follows screen density.
 */
private val SELECTED_RULE_WIDTH = 2.dp

/** A conversation starter rendered as a bordered card. */
@Composable
fun StarterCard(
    eyebrow: String,
    title: String,
    description: String,
    accent: Color,
    selected: Boolean,
    testTagId: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.xl)
    val interaction = remember { MutableInteractionSource() }
    val isHovered by interaction.collectIsHoveredAsState()
    // Selected wins over hovered: a selected card under the pointer keeps accentTint, and only
    // unselected cards take creamDark on hover.
    val fillColor by animateColorAsState(
        targetValue = when {
            selected -> colors.accentTint
            isHovered -> colors.creamDark
            else -> colors.paper
        },
        animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = SR_STARTER_FILL_ANIM,
    )
    // When selected, the border is the accent at 55% alpha, softer than the solid rule; otherwise
    // it uses the theme border colour.
    val borderColor by animateColorAsState(
        targetValue = if (selected) accent.copy(alpha = 0.55f) else colors.border,
        animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = SR_STARTER_BORDER_ANIM,
    )
    // The rule animates to transparent rather than being removed, so deselecting fades it out
    // instead of cutting it off.
    val accentColor by animateColorAsState(
        targetValue = if (selected) accent else Color.Transparent,
        animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = SR_STARTER_ACCENT_ANIM,
    )
    // Draws the accent rule along the card's leading edge
    val accentDraw = remember<DrawScope.() -> Unit>(accentColor) {
        {
            val ruleWidth = SELECTED_RULE_WIDTH.toPx()
            // The rect covers the full card height; because clip(shape) comes earlier in the
            // chain, its ends are trimmed to the rounded corners.
            drawRect(color = accentColor, size = Size(ruleWidth, size.height))
            Unit
        }
    }
    // The lambda is rebuilt when any of the four keys changes. For example, eyebrow "Character",
    // title "Ari" and description "A scout" are read as "Character. Ari. A scout."
    val cardLabel = remember<SemanticsPropertyReceiver.() -> Unit>(eyebrow, title, description, selected) {
        {
            contentDescription = "$eyebrow. $title. $description"
            this.selected = selected
        }
    }
    // The caller's modifier comes first, so its size or padding applies outside the card. The clip
    // precedes background and drawBehind, keeping the fill and rule inside the rounded shape, and
    // the border is drawn after them, on top.
    val cardModifier = modifier
        .fillMaxWidth()
        .clip(shape)
        .background(fillColor)
        .drawBehind(accentDraw)
        .border(BorderStroke(1.dp, borderColor), shape)
        .hoverable(interaction)
        .pointerHoverIcon(PointerIcon.Hand)
        .clickable(
            interactionSource = interaction,
            indication = null,
            onClick = onClick,
        )
        .semantics(properties = cardLabel)
        .testTag(testTagId)
    Box(modifier = cardModifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title the leftover row width, so a long title wraps instead
                // of squeezing the tag or the check icon.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = colors.offBlack,
                    style = Theme.text.displayS,
                )
                val tagShape = RoundedCornerShape(3.dp)
                // The outer 3.dp top padding sits outside the border and lowers the tag toward the
                // title's first line in this Top-aligned row. The inner padding spaces the text
                // from the border.
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .border(BorderStroke(1.dp, accent), tagShape)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                ) {
                    Text(
                        text = eyebrow,
                        color = accent,
                        maxLines = 1,
                        style = Theme.text.monoTag.copy(fontSize = 9.sp, fontWeight = FontWeight.Medium),
                    )
                }
                // The icon is composed only when selected, so the row's trailing content widens on
                // selection. Its contentDescription is null because selection is already exposed
                // through the card's semantics.
                if (selected) {
                    Icon(
                        imageVector = tellenyCheckIcon,
                        contentDescription = null,
                        modifier = Modifier.padding(top = 3.dp).size(16.dp),
                        tint = colors.offBlack,
                    )
                }
            }
            // The description is capped at four lines and ends with an ellipsis when cut.
            Text(
                text = description,
                color = colors.muted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = Theme.text.bodyS,
            )
        }
    }
}

/**
 * These labels name the three colour animations so they can be told apart in tooling.
 */
private const val SR_STARTER_FILL_ANIM = "starterCardFill"
private const val SR_STARTER_BORDER_ANIM = "starterCardBorder"
private const val SR_STARTER_ACCENT_ANIM = "starterCardRule"

/**
 * Composable because Theme.colors is read from the composition. With no else branch, the when must
 * name every SampleAccent constant to compile.
 */
@Composable
fun SampleAccent.toColor(): Color {
    val colors = Theme.colors
    return when (this) {
        SampleAccent.CHARACTER -> colors.entityCharacter
        SampleAccent.LOCATION -> colors.entityLocation
        SampleAccent.ARTIFACT -> colors.entityArtifact
        SampleAccent.RELATIONSHIP -> colors.entityRelationship
        SampleAccent.CULTURE -> colors.entityCulture
    }
}
