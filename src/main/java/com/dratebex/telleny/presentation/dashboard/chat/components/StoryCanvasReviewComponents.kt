/*
 * Renders one page of a story canvas in review mode and the footer under each page.
 * StoryCanvasReviewPage takes the first text block of the page and passes it to
 * reviewAnnotatedText. That function lays the snapshot's review spans over the block's text as
 * colored styles, using reviewSpanStyle to map each span state to a style, and then visually hides
 * Markdown heading markers. StoryCanvasPageFooter builds a page indicator, optional arrows, a
 * pending-review chip and read/review/export controls whose sizes and placement depend on whether
 * the tablet arrangement is active. CanvasPageArrowButton and DashedHorizontalDivider are drawing
 * helpers.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_export_pdf
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_export_word
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_pending_count
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_word_count_suffix
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.chat.intent.CanvasExportFormat
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasTextBlock
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.DropdownMenuItem
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.textselection.driver.SelectableText

import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Matches a Markdown ATX heading marker at the start of any line, since (?m) makes ^ match after
 * each newline. It allows up to three leading spaces or tabs, one to six '#' characters, and at
 * least one space or tab after them. For example, in "  ## Title" the match is "  ## ".
 */
private val ReviewAtxMarker = Regex("(?m)^[ \\t]{0,3}#{1,6}[ \\t]+")

/**
 * Only the first block in blocks is rendered. An empty list returns before anything is composed,
 * so the page shows nothing. The text color always comes from the theme's onSurface, overriding
 * any color in textStyle.
 */
