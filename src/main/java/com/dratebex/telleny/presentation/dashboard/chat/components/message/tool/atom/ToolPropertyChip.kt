/*
 * Turns tool property data (ToolChip, ToolGlossItem) into styled Compose UI. toolChipColors picks
 * a palette from a chip's property class, ToolPropertyChip draws one chip with that palette,
 * ToolChipFlow wraps a list of chips, and ToolGloss draws a single label-and-body line. Chip text
 * comes from toolChipText. It resolves the label through toolPropertyLabelText and, for
 * enum-valued designed keys, maps the raw value through toolEnumValueText. Each of these three
 * resolvers has a non-composable twin ending in Using that takes a lookup function instead of
 * calling stringResource. The pairs hold identical mappings and must be edited together. Only
 * secret chips get a dashed outline, which the private dashedOutline modifier draws.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_ally
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_antagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_deuteragonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_foil
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_love_interest
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_mentor
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_protagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_sidekick
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_supporting
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_conditional
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_hard
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_soft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_branch
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_dream
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_loop
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_mainline_alt
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_nested_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_simulation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_arc_role
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_constraint_type
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_cost
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_emotional_beat
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_exceptions
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_flaw
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_goal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_in_world_time
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_iteration
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_kind
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_motivation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_ordinal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_pov
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_scope
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_status
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_synopsis
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_target_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_time_span
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_voice
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_secret_marker
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_archived
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_final
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_in_progress
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Palette for a [ToolChip] per its [ToolPropertyClass]; all values are theme-fed.
 */
@Composable
@ReadOnlyComposable
fun toolChipColors(chip: ToolChip): ToolChipColors {
    // Every branch below draws only from this theme palette plus fixed alphas, so the function
    // reads composition state and writes none.
    val c = Theme.colors
    // The when has no else and covers every ToolPropertyClass, so adding a class fails compilation
    // here until it gets a palette. dashedBorder is true only for SECRET, and ToolPropertyChip
    // relies on that flag alone to choose the dashed outline.
    return when (chip.propertyClass) {
        // Named reference → the referenced entity's hue at low alpha.
        // Unresolved ref (no kind) → neutral.
        ToolPropertyClass.REFERENCE -> {
            val kind = chip.referencedKind
            // A reference whose kind is null gets exactly the DESCRIPTIVE/SUMMARY palette, so it
            // looks the same as a plain descriptive chip. ToolPropertyChip also draws no icon for
            // it.
            if (kind == null) {
                ToolChipColors(
                    fill = c.dim.copy(alpha = 0.10f),
                    border = Color.Transparent,
                    ink = c.muted,
                    dashedBorder = false,
                )
            } else {
                // Fill and border come from the same hue at different alphas, 0.13 for the fill
                // and 0.30 for the border, so the border reads stronger than the fill. The ink
                // comes from a separate call, entityReadableInk, not from the hue itself.
                val hue = entityHue(kind)
                ToolChipColors(
                    fill = hue.copy(alpha = 0.13f),
                    border = hue.copy(alpha = 0.30f),
                    ink = entityReadableInk(kind),
                    dashedBorder = false,
                )
            }
        }

        // Descriptive / Summary — flat neutral fill, no border.
        ToolPropertyClass.DESCRIPTIVE,
        ToolPropertyClass.SUMMARY,
        -> ToolChipColors(
            fill = c.dim.copy(alpha = 0.10f),
            border = Color.Transparent,
            ink = c.muted,
            dashedBorder = false,
        )

        // Fact — bordered slab, rendered in mono.
        ToolPropertyClass.FACT -> ToolChipColors(
            fill = c.offBlack.copy(alpha = 0.045f),
            border = c.border,
            ink = c.offBlack,
            dashedBorder = false,
        )

        // Defining — system accentDark ink.
        ToolPropertyClass.DEFINING -> ToolChipColors(
            fill = c.accentTint,
            border = c.accentBorder,
            ink = c.accentDark,
            dashedBorder = false,
        )

        // Secret — transparent fill with a dashed dim outline.
        ToolPropertyClass.SECRET -> ToolChipColors(
            fill = Color.Transparent,
            border = c.dim,
            ink = c.dim,
            dashedBorder = true,
        )
    }
}

