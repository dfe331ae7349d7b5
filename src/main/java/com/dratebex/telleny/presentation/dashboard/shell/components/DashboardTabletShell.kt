/*
 * Lays out the tablet dashboard as three layers: a root Box that owns focus and intercepts keys, a
 * Row with an optional docked sidebar beside a flexing detail pane, and an overlay layer where a
 * scrim and a sliding copy of the sidebar sit on top. The caller owns all visibility state.
 * `sidebarOverlays` chooses docked or drawer mode, `sidebarVisible` shows or hides the sidebar,
 * and the dismiss callback is the only way the shell asks for the drawer to close. Key events pass
 * from the root's preview handler through `TabletShortcut.of` to `onShortcut`, whose boolean
 * decides whether the event is consumed. A second composable looks up a pending delete id in the
 * loaded paging snapshot before it shows the confirm dialog.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatDeleteConfirmDialog
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.systemdesign.foundation.a11y.closeContentDescription
import com.dratebex.telleny.systemdesign.theme.Theme

/** Dp width that will hold a single sidebar column. */
val TabletSidebarWidth = 320.dp

/**
 * Responsive shell for tablet widths.
 *
 * When [sidebarOverlays] is false the sidebar is a docked column at the
 * left and the detail pane fills the remaining width. When it is true the
 * sidebar slides in as a drawer over a scrim that dismisses it on tap.
 *
 * Keyboard shortcuts are resolved in the root container's preview key
 * handler so they fire whether or not the input field has focus, and are
 * passed to [onShortcut].
 *
 * The shell is purely presentational: the sidebar and the detail pane come
 * in as composable slots.
 */
