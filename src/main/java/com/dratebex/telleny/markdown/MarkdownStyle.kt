/*
 * Bundles typography, colors and spacing, which callers must give, with labels and motion, which
 * default to their no-argument constructors.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.theme.Theme

@Immutable
data class MarkdownStyle(
    val typography: MarkdownTypography,
    val colors: MarkdownColors,
    val spacing: MarkdownSpacing,
    val labels: MarkdownLabels = MarkdownLabels(),
    val motion: MarkdownMotion = MarkdownMotion()
)

/*
 * Builds the default markdown rendering style from the app theme, one factory per group:
 * typography, colors, spacing and motion. markdownStyle assembles those groups plus MarkdownLabels
 * into a single MarkdownStyle, and any group or single value can be overridden through its
 * parameter. The factories are composable because their defaults read Theme, so they can only be
 * called during composition. A value passed in replaces its default as given.
 */

/**
 * Cubic Bézier with control points (0.2, 0.7) and (0.2, 1.0): progress reaches most of its change
 * early and flattens toward the end, an ease-out curve.
 */
internal val DefaultRevealFadeEasing: Easing = CubicBezierEasing(
    0.2f,
    0.7f,
    0.2f,
    1.0f,
)

/**
 * Default grouped markdown contracts for reader surfaces.
 */
@Composable
fun markdownStyle(
    typography: MarkdownTypography = markdownTypography(),
    colors: MarkdownColors = markdownColors(),
    spacing: MarkdownSpacing = markdownSpacing(),
    labels: MarkdownLabels = MarkdownLabels(),
    motion: MarkdownMotion = markdownMotion(),
): MarkdownStyle = MarkdownStyle(
    typography = typography,
    colors = colors,
    spacing = spacing,
    labels = labels,
    motion = motion,
)

/**
 * Both defaults come from the theme: revealFadeMillis is the fast duration in milliseconds and the
 * easing is the standard curve.
 */
@Composable
fun markdownMotion(
    revealFadeMillis: Int = Theme.motion.durationFast,
    revealFadeEasing: Easing = Theme.motion.easingStandard,
): MarkdownMotion = MarkdownMotion(
    revealFadeMillis = revealFadeMillis,
    revealFadeEasing = revealFadeEasing,
)

/**
 * Several defaults are derived from the body parameter: code, blockQuote, listMarker, alertLabel,
 * math and disclosureSummary. Kotlin evaluates default expressions at call time and in parameter
 * order, so overriding body alone carries through to all of them. For example, a body of 18sp
 * makes code 18sp in the monoTag font family, unless code is passed explicitly. The table styles
 * derive from bodyS instead, so they ignore a body override. headingWeight defaults to null and is
 * passed on unchanged.
 */
@Composable
fun markdownTypography(
    body: TextStyle = Theme.text.bodyL,
    headingBase: TextStyle = Theme.text.displayS,
    headingScale: MarkdownHeadingScale = MarkdownHeadingScale(),
    code: TextStyle = body.copy(fontFamily = Theme.text.monoTag.fontFamily),
    codeLanguageLabel: TextStyle = Theme.text.monoLabel,
    tableHeaderCell: TextStyle = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium),
    tableCell: TextStyle = Theme.text.bodyS,
    blockQuote: TextStyle = body,
    listMarker: TextStyle = body,
    alertLabel: TextStyle = body.copy(fontWeight = FontWeight.Medium),
    math: TextStyle = body.copy(fontFamily = Theme.text.monoTag.fontFamily),
    disclosureSummary: TextStyle = body.copy(fontWeight = FontWeight.Medium),
    headingWeight: FontWeight? = null,
): MarkdownTypography = MarkdownTypography(
    body = body,
    headingBase = headingBase,
    headingScale = headingScale,
    code = code,
    codeLanguageLabel = codeLanguageLabel,
    tableHeaderCell = tableHeaderCell,
    tableCell = tableCell,
    blockQuote = blockQuote,
    listMarker = listMarker,
    alertLabel = alertLabel,
    math = math,
    disclosureSummary = disclosureSummary,
    headingWeight = headingWeight,
)

/**
 * Every default is a direct theme token, and no parameter defaults to another. Shared tokens
 * therefore do not stay linked: overriding text to a new color leaves link and code on offBlack.
 * Likewise, overriding mutedText does not change quoteText, listMarker or alertNote.
 */