/**
 * One property chip: an optional entity icon plus the chip text, styled per
 * its property class.
 */
@Composable
fun ToolPropertyChip(
    chip: ToolChip,
    modifier: Modifier = Modifier,
) {
    // The palette is resolved once, and everything below reads from this one value: fill, border
    // style, icon tint and text colour.
    val colors = toolChipColors(chip)
    val shape = RoundedCornerShape(Theme.shapes.xs)
    // FACT and SECRET share the monoStamp style, and every other class uses bodyXs.
    val mono = chip.propertyClass == ToolPropertyClass.FACT ||
        chip.propertyClass == ToolPropertyClass.SECRET
    val textStyle = if (mono) Theme.text.monoStamp else Theme.text.bodyXs
    // Only DEFINING chips get an explicit weight; for all other classes null is passed, so Text
    // receives no weight override.
    val emphasis = if (chip.propertyClass == ToolPropertyClass.DEFINING) {
        FontWeight.SemiBold
    } else {
        null
    }

    // Modifier order matters here. Background and border come before padding, so both cover the
    // padded area and the padding insets only the content. Non-secret chips always get a solid
    // hairline border. For descriptive, summary and unresolved-reference chips its colour is
    // Color.Transparent, so no edge shows.
    Row(
        modifier = modifier
            .background(colors.fill, shape)
            .then(
                if (colors.dashedBorder) {
                    // Secret chips replace the solid border with the custom dashed stroke. The
                    // stroke uses the same xs corner radius as the background shape, so the
                    // outline follows the background's rounding.
                    Modifier.dashedOutline(colors.border, Theme.shapes.xs, ToolCardDensity.Hairline)
                } else {
                    Modifier.border(ToolCardDensity.Hairline, colors.border, shape)
                },
            )
            .padding(
                horizontal = ToolCardDensity.ChipPaddingHorizontal,
                vertical = ToolCardDensity.ChipPaddingVertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // References carry the referenced entity's kind icon, tinted with the
        // chip ink.
        val referencedKind = chip.referencedKind
        // Both checks are needed. A reference with a null kind has no icon to show, and a
        // non-reference chip never shows an icon, even if it carries a referencedKind.
        if (chip.propertyClass == ToolPropertyClass.REFERENCE && referencedKind != null) {
            Icon(
                imageVector = entityIcon(referencedKind),
                contentDescription = null,
                modifier = Modifier.size(ToolCardDensity.ReferenceChipIcon),
                tint = colors.ink,
            )
        }
        // The text is capped at one ellipsised line, so long values are cut off inside the chip
        // rather than making it taller. The full string comes from toolChipText.
        Text(
            text = toolChipText(chip),
            color = colors.ink,
            fontWeight = emphasis,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}

/**
 * Wrapping flow of property chips; renders nothing for an empty list.
 */
@Composable
fun ToolChipFlow(
    chips: List<ToolChip>,
    modifier: Modifier = Modifier,
) {
    // The early return emits no FlowRow at all, so an empty list takes no space in the parent.
    if (chips.isEmpty()) return
    // Chips wrap onto a new line when the row is full. The same xs gap separates chips
    // horizontally and wrapped lines vertically.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // List order is display order, and each chip gets the default Modifier.
        chips.forEach { ToolPropertyChip(it) }
    }
}

/**
 * A single gloss line: semi-bold label, then the muted body after an em-dash.
 * Renders nothing when the label is blank.
 */
@Composable
fun ToolGloss(
    gloss: ToolGlossItem,
    modifier: Modifier = Modifier,
) {
    // The label is resolved first because a blank result suppresses the whole line, even when
    // gloss.body has text.
    val labelText = toolPropertyLabelText(gloss.label)
    if (labelText.isBlank()) return
    // The label span sets its own colour, size, weight, upright style and the bodyXs font family.
    // The body span sets only colour, so everything else it needs comes from the displayNs style
    // passed to Text below.
    val styled = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = Theme.colors.offBlack,
                fontSize = ToolCardDensity.GlossLabelSize,
                fontWeight = FontWeight.SemiBold,
                // The label is always upright.
                fontStyle = FontStyle.Normal,
                fontFamily = Theme.text.bodyXs.fontFamily,
            ),
        ) { append(labelText) }
        withStyle(SpanStyle(color = Theme.colors.muted)) {
            // The separator is two spaces, an em-dash and two spaces, so label "Goal" with body
            // "Find the key" renders as "Goal  —  Find the key". An empty body still leaves the
            // trailing separator.
            append("  —  ${gloss.body}")
        }
    }
    // No maxLines or overflow is set, so unlike chips, a gloss wraps over as many lines as its
    // text needs.
    Text(
        text = styled,
        // Full row width, no truncation.
        modifier = modifier.fillMaxWidth(),
        style = Theme.text.displayNs,
    )
}