@Composable
fun DashboardTabletShell(
    arrangement: TabletArrangement,
    sidebarOverlays: Boolean,
    sidebarVisible: Boolean,
    onDismissSidebarOverlay: () -> Unit,
    /** Returns true when the shortcut was handled; false to bubble further. */
    onShortcut: (TabletShortcut) -> Boolean,
    sidebar: @Composable (modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Read once per composition and applied only to the detail pane's insets, so the sidebar,
    // scrim and drawer get no safe-area padding.
    val safeArea = currentSafeArea()
    // The root container holds focus itself so its preview key handler
    // sees hardware keys (BACK and shortcuts) before any descendant.
    val rootFocus = remember { FocusRequester() }
    // Tracks `hasFocus`, which stays true while the root or any descendant holds focus, so it
    // turns false only when focus leaves the whole shell.
    var shellHasFocus by remember { mutableStateOf(false) }

    // Re-grab focus whenever the shell loses it. The FocusRequester call
    // can throw if the node isn't attached (`runCatching` guards it).
    LaunchedEffect(shellHasFocus) {
        // The effect restarts on every change of the key. It starts false on first composition, so
        // the shell also takes focus as soon as it appears; when the key is true the effect does
        // nothing.
        if (!shellHasFocus) {
            runCatching { rootFocus.requestFocus() }
        }
    }

    // `onFocusChanged` sits before `focusRequester` and `focusable`, so it observes the focus
    // state of this focusable node and its subtree.
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("responsive_dashboard_tablet")
            .background(Theme.colors.cream)
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                    // Re-grab focus on the container; the event is not
                    // consumed (return false) so it still reaches the
                    // system back handling.
                    runCatching { rootFocus.requestFocus() }
                    return@onPreviewKeyEvent false
                }
                // Keys that map to no shortcut return false, so they continue to the focused
                // descendant, for example typing into a text field.
                val shortcut = TabletShortcut.of(event) ?: return@onPreviewKeyEvent false
                // The callback's result becomes the handler's result. True consumes the key before
                // any child sees it.
                onShortcut(shortcut)
            }
            .onFocusChanged { shellHasFocus = it.hasFocus }
            .focusRequester(rootFocus)
            .focusable(),
        contentAlignment = Alignment.TopStart,
    ) {
        // `arrangement` is used here only for the test tag; an entry named `Split` would give
        // `tablet_shell_split`.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .testTag("tablet_shell_${arrangement.name.lowercase()}"),
        ) {
            // Docked sidebar: a fixed-width column at the left that expands
            // and shrinks horizontally; the detail pane flexes to fill the
            // rest.
            AnimatedVisibility(
                visible = !sidebarOverlays && sidebarVisible,
                enter = expandHorizontally(
                    animationSpec = tween(Theme.motion.durationBase),
                    expandFrom = Alignment.Start,
                ),
                exit = shrinkHorizontally(
                    animationSpec = tween(Theme.motion.durationBase),
                    shrinkTowards = Alignment.Start,
                ),
            ) {
                // The slot and its hairline share one Row so the horizontal expand and shrink clip
                // them together. If `sidebarOverlays` flips while the sidebar is visible, this
                // exit and the overlay's enter run at once, so the sidebar slot can be composed in
                // two places during the transition.
                Row(modifier = Modifier.fillMaxHeight()) {
                    sidebar(
                        Modifier
                            .width(TabletSidebarWidth)
                            .fillMaxHeight()
                            .testTag("tablet_sidebar"),
                    )
                    // A 0.5dp divider in `borderSoft`; the overlay copy uses `border` instead.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp)
                            .background(Theme.colors.borderSoft),
                    )
                }
            }
            // `weight(1f)` takes whatever width the docked sidebar leaves. When the sidebar is
            // hidden or overlaid, the pane spans the full width and stays there underneath the
            // drawer.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("tablet_detail")
                    .windowInsetsPadding(safeArea.chrome),
            ) {
                // The caller's content is placed here unchanged, inside the safe-area insets
                // applied just above.
                content()
            }
        }

        // Overlay sidebar + scrim. Animated independently so the scrim fade
        // can ease over the same duration. Rendered as a sibling of the
        // Row above so the drawer sits on top of the detail pane.
        AnimatedVisibility(
            visible = sidebarOverlays && sidebarVisible,
            enter = fadeIn(tween(Theme.motion.durationBase)),
            exit = fadeOut(tween(Theme.motion.durationBase)),
        ) {
            // Remembered inside AnimatedVisibility, so a new source is created each time the
            // overlay enters. With `indication = null`, taps on the scrim show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The scrim fills the whole shell and is clickable, so taps that would reach the
            // detail pane below it go to `onDismissSidebarOverlay` instead.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Theme.colors.scrim)
                    .testTag("tablet_sidebar_scrim")
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = closeContentDescription(),
                        onClick = onDismissSidebarOverlay,
                    ),
            )
        }
        // The `-it` offset is the Row's full width, 320dp plus the 0.5dp divider, so the drawer
        // starts fully off the left edge and slides back out the same way.
        AnimatedVisibility(
            visible = sidebarOverlays && sidebarVisible,
            enter = slideInHorizontally(tween(Theme.motion.durationBase)) { -it },
            exit = slideOutHorizontally(tween(Theme.motion.durationBase)) { -it },
        ) {
            Row(modifier = Modifier.fillMaxHeight()) {
                // A distinct test tag lets tests tell the overlay copy of the sidebar from the
                // docked one.
                sidebar(
                    Modifier
                        .width(TabletSidebarWidth)
                        .fillMaxHeight()
                        .testTag("tablet_sidebar_overlay"),
                )
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(0.5.dp)
                        .background(Theme.colors.border),
                )
            }
        }
    }
}

/**
 * Tablet delete-confirmation dialog. Resolves the target chat by id from
 * the paging buffer's current snapshot and shows nothing when the id is
 * null or the chat isn't loaded.
 */
@Composable
fun TabletChatDeleteConfirm(
    sidebarItems: LazyPagingItems<SidebarRow>,
    pendingDeleteChatId: String?,
    onConfirm: (chatId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // With no pending delete, nothing is composed.
    if (pendingDeleteChatId == null) return
    // Only rows already in the snapshot are searched. Non-chat rows are skipped and the first
    // matching chat wins. If the chat is not loaded, the function returns without calling
    // `onDismiss`, so the caller's pending id stays set.
    val target = sidebarItems.itemSnapshotList.items
        .firstNotNullOfOrNull { row ->
            (row as? SidebarRow.Chat)?.item?.takeIf { it.chatId == pendingDeleteChatId }
        } ?: return
    // The dialog is hidden by not composing it. The confirmed id is `target.chatId`, which equals
    // `pendingDeleteChatId`.
    SidebarChatDeleteConfirmDialog(
        item = target,
        onConfirm = { onConfirm(target.chatId) },
        onDismiss = onDismiss,
    )
}
