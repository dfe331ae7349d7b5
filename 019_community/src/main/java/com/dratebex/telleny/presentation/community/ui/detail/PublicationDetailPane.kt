/*
 * Fixed sizes and a line count for the publication detail layout, with one width derived from two
 * others.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.ui.unit.dp

// Layout dimensions of the publication detail screen: column widths, gaps, indents and the maximum wide width.
internal val LEADING_COLUMN = 260.dp
internal val COLUMN_GAP = 36.dp
/**
 * Works out to 296.dp (260 + 36), so editing either the leading column or the gap moves this
 * indent too.
 */
internal val TRAILING_INDENT = LEADING_COLUMN + COLUMN_GAP
internal val HERO_COVER = 150.dp

internal val WIDE_MAX = 1080.dp

private const val SYNOPSIS_FOLD_LINES = 7