/** Localised display text for a [ToolPropertyLabel]. */
@Composable
fun toolPropertyLabelText(label: ToolPropertyLabel): String = when (label) {
    is ToolPropertyLabel.Humanised -> label.text
    is ToolPropertyLabel.Localized -> stringResource(label.res)
    is ToolPropertyLabel.Designed -> when (label.key) {
        // Designed keys map to field-label resources, and several resource names differ from their
        // key. SCOPE_TYPE uses field_scope, CONTINUITY_KIND uses field_kind, STRUCTURE_STATUS uses
        // field_status, and SECRET uses the secret marker. This when has no else, so a new
        // ToolPropertyKey must get a branch here and in toolPropertyLabelTextUsing.
        ToolPropertyKey.GOAL -> stringResource(Res.string.chat_tool_field_goal)
        ToolPropertyKey.MOTIVATION -> stringResource(Res.string.chat_tool_field_motivation)
        ToolPropertyKey.FLAW -> stringResource(Res.string.chat_tool_field_flaw)
        ToolPropertyKey.VOICE -> stringResource(Res.string.chat_tool_field_voice)
        ToolPropertyKey.ARC_ROLE -> stringResource(Res.string.chat_tool_field_arc_role)
        ToolPropertyKey.CONSTRAINT_TYPE -> stringResource(Res.string.chat_tool_field_constraint_type)
        ToolPropertyKey.COST -> stringResource(Res.string.chat_tool_field_cost)
        ToolPropertyKey.EXCEPTIONS -> stringResource(Res.string.chat_tool_field_exceptions)
        ToolPropertyKey.IN_WORLD_TIME -> stringResource(Res.string.chat_tool_field_in_world_time)
        ToolPropertyKey.SCOPE_TYPE -> stringResource(Res.string.chat_tool_field_scope)
        ToolPropertyKey.CONTINUITY_KIND -> stringResource(Res.string.chat_tool_field_kind)
        ToolPropertyKey.ITERATION -> stringResource(Res.string.chat_tool_field_iteration)
        ToolPropertyKey.ORDINAL -> stringResource(Res.string.chat_tool_field_ordinal)
        ToolPropertyKey.STRUCTURE_STATUS -> stringResource(Res.string.chat_tool_field_status)
        ToolPropertyKey.WORD_COUNT -> stringResource(Res.string.chat_tool_field_word_count)
        ToolPropertyKey.TARGET_WORD_COUNT -> stringResource(Res.string.chat_tool_field_target_word_count)
        ToolPropertyKey.SYNOPSIS -> stringResource(Res.string.chat_tool_field_synopsis)
        ToolPropertyKey.POV -> stringResource(Res.string.chat_tool_field_pov)
        ToolPropertyKey.EMOTIONAL_BEAT -> stringResource(Res.string.chat_tool_field_emotional_beat)
        ToolPropertyKey.TIME_SPAN -> stringResource(Res.string.chat_tool_field_time_span)
        // A labelled secret chip shows this marker string in place of its value, through
        // toolChipText.
        ToolPropertyKey.SECRET -> stringResource(Res.string.chat_tool_secret_marker)
    }
}

/**
 * Non-composable twin of [toolPropertyLabelText]; string resources are
 * resolved through [text].
 */