@Composable
fun markdownColors(
    text: Color = Theme.colors.offBlack,
    mutedText: Color = Theme.colors.muted,
    link: Color = Theme.colors.offBlack,
    linkHover: Color = Theme.colors.accentDark,
    code: Color = Theme.colors.offBlack,
    codeSurface: Color = Theme.colors.creamDark,
    codeBorder: Color = Theme.colors.border,
    markSurface: Color = Theme.colors.accentTint,
    disclosureHover: Color = Theme.colors.creamDark,
    disclosurePressed: Color = Theme.colors.accentTint,
    quoteRule: Color = Theme.colors.accentBorder,
    quoteText: Color = Theme.colors.muted,
    listMarker: Color = Theme.colors.muted,
    taskMark: Color = Theme.colors.accent,
    tableBorder: Color = Theme.colors.border,
    tableHeaderSurface: Color = Theme.colors.accentTint,
    rule: Color = Theme.colors.border,
    caret: Color = Theme.colors.accent,
    alertNote: Color = Theme.colors.muted,
    alertTip: Color = Theme.colors.approved,
    alertImportant: Color = Theme.colors.accent,
    alertWarning: Color = Theme.colors.warn,
    alertCaution: Color = Theme.colors.rejected,
): MarkdownColors = MarkdownColors(
    text = text,
    mutedText = mutedText,
    link = link,
    linkHover = linkHover,
    code = code,
    codeSurface = codeSurface,
    codeBorder = codeBorder,
    markSurface = markSurface,
    disclosureHover = disclosureHover,
    disclosurePressed = disclosurePressed,
    quoteRule = quoteRule,
    quoteText = quoteText,
    listMarker = listMarker,
    taskMark = taskMark,
    tableBorder = tableBorder,
    tableHeaderSurface = tableHeaderSurface,
    rule = rule,
    caret = caret,
    alertNote = alertNote,
    alertTip = alertTip,
    alertImportant = alertImportant,
    alertWarning = alertWarning,
    alertCaution = alertCaution,
)

/**
 * Paddings and gaps are built from the theme spacing scale. quotePadding sets only start, top and
 * bottom, so its end side keeps PaddingValues' zero default. alertPadding sets all four sides.
 * ruleWidth and hairlineWidth come from MarkdownDefaults constants rather than the theme, so they
 * do not follow a change to Theme.spacing.
 */
@Composable
fun markdownSpacing(
    blockGap: Dp = Theme.spacing.md,
    tightListItemGap: Dp = Theme.spacing.xs,
    looseListItemGap: Dp = Theme.spacing.sm,
    markerGap: Dp = Theme.spacing.sm,
    markerMinWidth: Dp = Theme.spacing.base,
    codePadding: PaddingValues = PaddingValues(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
    codeLabelPadding: PaddingValues = PaddingValues(horizontal = Theme.spacing.md, vertical = Theme.spacing.xs),
    quotePadding: PaddingValues = PaddingValues(
        start = Theme.spacing.md,
        top = Theme.spacing.xs,
        bottom = Theme.spacing.xs,
    ),
    alertPadding: PaddingValues = PaddingValues(
        start = Theme.spacing.md,
        top = Theme.spacing.sm,
        end = Theme.spacing.md,
        bottom = Theme.spacing.sm,
    ),
    tableCellPadding: PaddingValues = PaddingValues(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
    ruleSpacing: Dp = Theme.spacing.sm,
    ruleWidth: Dp = MarkdownDefaults.RULE_WIDTH,
    hairlineWidth: Dp = MarkdownDefaults.HAIRLINE_WIDTH,
    disclosureMinHeight: Dp = Theme.spacing.huge,
): MarkdownSpacing = MarkdownSpacing(
    blockGap = blockGap,
    tightListItemGap = tightListItemGap,
    looseListItemGap = looseListItemGap,
    markerGap = markerGap,
    markerMinWidth = markerMinWidth,
    codePadding = codePadding,
    codeLabelPadding = codeLabelPadding,
    quotePadding = quotePadding,
    alertPadding = alertPadding,
    tableCellPadding = tableCellPadding,
    ruleSpacing = ruleSpacing,
    ruleWidth = ruleWidth,
    hairlineWidth = hairlineWidth,
    disclosureMinHeight = disclosureMinHeight,
)
