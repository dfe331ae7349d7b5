/*
 * Lays out the wide chat timeline as a full-size Box that holds a width-capped LazyColumn and a
 * scrollbar. Both read the same LazyListState, so scrolling the list moves the scrollbar and the
 * scrollbar follows the list's position.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Wide-layout chat timeline column.
 *
 * Centres a [LazyColumn] with a bounded content width and attaches
 * [PlatformLazyScrollbar] to the list state.
 *
 * The caller owns the [LazyListState], item lambda, and scroll-follow semantics.
 * This composable only provides layout and scrollbar wiring.
 */
@Composable
fun ChatStreamColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    maxContentWidth: Dp = 780.dp,
    contentHorizontalPadding: Dp = 24.dp,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    // The Box takes all the space it is given and top-centres the list, so on a window wider than
    // maxContentWidth the list sits centred with empty margins on both sides.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // widthIn comes before fillMaxWidth, so the list fills the width only up to the cap, and
        // the padding is applied inside that cap; with the defaults, items get at most 780 − 2×24
        // = 732dp.
        LazyColumn(
            state = state,
            reverseLayout = reverseLayout,
            contentPadding = contentPadding,
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(horizontal = contentHorizontalPadding),
            content = content,
        )
        // Placed after the list in the Box, so it is drawn on top of the list.
        PlatformLazyScrollbar(listState = state)
    }
}