fun toolPropertyLabelTextUsing(label: ToolPropertyLabel, text: (StringResource) -> String): String = when (label) {
    is ToolPropertyLabel.Humanised -> label.text
    is ToolPropertyLabel.Localized -> text(label.res)
    is ToolPropertyLabel.Designed -> when (label.key) {
        // This must mirror the composable mapping branch for branch, because only the resolver
        // differs. A mismatch would make the same chip read differently inside and outside
        // composition.
        ToolPropertyKey.GOAL -> text(Res.string.chat_tool_field_goal)
        ToolPropertyKey.MOTIVATION -> text(Res.string.chat_tool_field_motivation)
        ToolPropertyKey.FLAW -> text(Res.string.chat_tool_field_flaw)
        ToolPropertyKey.VOICE -> text(Res.string.chat_tool_field_voice)
        ToolPropertyKey.ARC_ROLE -> text(Res.string.chat_tool_field_arc_role)
        ToolPropertyKey.CONSTRAINT_TYPE -> text(Res.string.chat_tool_field_constraint_type)
        ToolPropertyKey.COST -> text(Res.string.chat_tool_field_cost)
        ToolPropertyKey.EXCEPTIONS -> text(Res.string.chat_tool_field_exceptions)
        ToolPropertyKey.IN_WORLD_TIME -> text(Res.string.chat_tool_field_in_world_time)
        ToolPropertyKey.SCOPE_TYPE -> text(Res.string.chat_tool_field_scope)
        ToolPropertyKey.CONTINUITY_KIND -> text(Res.string.chat_tool_field_kind)
        ToolPropertyKey.ITERATION -> text(Res.string.chat_tool_field_iteration)
        ToolPropertyKey.ORDINAL -> text(Res.string.chat_tool_field_ordinal)
        ToolPropertyKey.STRUCTURE_STATUS -> text(Res.string.chat_tool_field_status)
        ToolPropertyKey.WORD_COUNT -> text(Res.string.chat_tool_field_word_count)
        ToolPropertyKey.TARGET_WORD_COUNT -> text(Res.string.chat_tool_field_target_word_count)
        ToolPropertyKey.SYNOPSIS -> text(Res.string.chat_tool_field_synopsis)
        ToolPropertyKey.POV -> text(Res.string.chat_tool_field_pov)
        ToolPropertyKey.EMOTIONAL_BEAT -> text(Res.string.chat_tool_field_emotional_beat)
        ToolPropertyKey.TIME_SPAN -> text(Res.string.chat_tool_field_time_span)
        ToolPropertyKey.SECRET -> text(Res.string.chat_tool_secret_marker)
    }
}

/** The full display text of a chip: `label · value`, or the value alone when
 *  there is no label. Secrets show only their label, falling back to the value. */
@Composable
fun toolChipText(chip: ToolChip): String {
    // Secret chips never show the value when a label exists; only the resolved label appears.
    // chip.value is used only when label is null.
    val label = chip.label
    return if (chip.propertyClass == ToolPropertyClass.SECRET) {
        (label?.let { toolPropertyLabelText(it) } ?: chip.value)
    } else {
        // Enum vocabulary applies only to Designed labels. Humanised and Localized labels always
        // show chip.value verbatim, and so does a Designed key whose isEnumValued() returns false.
        val enumKey = (label as? ToolPropertyLabel.Designed)?.key
        val display = if (enumKey != null && enumKey.isEnumValued) {
            toolEnumValueText(enumKey, chip.value)
        } else {
            chip.value
        }
        // For example, a Designed ARC_ROLE label with value "mentor" gives the arc-role field
        // label, then " · ", then the localised mentor string, provided isEnumValued() holds for
        // ARC_ROLE. With no label, only the display value is returned, with no separator.
        if (label == null) display else "${toolPropertyLabelText(label)} · $display"
    }
}

/**
 * Non-composable twin of [toolChipText] — labels and enum vocabulary both.
 */
fun toolChipTextUsing(chip: ToolChip, text: (StringResource) -> String): String {
    // This follows the same decision path as toolChipText, with every string lookup routed through
    // text so it can run outside composition.
    val label = chip.label
    return if (chip.propertyClass == ToolPropertyClass.SECRET) {
        (label?.let { toolPropertyLabelTextUsing(it, text) } ?: chip.value)
    } else {
        val enumKey = (label as? ToolPropertyLabel.Designed)?.key
        val display = if (enumKey != null && enumKey.isEnumValued) {
            toolEnumValueTextUsing(enumKey, chip.value, text)
        } else {
            chip.value
        }
        if (label == null) display else "${toolPropertyLabelTextUsing(label, text)} · $display"
    }
}