@Composable
fun StoryCanvasReviewPage(
    blocks: List<CanvasTextBlock>,
    snapshot: StoryCanvasSnapshotDTO,
    state: StoryCanvasState,
    textStyle: TextStyle,
    pageIndex: Int,
    onIntent: (ChatIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val block = blocks.firstOrNull() ?: return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The page index is passed as sessionId, so each page gets its own value.
            SelectableText(
                text = reviewAnnotatedText(
                    displayText = block.text,
                    block = block,
                    snapshot = snapshot,
                ),
                sessionId = pageIndex,
                style = textStyle.copy(color = Theme.colorScheme.onSurface),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Builds the styled text for one block. The text is appended unchanged, and all styling is added
 * as ranges over it, so character positions stay the same as in block.text.
 */
@Composable
private fun reviewAnnotatedText(
    displayText: String,
    block: CanvasTextBlock,
    snapshot: StoryCanvasSnapshotDTO,
): AnnotatedString {
    return buildAnnotatedString {
        append(displayText)
        val approved = Theme.colors.canvasApproved
        val rejected = Theme.colors.canvasRejected

        // Span offsets are absolute positions in the whole canvas. Each span is clamped to the
        // block's range and then shifted by block.startOffset to get block-local positions. For a
        // block covering 100..200, a span 90..130 becomes 0..30. A span 250..300 gives start 150
        // and end 100 and is skipped.
        snapshot.reviewSpans.forEach { span ->
            val start = maxOf(span.startOffset, block.startOffset) - block.startOffset
            val end = minOf(span.endOffset, block.endOffset) - block.startOffset
            // Spans that do not overlap the block, or that are empty, end up with start >= end and
            // are dropped here.
            if (start >= end) return@forEach
            val spanStyle = reviewSpanStyle(
                state = span.state,
                approvedColor = approved,
                rejectedColor = rejected,
            )
            // The clamp keeps the range inside the appended text even when the block's offset
            // range is longer than block.text. For a block range of 100..200 with 80 characters of
            // text, a local end of 100 becomes 80.
            addStyle(spanStyle, start.coerceIn(0, displayText.length), end.coerceIn(0, displayText.length))
        }

        // Heading markers are hidden with a transparent color and a tiny font size instead of
        // being removed. Removing them would shift every later character, so review spans and
        // selection would no longer line up with the source offsets. The range end is last + 1
        // because IntRange is inclusive while addStyle takes an exclusive end. This style is added
        // after the review spans, so it sits on top of any review style covering the marker.
        ReviewAtxMarker.findAll(displayText).forEach { match ->
            addStyle(
                style = SpanStyle(
                    color = Color.Transparent,
                    fontSize = 0.1.sp,
                ),
                start = match.range.first,
                end = match.range.last + 1,
            )
        }
    }
}

/**
 * Maps a review state to the span style used for it. Approved text is underlined with a faint tint
 * of the approved color. Rejected text is both underlined and struck through, with a slightly
 * fainter tint. PENDING and NEUTRAL return an empty SpanStyle, which adds no visual change.
 */
fun reviewSpanStyle(
    state: StoryCanvasRangeStateDTO,
    approvedColor: Color,
    rejectedColor: Color,
): SpanStyle = when (state) {
    StoryCanvasRangeStateDTO.JUST_APPROVED -> SpanStyle(
        color = approvedColor,
        textDecoration = TextDecoration.Underline,
        background = approvedColor.copy(alpha = 0.1f),
    )
    StoryCanvasRangeStateDTO.JUST_REJECTED -> SpanStyle(
        color = rejectedColor,
        textDecoration = TextDecoration.combine(
            listOf(TextDecoration.Underline, TextDecoration.LineThrough),
        ),
        background = rejectedColor.copy(alpha = 0.08f),
    )
    StoryCanvasRangeStateDTO.PENDING, StoryCanvasRangeStateDTO.NEUTRAL -> SpanStyle()
}

/**
 * pageIndex is zero-based. The arrows appear only when their callbacks are non-null. The
 * right-hand controls depend on viewMode: a word count in READ when wordCount is positive, a
 * refresh button in REVIEW when onRefresh is given, and neither when viewMode is null or the
 * condition fails. The export button appears only when onExport is given.
 */
@Composable
fun StoryCanvasPageFooter(
    pageIndex: Int,
    pageCount: Int,
    pendingCount: Int,
    viewMode: StoryCanvasViewMode? = StoryCanvasViewMode.READ,
    wordCount: Int = 0,
    onRefresh: (() -> Unit)? = null,
    onExport: ((CanvasExportFormat) -> Unit)? = null,
    onPrevPage: (() -> Unit)? = null,
    onNextPage: (() -> Unit)? = null,
) {
    val isTabletLayout = currentTabletArrangement().isTablet
    // Tablet layouts use 48dp controls and other layouts use 28dp. This size also sets the height
    // of the right-hand group.
    val controlSize = if (isTabletLayout) 48.dp else 28.dp

    // The chip is defined once and called from one of two places. On a phone it is placed inline
    // after the arrows; on a tablet it gets its own row below. The isTabletLayout checks at both
    // call sites are exclusive, so it is never drawn twice.
    val pendingChip: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(Theme.colors.canvasPending.copy(alpha = 0.1f))
                .border(
                    width = 1.dp,
                    color = Theme.colors.canvasPending,
                    shape = RoundedCornerShape(100.dp),
                )
                .padding(horizontal = 7.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = ChromeIcons.Info,
                contentDescription = null,
                modifier = Modifier.size(9.dp),
                tint = Theme.colors.canvasPending,
            )
            // pendingCount serves both as the plural quantity and as the format argument, so the
            // number appears in the chosen plural form.
            Text(
                text = pluralStringResource(
                    Res.plurals.chat_story_canvas_pending_count,
                    pendingCount,
                    pendingCount,
                ),
                style = Theme.typography.labelSmall,
                color = Theme.colors.canvasPending,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = if (isTabletLayout) Modifier else Modifier.widthIn(max = 112.dp),
            )
        }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // Arrows + page indicator share the left group. The pending chip moves to
        // its own row on tablet layouts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this left group all the width left over after the right-hand
            // controls are measured, which pushes those controls to the end of the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (onPrevPage != null) {
                    // Disabled on the first page, when pageIndex is 0.
                    CanvasPageArrowButton(
                        imageVector = ChromeIcons.Back,
                        enabled = pageIndex > 0,
                        onClick = onPrevPage,
                    )
                }
                // Shows a one-based page number. pageCount is raised to at least 1, so with
                // pageIndex 0 and pageCount 0 the text reads "1 / 1" rather than "1 / 0".
                Text(
                    text = "${pageIndex + 1} / ${pageCount.coerceAtLeast(1)}",
                    style = Theme.typography.labelMedium.copy(fontFamily = monoFontFamily()),
                    color = Theme.colors.offBlack,
                    maxLines = 1,
                    softWrap = false,
                )
                if (onNextPage != null) {
                    // Enabled only before the last page. With pageCount 3 it is active on indices
                    // 0 and 1 and disabled on 2.
                    CanvasPageArrowButton(
                        imageVector = ChromeIcons.ChevronRight,
                        enabled = pageIndex < pageCount - 1,
                        onClick = onNextPage,
                    )
                }
                if (pendingCount > 0 && !isTabletLayout) {
                    pendingChip()
                }
            }

            // The fixed height keeps the row the same height whether it holds the word-count text,
            // buttons, or nothing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.End),
                modifier = Modifier.height(controlSize),
            ) {
                // The word count and the refresh button are exclusive branches, so at most one of
                // them shows.
                if (viewMode == StoryCanvasViewMode.READ && wordCount > 0) {
                    Text(
                        text = stringResource(
                            Res.string.chat_story_canvas_word_count_suffix,
                            wordCount,
                        ),
                        style = Theme.typography.labelSmall.copy(fontFamily = monoFontFamily()),
                        color = Theme.colors.muted,
                    )
                } else if (viewMode == StoryCanvasViewMode.REVIEW && onRefresh != null) {
                    IconButton(
                        onClick = onRefresh,
                        modifier = Modifier.size(controlSize),
                    ) {
                        Icon(
                            imageVector = ChromeIcons.Refresh,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Theme.colors.muted,
                        )
                    }
                }
                if (onExport != null) {
                    // This state is remembered inside the onExport branch. If onExport turns null
                    // and later returns, the state starts over, so the menu reopens closed.
                    var showExportMenu by remember { mutableStateOf(false) }
                    Box {
                        IconButton(
                            onClick = { showExportMenu = true },
                            modifier = Modifier.size(controlSize),
                        ) {
                            Icon(
                                imageVector = ChromeIcons.Send,
                                contentDescription = null,
                                modifier = Modifier.size(14.dp),
                                tint = Theme.colors.muted,
                            )
                        }
                        DropdownMenu(
                            expanded = showExportMenu,
                            onDismissRequest = { showExportMenu = false },
                            shape = RoundedCornerShape(12.dp),
                            containerColor = Theme.colors.paper,
                            tonalElevation = 0.dp,
                            shadowElevation = 0.dp,
                            border = BorderStroke(0.5.dp, Theme.colors.border),
                        ) {
                            // The menu is closed before onExport is called for both formats, so it
                            // does not stay open while the export callback runs.
                            DropdownMenuItem(
                                text = { Text(stringResource(Res.string.chat_story_canvas_export_word)) },
                                onClick = {
                                    showExportMenu = false
                                    onExport(CanvasExportFormat.WORD)
                                },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(Res.string.chat_story_canvas_export_pdf)) },
                                onClick = {
                                    showExportMenu = false
                                    onExport(CanvasExportFormat.PDF)
                                },
                            )
                        }
                    }
                }
            }
        }

        // On tablets the chip gets its own start-aligned row below the controls, and only when
        // there is something pending.
        if (pendingCount > 0 && isTabletLayout) {
            Row(
                modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                pendingChip()
            }
        }
    }
}

