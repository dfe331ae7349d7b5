/*
 * Lays out and draws a markdown table block in Compose, in two steps. measureMarkdownTable turns
 * the parsed table into a MarkdownTableLayout with one column count, cell text padded to that
 * count, and per-column widths and alignments. MarkdownTable then draws that layout as bordered
 * rows, and each row uses the shared column widths so the header and body columns line up.
 * Measurement is cached with remember and only reruns when its inputs change; a table with no
 * columns measures to null and draws nothing.
 */
package com.dratebex.telleny.markdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.streamrender.client.MarkdownBlockContent
import com.dratebex.telleny.streamrender.client.TableAlignment
import com.dratebex.telleny.streamrender.client.TableCell
import com.dratebex.telleny.streamrender.client.TableRow
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Text

internal fun measureMarkdownTable(
    content: MarkdownBlockContent.Table,
    style: MarkdownStyle,
    measurer: TextMeasurer,
    density: Density,
    layoutDirection: LayoutDirection,
): MarkdownTableLayout? {
    // Takes the largest of the declared columns, the header cell count and the longest body row,
    // so ragged rows keep their cells. For example, 2 declared columns, a 3-cell header and a
    // 4-cell row give 4 columns.
    val columnCount = maxOf(
        content.columns.size,
        content.header?.cells?.size ?: 0,
        content.rows.maxOfOrNull { it.cells.size } ?: 0,
    )
    // A table with no columns and no cells has nothing to lay out, and the caller draws nothing
    // for null.
    if (columnCount <= 0) {
        return null
    }

    val headerCells = content.header?.let { normalizeRow(it, columnCount, style) }
    val bodyCells = content.rows.map { row -> normalizeRow(row, columnCount, style) }
    val horizontalPadding = style.spacing.tableCellPadding.horizontalInset(layoutDirection)

    // Each width is the widest measured text in that column, header or body, plus start and end
    // padding, clamped to the MarkdownDefaults bounds. For example, a 40dp header, a widest body
    // cell of 90dp and 12dp padding on each side give 114dp before clamping. A header with no text
    // contributes Dp.Hairline.
    val columnWidths = List(columnCount) { column ->
        val headerWidth = headerCells
            ?.let { measuredWidth(measurer, it[column], style.typography.tableHeaderCell, density) }
            ?: Dp.Hairline
        val bodyWidth = bodyCells.maxOfOrNull { row ->
            measuredWidth(measurer, row[column], style.typography.tableCell, density)
        } ?: 0.dp
        (maxOf(headerWidth, bodyWidth) + horizontalPadding)
            .coerceIn(MarkdownDefaults.TABLE_MIN_COLUMN_WIDTH, MarkdownDefaults.TABLE_MAX_COLUMN_WIDTH)
    }

    // Columns beyond the declared list have no alignment and fall back to Start.
    val alignments = List(columnCount) { column ->
        content.columns.getOrNull(column)?.alignment.toTextAlign()
    }

    return MarkdownTableLayout(
        columnCount = columnCount,
        header = headerCells,
        rows = bodyCells,
        columnWidths = columnWidths,
        alignments = alignments,
    )
}

// Places cells by their column index; missing or out-of-range columns become empty text.
private fun normalizeRow(row: TableRow, columnCount: Int, style: MarkdownStyle): List<AnnotatedString> {
    // Cells are placed by their own column index, not by their position in the list. A later cell
    // with the same index overwrites an earlier one.
    val byColumn = arrayOfNulls<AnnotatedString>(columnCount)
    row.cells.forEach { cell ->
        if (cell.column in 0 until columnCount) {
            byColumn[cell.column] = markdownTableCellText(cell, style)
        }
    }
    return List(columnCount) { index -> byColumn[index] ?: AnnotatedString("") }
}

internal fun markdownTableCellText(cell: TableCell, style: MarkdownStyle): AnnotatedString {
    // Trimming keeps leading and trailing whitespace from widening the measured column or shifting
    // aligned text.
    return buildMarkdownInline(cell.inline, style).trimEdges()
}

/**
 * Works on characters, so spans that fall in the kept range are carried along by subSequence. For
 * example, "  ab " gives start 2 and end 4, which yields "ab". When nothing is trimmed, the same
 * instance is returned.
 */
private fun AnnotatedString.trimEdges(): AnnotatedString {
    var start = 0
    var end = length
    while (start < end && this[start].isWhitespace()) {
        start += 1
    }
    while (end > start && this[end - 1].isWhitespace()) {
        end -= 1
    }
    return if (start == 0 && end == length) this else subSequence(start, end)
}

