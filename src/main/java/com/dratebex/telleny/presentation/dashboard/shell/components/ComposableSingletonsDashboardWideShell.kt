/*
 * Holds fixed pieces of composable content for the wide dashboard shell as lambdas stored in
 * object fields, so callers pass the same instances on every recomposition instead of building new
 * ones. None of the lambdas capture anything; each reads theme colors, icons or string resources
 * only when invoked, so they must run inside a composition that provides the Theme. The two toggle
 * icons share one glyph and differ only in size and in the description chosen by expanded state.
 * The LazyItemScope lambdas serve as lazy list rows for loading, empty and spacing.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.chat_sidebar_chat_options_a11y
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_chats_empty
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_chats_loading
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.sidebarToggleContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.moreVerticalIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySidebarIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsDashboardWideShell {
    /**
     * Passing expanded = true lets sidebarToggleContentDescription choose the label for the open
     * state; this variant is drawn 1dp larger than the collapsed one.
     */
    val sidebarToggleExpandedIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = tellenySidebarIcon,
            contentDescription = sidebarToggleContentDescription(expanded = true),
            modifier = Modifier.size(16.dp),
            tint = Theme.colors.muted,
        )
    }

    val sidebarToggleCollapsedIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = tellenySidebarIcon,
            contentDescription = sidebarToggleContentDescription(expanded = false),
            modifier = Modifier.size(15.dp),
            tint = Theme.colors.muted,
        )
    }

    val tellenyTitleText: @Composable () -> Unit = @Composable {
        // A single "T" glyph filled with a vertical gradient from accent at the top to accentDark
        // at the bottom; the negative letter spacing tightens the display font.
        Text(
            text = "T",
            style =
                TextStyle(
                    brush = Brush.verticalGradient(listOf(Theme.colors.accent, Theme.colors.accentDark)),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = displayFontFamily(),
                    letterSpacing = (-0.5).sp,
                ),
        )
    }

    /**
     * The LazyItemScope receiver means this can only be used as content for an item of a lazy
     * list.
     */
    val loadingChatsMessage: @Composable LazyItemScope.() -> Unit =
        @Composable {
            RailStatusMessage(stringResource(Res.string.dashboard_sidebar_chats_loading))
        }

    val emptyChatsMessage: @Composable LazyItemScope.() -> Unit =
        @Composable {
            RailStatusMessage(stringResource(Res.string.dashboard_sidebar_chats_empty))
        }

    /**
     * Adds a fixed 20dp blank row inside the lazy list.
     */
    val railSpacer: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(20.dp))
        }

    val chatOptionsIcon: @Composable () -> Unit =
        @Composable {
            // Uses the painter overload, so moreVerticalIcon() is called during composition.
            Icon(
                painter = moreVerticalIcon(),
                contentDescription = stringResource(Res.string.chat_sidebar_chat_options_a11y),
                modifier = Modifier.size(15.dp),
                tint = Theme.colors.dim,
            )
        }
}