/**
 * Localised display text for enum-valued fields — the raw enum name mapped to
 * vocabulary. Unknown raw values fall back to the humanised token.
 */
@Composable
fun toolEnumValueText(key: ToolPropertyKey, raw: String): String {
    // The token is trimmed and upper-cased, so " mentor " and "Mentor" both match MENTOR. Every
    // fallback, though, passes the original untrimmed raw string to humaniseEnumToken, not the
    // token.
    val token = raw.trim().uppercase()
    // Only five keys have vocabulary tables. Any other key, and any token that matches no entry,
    // goes to humaniseEnumToken(raw).
    return when (key) {
        ToolPropertyKey.ARC_ROLE -> when (token) {
            "PROTAGONIST" -> stringResource(Res.string.chat_tool_arc_role_protagonist)
            "DEUTERAGONIST" -> stringResource(Res.string.chat_tool_arc_role_deuteragonist)
            "SUPPORTING" -> stringResource(Res.string.chat_tool_arc_role_supporting)
            "ANTAGONIST" -> stringResource(Res.string.chat_tool_arc_role_antagonist)
            "ALLY" -> stringResource(Res.string.chat_tool_arc_role_ally)
            "FOIL" -> stringResource(Res.string.chat_tool_arc_role_foil)
            "MENTOR" -> stringResource(Res.string.chat_tool_arc_role_mentor)
            "SIDEKICK" -> stringResource(Res.string.chat_tool_arc_role_sidekick)
            "LOVE_INTEREST" -> stringResource(Res.string.chat_tool_arc_role_love_interest)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.CONSTRAINT_TYPE -> when (token) {
            "HARD" -> stringResource(Res.string.chat_tool_constraint_type_hard)
            "SOFT" -> stringResource(Res.string.chat_tool_constraint_type_soft)
            "CONDITIONAL" -> stringResource(Res.string.chat_tool_constraint_type_conditional)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.SCOPE_TYPE -> when (token) {
            "STORY" -> stringResource(Res.string.chat_tool_scope_type_story)
            "VOLUME" -> stringResource(Res.string.chat_tool_scope_type_volume)
            "CHAPTER" -> stringResource(Res.string.chat_tool_scope_type_chapter)
            "CHARACTER" -> stringResource(Res.string.chat_tool_scope_type_character)
            else -> humaniseEnumToken(raw)
        }
        // MAINLINE_ALT and NESTED_STORY contain underscores, so the raw value must use them too.
        // "nested story" with a space upper-cases to "NESTED STORY", matches nothing and falls
        // back.
        ToolPropertyKey.CONTINUITY_KIND -> when (token) {
            "MAINLINE_ALT" -> stringResource(Res.string.chat_tool_continuity_kind_mainline_alt)
            "SIMULATION" -> stringResource(Res.string.chat_tool_continuity_kind_simulation)
            "DREAM" -> stringResource(Res.string.chat_tool_continuity_kind_dream)
            "LOOP" -> stringResource(Res.string.chat_tool_continuity_kind_loop)
            "NESTED_STORY" -> stringResource(Res.string.chat_tool_continuity_kind_nested_story)
            "BRANCH" -> stringResource(Res.string.chat_tool_continuity_kind_branch)
            else -> humaniseEnumToken(raw)
        }
        // The raw value must read "in_progress" (any case) to hit the IN_PROGRESS entry; "in
        // progress" with a space falls back to humaniseEnumToken.
        ToolPropertyKey.STRUCTURE_STATUS -> when (token) {
            "DRAFT" -> stringResource(Res.string.chat_tool_status_draft)
            "IN_PROGRESS" -> stringResource(Res.string.chat_tool_status_in_progress)
            "FINAL" -> stringResource(Res.string.chat_tool_status_final)
            "ARCHIVED" -> stringResource(Res.string.chat_tool_status_archived)
            else -> humaniseEnumToken(raw)
        }
        else -> humaniseEnumToken(raw)
    }
}

/**
 * Non-composable twin of [toolEnumValueText] — same closed mapping, string ids
 * routed through [text].
 */
fun toolEnumValueTextUsing(key: ToolPropertyKey, raw: String, text: (StringResource) -> String): String {
    // Token normalisation and fallback rules are the same as in toolEnumValueText, so new
    // vocabulary must be added to both tables.
    val token = raw.trim().uppercase()
    return when (key) {
        ToolPropertyKey.ARC_ROLE -> when (token) {
            "PROTAGONIST" -> text(Res.string.chat_tool_arc_role_protagonist)
            "DEUTERAGONIST" -> text(Res.string.chat_tool_arc_role_deuteragonist)
            "SUPPORTING" -> text(Res.string.chat_tool_arc_role_supporting)
            "ANTAGONIST" -> text(Res.string.chat_tool_arc_role_antagonist)
            "ALLY" -> text(Res.string.chat_tool_arc_role_ally)
            "FOIL" -> text(Res.string.chat_tool_arc_role_foil)
            "MENTOR" -> text(Res.string.chat_tool_arc_role_mentor)
            "SIDEKICK" -> text(Res.string.chat_tool_arc_role_sidekick)
            "LOVE_INTEREST" -> text(Res.string.chat_tool_arc_role_love_interest)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.CONSTRAINT_TYPE -> when (token) {
            "HARD" -> text(Res.string.chat_tool_constraint_type_hard)
            "SOFT" -> text(Res.string.chat_tool_constraint_type_soft)
            "CONDITIONAL" -> text(Res.string.chat_tool_constraint_type_conditional)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.SCOPE_TYPE -> when (token) {
            "STORY" -> text(Res.string.chat_tool_scope_type_story)
            "VOLUME" -> text(Res.string.chat_tool_scope_type_volume)
            "CHAPTER" -> text(Res.string.chat_tool_scope_type_chapter)
            "CHARACTER" -> text(Res.string.chat_tool_scope_type_character)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.CONTINUITY_KIND -> when (token) {
            "MAINLINE_ALT" -> text(Res.string.chat_tool_continuity_kind_mainline_alt)
            "SIMULATION" -> text(Res.string.chat_tool_continuity_kind_simulation)
            "DREAM" -> text(Res.string.chat_tool_continuity_kind_dream)
            "LOOP" -> text(Res.string.chat_tool_continuity_kind_loop)
            "NESTED_STORY" -> text(Res.string.chat_tool_continuity_kind_nested_story)
            "BRANCH" -> text(Res.string.chat_tool_continuity_kind_branch)
            else -> humaniseEnumToken(raw)
        }
        ToolPropertyKey.STRUCTURE_STATUS -> when (token) {
            "DRAFT" -> text(Res.string.chat_tool_status_draft)
            "IN_PROGRESS" -> text(Res.string.chat_tool_status_in_progress)
            "FINAL" -> text(Res.string.chat_tool_status_final)
            "ARCHIVED" -> text(Res.string.chat_tool_status_archived)
            else -> humaniseEnumToken(raw)
        }
        else -> humaniseEnumToken(raw)
    }
}

/** Dashed rounded outline drawn over the content, used for the secret state. */
private fun Modifier.dashedOutline(color: Color, cornerRadius: Dp, strokeWidth: Dp): Modifier =
    this.drawWithContent {
        // Content is drawn first, so the dashed stroke lands on top of the fill and text rather
        // than under them.
        drawContent()
        val strokePx = strokeWidth.toPx()
        // The stroke is centred on the rectangle's edge, so the rectangle is inset by half a
        // stroke and shrunk by a full stroke to keep the stroke inside the bounds. For example, a
        // 2px stroke on a 100×40 chip gives topLeft (1,1) and size 98×38, so the stroke spans 0 to
        // 100 horizontally.
        val inset = strokePx / 2f
        // Stroke width, corner radius and the dash on/off lengths from ToolCardDensity are all
        // converted to pixels at draw time, using the current density.
        drawRoundRect(
            color = color,
            topLeft = Offset(inset, inset),
            size = Size(size.width - strokePx, size.height - strokePx),
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = Stroke(
                width = strokePx,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(ToolCardDensity.DashOn.toPx(), ToolCardDensity.DashOff.toPx()),
                ),
            ),
        )
    }
