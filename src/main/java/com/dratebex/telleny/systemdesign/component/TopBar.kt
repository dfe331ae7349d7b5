/*
 * Draws a centred-title app bar with optional leading and trailing slots, plus a round glass
 * button used for its icons. TopBar fills GlassTopBar's leading slot with a GlassIconCircle back
 * button and passes its actions through as the trailing slot. GlassTopBar reads the
 * window-controls inset and the double-click handler from composition locals, so whatever provides
 * them decides the top spacing and double-click behaviour. Leading, title and trailing are all
 * overlaid in one Box, so each is placed on its own and none pushes the others aside.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassCircle
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalWindowControlsInset
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The back arrow goes in the leading slot, and actions goes straight into the trailing slot
 * unchanged; a null backContentDescription leaves the button without a spoken label.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    backContentDescription: String? = "back",
    actions: @Composable () -> Unit = {},
) {
    GlassTopBar(
        title = title,
        modifier = modifier,
        leading = {
            GlassIconCircle(
                onClick = onBack,
                contentDescription = backContentDescription,
            ) {
                // The icon is decorative here because the enclosing circle carries the button's
                // description, so a screen reader announces the label once.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = null,
                    tint = Theme.colors.offBlack,
                    modifier = Modifier.size(16.dp),
                )
            }
        },
        trailing = actions,
    )
}

/**
 * Because all three slots share one Box, the title's centre stays at the bar's centre whatever the
 * widths of leading and trailing.
 */
@Composable
fun GlassTopBar(
    title: String,
    modifier: Modifier = Modifier,
    leading: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    // Reserve the window-controls inset at the top of the bar and route
    // double-clicks on the bar to the provided title bar handler.
    val titleBarPadding = LocalWindowControlsInset.current.top
    val onDoubleClick = LocalTitleBarDoubleClick.current

    // The double-click modifier comes before every padding, so the status-bar, window-inset and
    // 16/8 dp padding areas all respond too. The inset is added on top of the status-bar padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .titleBarDoubleClick(onDoubleClick)
            .statusBarsPadding()
            .padding(top = titleBarPadding)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // Leading — pinned to start.
        Box(modifier = Modifier.align(Alignment.CenterStart)) {
            leading()
        }

        // Title — always centered on the bar.
        Text(
            text = title,
            style = TextStyle(
                color = Theme.colors.offBlack,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = bodyFontFamily(),
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false,
        )

        // Trailing — pinned to end; multiple icons stay vertically centered.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            trailing()
        }
    }
}

/**
 * The clip comes before clickable, so the touch target and press feedback follow the circle rather
 * than its square bounds.
 */
@Composable
fun GlassIconCircle(
    onClick: () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    backdrop: GlassBackdrop? = null,
    content: @Composable () -> Unit,
) {
    GlassCircle(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .clickable(onClick = onClick)
            .semantics {
                role = Role.Button
                // The Button role is always set, but a label is set only when one is given.
                if (contentDescription != null) {
                    this.contentDescription = contentDescription
                }
            },
        backdrop = backdrop,
    ) {
        // Centring the content keeps small icons, such as the 16 dp back arrow, in the middle of
        // the 44 dp default circle.
        Box(modifier = Modifier.align(Alignment.Center)) {
            content()
        }
    }
}
