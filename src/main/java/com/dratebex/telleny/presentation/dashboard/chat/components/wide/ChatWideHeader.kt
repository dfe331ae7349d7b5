/*
 * Draws the wide-layout chat header and keeps its title clear of a horizontal position the caller
 * passes in. After layout, the title column records its own left edge in root coordinates in
 * remembered state, and the next composition subtracts that edge from obstructionStartX to cap the
 * title width. Both values must therefore be root-relative pixels. The first frame is drawn
 * uncapped because the start position is not yet known. BreadcrumbRow renders the optional trail
 * above the title, and the navigation icon and actions sit on either side of the column.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Conversation header for the wide layout: a breadcrumb row above a single-line,
 * ellipsized title, with an optional navigation icon on the left and an optional
 * actions slot on the right.
 */
@Composable
fun ChatWideHeader(
    breadcrumb: List<String>,
    title: String,
    modifier: Modifier = Modifier,
    obstructionStartX: Float? = null,
    actions: @Composable (() -> Unit)? = null,
    navigationIcon: @Composable (() -> Unit)? = null,
) {
    val onDoubleClick = LocalTitleBarDoubleClick.current
    // Cap the title width so it ends 16dp before obstructionStartX (at least 120dp).
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Null until the column is first positioned; writing it from onGloballyPositioned triggers a
    // recomposition that uses the measured value.
    var titleStartX by remember { mutableStateOf<Float?>(null) }
    // Null when either edge is unknown, which leaves the title unconstrained. Example at density
    // 2: start 200px and end 800px give 300dp minus 16dp, so 284dp; start 700px and end 800px give
    // 50dp minus 16dp, so 34dp, which is raised to 120dp.
    val titleMaxWidth: Dp? =
        titleStartX?.let { start ->
            obstructionStartX?.let { end ->
                (with(density) { (end - start).toDp() } - 16.dp).coerceAtLeast(120.dp)
            }
        }
    // Background and double-click come before padding, so both cover the padded area. The gradient
    // fades from mostly opaque cream at the top to transparent at the bottom. Start padding
    // shrinks to 16dp when a navigation icon is present.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("chat_header")
                .background(
                    Brush.verticalGradient(
                        0f to Theme.colors.cream.copy(alpha = 0.92f),
                        1f to Color.Transparent,
                    ),
                ).titleBarDoubleClick(onDoubleClick)
                .padding(start = if (navigationIcon != null) 16.dp else 32.dp, top = 18.dp, end = 32.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(18.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The navigation icon sits outside the column, left of breadcrumb and title.
        navigationIcon?.invoke()
        // The weight gives the column all the space left after the icon and actions.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .onGloballyPositioned { coordinates ->
                        titleStartX = coordinates.positionInRoot().x
                    },
        ) {
            // An empty trail drops the row entirely, so the title sits directly at the top
            // padding.
            if (breadcrumb.isNotEmpty()) {
                BreadcrumbRow(breadcrumb)
            }
            // Plain-text form of the title, recomputed only when the title changes.
            val cleanTitle = remember(title) { chatTitlePlainText(title) }
            Text(
                text = cleanTitle,
                modifier = if (titleMaxWidth != null) Modifier.widthIn(max = titleMaxWidth) else Modifier,
                color = Theme.colors.offBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    TextStyle(
                        fontSize = 26.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = displayFontFamily(),
                        letterSpacing = (-0.52).sp,
                        lineHeight = 28.6.sp,
                    ),
            )
        }
        // Actions are centred vertically within their own row while the header row stays
        // top-aligned.
        if (actions != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                actions()
            }
        }
    }
}

/**
 * Separators go only before parts after the first, so ["A", "B", "C"] renders "A · B · C", and an
 * empty list renders an empty row.
 */
@Composable
private fun BreadcrumbRow(parts: List<String>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        parts.forEachIndexed { index, part ->
            if (index > 0) {
                // The separator is drawn dimmer than the parts so that the labels stand out.
                Text(
                    text = " · ",
                    color = Theme.colors.dim.copy(alpha = 0.55f),
                    style = Theme.text.bodyXs,
                )
            }
            Text(
                text = part,
                color = Theme.colors.dim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.text.bodyXs,
            )
        }
    }
}