private fun measuredWidth(
    measurer: TextMeasurer,
    text: AnnotatedString,
    style: TextStyle,
    density: Density,
): Dp {
    // Skips the text measurer for empty cells and reports a zero width.
    if (text.isEmpty()) {
        return Dp.Hairline
    }
    // The measurer reports pixels. Converting with the current density lets the result be compared
    // with the padding and clamp bounds, which are in dp.
    val width = measurer.measure(text, style).size.width
    return with(density) { width.toDp() }
}

/**
 * Resolving start and end for the layout direction keeps the sum correct for both LTR and RTL
 * padding.
 */
private fun PaddingValues.horizontalInset(layoutDirection: LayoutDirection): Dp {
    return calculateStartPadding(layoutDirection) +
        calculateEndPadding(layoutDirection)
}

private fun TableAlignment?.toTextAlign(): TextAlign = when (this) {
    null, TableAlignment.Start, TableAlignment.Default -> TextAlign.Start
    TableAlignment.Center -> TextAlign.Center
    TableAlignment.End -> TextAlign.End
}

/**
 * Row index used for header cell test tags, so they never clash with body row 0.
 */
const val HEADER_ROW_INDEX: Int = -1

@Composable
internal fun MarkdownTable(
    content: MarkdownBlockContent.Table,
    style: MarkdownStyle,
    modifier: Modifier = Modifier,
) {
    val measurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The keys cover every input to measureMarkdownTable, so a change of content, style, density
    // or direction triggers a new measurement.
    val layout = remember(content, style, measurer, density, layoutDirection) {
        measureMarkdownTable(content, style, measurer, density, layoutDirection)
    } ?: return

    val outerShape = MarkdownDefaults.tableShape
    val rowDividerThickness = style.spacing.hairlineWidth
    // The outer column fills the width and scrolls sideways. The inner column takes the table's
    // own width, so tables wider than the screen can be scrolled into view.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .clip(outerShape)
                .border(
                    width = style.spacing.hairlineWidth,
                    color = style.colors.tableBorder,
                    shape = outerShape,
                ),
        ) {
            // The divider under the header separates it from the first body row.
            layout.header?.let { header ->
                MarkdownTableRow(
                    cells = header,
                    rowIndex = HEADER_ROW_INDEX,
                    layout = layout,
                    style = style,
                    isHeader = true,
                )
                HorizontalDivider(
                    thickness = rowDividerThickness,
                    color = style.colors.tableBorder,
                )
            }
            // A divider goes above every body row except the first, so the bordered outline never
            // gets a doubled line at its edges.
            layout.rows.forEachIndexed { rowIndex, row ->
                if (rowIndex > 0) {
                    HorizontalDivider(
                        thickness = rowDividerThickness,
                        color = style.colors.tableBorder,
                    )
                }
                MarkdownTableRow(
                    cells = row,
                    rowIndex = rowIndex,
                    layout = layout,
                    style = style,
                    isHeader = false,
                )
            }
        }
    }
}

@Composable
private fun MarkdownTableRow(
    cells: List<AnnotatedString>,
    rowIndex: Int,
    layout: MarkdownTableLayout,
    style: MarkdownStyle,
    isHeader: Boolean,
) {
    // Intrinsic min height makes the row as tall as its tallest cell. This lets fillMaxHeight
    // stretch every cell background and column divider to the same height.
    val rowHeightModifier: Modifier = Modifier.height(IntrinsicSize.Min)
    Row(modifier = rowHeightModifier) {
        repeat(layout.columnCount) { column ->
            if (column > 0) {
                // Vertical dividers sit between columns only, with none before the first column,
                // because the outer border already draws that edge.
                Box(
                    modifier = Modifier
                        .width(style.spacing.hairlineWidth)
                        .fillMaxHeight()
                        .background(style.colors.tableBorder),
                )
            }
            val background = if (isHeader) style.colors.tableHeaderSurface else Color.Transparent
            // A fixed width from the layout keeps columns aligned across rows. Text wider than a
            // clamped column wraps, and after 15 lines it ends in an ellipsis.
            Box(
                modifier = Modifier
                    .width(layout.columnWidths[column])
                    .fillMaxHeight()
                    .background(background)
                    .padding(style.spacing.tableCellPadding)
                    .testTag(MarkdownTestTags.tableCell(rowIndex, column)),
            ) {
                Text(
                    text = cells[column],
                    style = if (isHeader) style.typography.tableHeaderCell else style.typography.tableCell,
                    color = style.colors.text,
                    textAlign = layout.alignments[column],
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 15,
                )
            }
        }
    }
}