/**
 * When disabled, the border drops to 40% alpha, the icon switches to the dim color at 60% alpha,
 * and clicks are ignored. On a tablet, a 48dp clickable circle holds the visible 26dp outlined
 * circle, so the touch target is larger than what is drawn, and only this branch sets Role.Button.
 * On other layouts the 26dp circle itself is the clickable area.
 */
@Composable
private fun CanvasPageArrowButton(
    imageVector: ImageVector,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val border = if (enabled) Theme.colors.border else Theme.colors.border.copy(alpha = 0.4f)
    val iconTint = if (enabled) Theme.colors.muted else Theme.colors.dim.copy(alpha = 0.6f)
    if (currentTabletArrangement().isTablet) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(50))
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .border(1.dp, border, RoundedCornerShape(50)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = iconTint,
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(RoundedCornerShape(50))
                .border(1.dp, border, RoundedCornerShape(50))
                .clickable(enabled = enabled, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = iconTint,
            )
        }
    }
}

/**
 * Draws a horizontal run of dashes whose height equals thickness.
 */
@Composable
private fun DashedHorizontalDivider(
    color: Color,
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    dashLength: Dp = 4.dp,
    gapLength: Dp = 4.dp,
) {
    Canvas(
        modifier = modifier.height(thickness),
    ) {
        val dash = dashLength.toPx()
        val gap = gapLength.toPx()
        // Each dash starts one step of dash plus gap after the previous one. With a width of 10px,
        // a dash of 4 and a gap of 4, dashes cover 0..4 and 8..10. A zero width draws nothing.
        val step = dash + gap
        var x = 0f
        while (x < size.width) {
            // The last dash is cut at the canvas edge so it does not draw past the width.
            val endX = (x + dash).coerceAtMost(size.width)
            val centerY = size.height / 2f
            // The stroke width equals the canvas height and the line runs along the vertical
            // center, so each dash fills the full thickness. Butt caps keep each dash exactly its
            // computed length, with no rounded overhang into the gap.
            drawLine(
                color = color,
                start = Offset(x, centerY),
                end = Offset(endX, centerY),
                strokeWidth = size.height,
                cap = StrokeCap.Butt,
            )
            x += step
        }
    }
}
