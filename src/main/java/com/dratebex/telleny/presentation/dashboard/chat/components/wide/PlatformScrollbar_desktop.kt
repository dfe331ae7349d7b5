/*
 * Desktop versions of the platform scrollbar functions draw Compose Desktop scrollbars inside a
 * Box, each tied to the list or scroll state it is given through rememberScrollbarAdapter2. The
 * vertical variants sit against the box's right edge and span its height. The horizontal variant
 * sits along the bottom and spans its width. All three share one thumb style, so lazy lists and
 * plain scrolling content look the same.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.HorizontalScrollbar
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollbarStyle
import androidx.compose.foundation.VerticalScrollbar
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

/** Desktop scrollbar styling — slim rounded thumb, tinted with the theme's border colour
 *  at rest and its accent colour on hover. */
@Composable
private fun editorialScrollbarStyle(): ScrollbarStyle =
    ScrollbarStyle(
        minimalHeight = 32.dp,
        thickness = 6.dp,
        shape = RoundedCornerShape(4.dp),
        hoverDurationMillis = 220,
        unhoverColor = Theme.colors.border.copy(alpha = 0.5f),
        hoverColor = Theme.colors.accent.copy(alpha = 0.55f),
    )

/**
 * The caller's modifier comes first, so the alignment, size and padding below are added after
 * whatever it already holds.
 */
@Composable
fun BoxScope.PlatformLazyScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // Padding comes before width in the chain, so the bar area itself is 8 dp wide and the 2 dp
    // side gaps add to that, giving a 12 dp strip; the 6 dp vertical inset keeps the thumb ends
    // away from the box corners.
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(listState),
        modifier = modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .padding(horizontal = 2.dp, vertical = 6.dp)
            .width(8.dp),
        style = editorialScrollbarStyle(),
    )
}

/**
 * Pins the bar to the bottom centre of the enclosing Box.
 */
@Composable
fun BoxScope.PlatformLazyHorizontalScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // The 20 dp inset on each side keeps the bar's ends away from the box edges while it still
    // fills the remaining width.
    HorizontalScrollbar(
        adapter = rememberScrollbarAdapter(listState),
        modifier = modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(8.dp),
        style = editorialScrollbarStyle(),
    )
}

/**
 * Uses the same geometry as the lazy vertical bar, but tracks a plain ScrollState.
 */
@Composable
fun BoxScope.PlatformVerticalScrollbar(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    VerticalScrollbar(
        adapter = rememberScrollbarAdapter(scrollState),
        modifier = modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .padding(horizontal = 2.dp, vertical = 6.dp)
            .width(8.dp),
        style = editorialScrollbarStyle(),
    )
}
