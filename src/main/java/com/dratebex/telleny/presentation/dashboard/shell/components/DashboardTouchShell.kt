/*
 * Lays out the touch dashboard as full-bleed content under a floating glass side panel (the leaf),
 * which either docks beside the content or overlays it behind a scrim. The shell keeps two pieces
 * of local state, the chat row whose menu is open and the chat awaiting delete confirmation;
 * either one keeps the leaf open alongside the caller's `expanded` flag. From that open state and
 * the pane layout it animates the content's start inset and the leaf's width. In overlay mode,
 * Escape or a tap on the scrim asks the caller to collapse. `DashboardLeaf` stacks a toggle, a
 * wordmark, a new-chat action, the workspace modes, chat history (only while open) and a footer on
 * a shared glass backdrop.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import org.jetbrains.compose.resources.stringResource

import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_section_workspace
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_tagline
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_sidebar_title
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatDeleteConfirmDialog
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLatestActivityUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.sidebarToggleContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySidebarIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassPane
import com.dratebex.telleny.systemdesign.glass.glassBackdropSource
import com.dratebex.telleny.systemdesign.glass.rememberGlassBackdrop
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Touch shell: a floating, expandable leaf panel over full-bleed content.
 */
@Composable
fun DashboardTouchShell(
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    activeMode: DashboardMode,
    showCommunity: Boolean = true,
    sidebarItems: LazyPagingItems<SidebarRow>,
    selectedChatId: String?,
    latestWork: DashboardLatestActivityUi?,
    isLatestActivityLoading: Boolean = false,
    latestActivityError: String? = null,
    activeRunsByChatId: Map<String, ChatRunActivity>? = emptyMap(),
    userUsername: String?,
    userAvatarUrl: String? = null,
    showArchived: Boolean,
    onNewChat: () -> Unit,
    onModeSelected: (DashboardMode) -> Unit,
    onChatSelected: (String) -> Unit,
    onOpenLatestWork: () -> Unit,
    onRetryLatestActivity: (() -> Unit)? = {},
    onSettingsClick: () -> Unit,
    onArchivedToggle: (Boolean) -> Unit,
    onArchiveToggleChat: (SidebarChatItemUi) -> Unit,
    onDeleteChat: (String) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Every size used below comes from the touch rail metrics: collapsed width, row height, insets
    // and radii.
    val metrics = RailMetrics.Touch
    // The same chrome insets pad both the content box and the leaf, so both stay clear of system
    // bars and cutouts.
    val safeArea = currentSafeArea()
    // Only `ExpandedTouch` docks the leaf beside the content; on every other layout an open leaf
    // floats over the content.
    val docked = paneLayout == PaneLayout.ExpandedTouch

    // The leaf stays open while a chat-row menu or a delete confirmation is showing,
    // not just while expanded.
    var openMenuChatId by remember { mutableStateOf<String?>(null) }
    // Set through the leaf's `onDeleteRequest` and cleared by the dialog's cancel; while it is
    // non-null, the confirmation dialog at the end of this function is shown.
    var pendingDeleteItem by remember { mutableStateOf<SidebarChatItemUi?>(null) }
    // Example: with `expanded` false but the menu open for chat "a", `leafOpen` is true, so the
    // leaf keeps its open width and shows its history until the menu closes.
    val leafOpen = expanded || openMenuChatId != null || pendingDeleteItem != null

    // Content is inset past the leaf's footprint; only a docked, open leaf widens the inset,
    // so an overlay leaf never pushes content.
    val overlay = leafOpen && !docked
    // One backdrop instance is shared: the content layer registers as its source and the leaf's
    // `GlassPane` draws from it, so both must receive this same object.
    val glassBackdrop = rememberGlassBackdrop()
    // Worked values: docked and open gives 16 + 320 + 24 = 360dp; in every other case the inset is
    // 16dp + `metrics.collapsedWidth` + 24dp. An overlay leaf therefore never moves the content.
    val contentInset by animateDpAsState(
        targetValue = contentInsetFor(docked, leafOpen, metrics),
        animationSpec = tween(durationMillis = Theme.motion.durationMedium),
        label = "touch_shell_content_inset",
    )

    // `BoxWithConstraints` supplies `maxWidth` for the overlay width. The preview key handler sees
    // keys before any child does, and it acts only on an Escape key-down while the leaf is an
    // overlay.
    BoxWithConstraints(
        modifier =
            modifier
                .fillMaxSize()
                .onPreviewKeyEvent { event ->
                    if (overlay && event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                        // This only reports collapse to the caller; `openMenuChatId` and
                        // `pendingDeleteItem` are left as they are, so if either is set the leaf
                        // stays open.
                        onExpandedChange(false)
                        // Returning true consumes the Escape press so focused children never
                        // receive it.
                        true
                    } else {
                        // Returning false lets every other key, and Escape outside overlay mode,
                        // continue to the children.
                        false
                    }
                },
    ) {
        // The overlay width is 55% of the available width, capped at 360dp. For example, a
        // 500dp-wide box gives 275dp, and an 800dp box gives 440dp, which is capped to 360dp.
        val overlayWidth = minOf(LeafOverlayWidth, maxWidth * 0.55f)
        val leafWidth by animateDpAsState(
            targetValue = when {
                // A closed leaf always shrinks to the collapsed rail width, whether docked or not.
                !leafOpen -> metrics.collapsedWidth
                // A docked open leaf takes a fixed 320dp; its content inset is computed from the
                // same constant, so the two stay in step.
                docked -> LeafDockedWidth
                else -> overlayWidth
            },
            animationSpec = tween(durationMillis = Theme.motion.durationMedium),
            label = "leaf_width",
        )

        // The content layer is drawn first, so the scrim and the leaf sit above it. It also acts
        // as the source that the leaf's glass samples.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .glassBackdropSource(glassBackdrop)
                    .background(Theme.colors.cream)
                    .atmosphericBackground(),
        ) {
            // The safe-area padding comes before the animated start inset, so `contentInset` is
            // measured from inside the chrome insets, just as the leaf's `LeafInset` is.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(safeArea.chrome)
                        .padding(start = contentInset),
            ) {
                content()
            }
        }

        // Scrim under the leaf only in overlay mode; tapping it collapses the leaf.
        AnimatedVisibility(
            visible = overlay,
            enter = fadeIn(animationSpec = tween(durationMillis = Theme.motion.durationBase)),
            exit = fadeOut(animationSpec = tween(durationMillis = Theme.motion.durationBase)),
        ) {
            // The interaction source is remembered inside the visibility scope. Together with
            // `indication = null`, a tap on the scrim collapses the leaf without any ripple.
            val source = remember { MutableInteractionSource() }
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Theme.colors.scrim)
                        .clickable(
                            interactionSource = source,
                            indication = null,
                            onClick = { onExpandedChange(false) },
                        ),
            )
        }

        // The leaf is composed last, so it draws above the scrim. It receives `leafOpen` rather
        // than the raw `expanded`, which keeps it open while a row menu or a delete request is
        // active.
        DashboardLeaf(
            width = leafWidth,
            expanded = leafOpen,
            metrics = metrics,
            glassBackdrop = glassBackdrop,
            activeMode = activeMode,
            showCommunity = showCommunity,
            sidebarItems = sidebarItems,
            selectedChatId = selectedChatId,
            latestWork = latestWork,
            isLatestActivityLoading = isLatestActivityLoading,
            latestActivityError = latestActivityError,
            activeRunsByChatId = activeRunsByChatId,
            userUsername = userUsername,
            userAvatarUrl = userAvatarUrl,
            showArchived = showArchived,
            openMenuChatId = openMenuChatId,
            onMenuOpenChange = { openMenuChatId = it },
            onNewChat = onNewChat,
            onModeSelected = onModeSelected,
            onChatSelected = onChatSelected,
            onOpenLatestWork = onOpenLatestWork,
            onRetryLatestActivity = onRetryLatestActivity,
            onSettingsClick = onSettingsClick,
            onArchivedToggle = onArchivedToggle,
            onArchiveToggleChat = onArchiveToggleChat,
            onDeleteRequest = { pendingDeleteItem = it },
            // Only the toggle drives `expanded`; menu/dialog opens follow leafOpen.
            onToggle = { onExpandedChange(!expanded) },
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .windowInsetsPadding(safeArea.chrome)
                    .padding(LeafInset)
                    .fillMaxHeight(),
        )
    }

    // Leaf-anchored delete confirmation; cancel closes only the dialog.
    pendingDeleteItem?.let { item ->
        SidebarChatDeleteConfirmDialog(
            item = item,
            onConfirm = {
                onDeleteChat(item.chatId)
            },
            onDismiss = { pendingDeleteItem = null },
        )
    }
}

/**
 * Builds the leaf as a glass plate of the given width, with a clipped column of sections that
 * switch between icon-only and labelled forms according to `expanded`. Menu and delete callbacks
 * pass straight through to the history list, so the shell's state updates as they fire.
 */
@Composable
private fun DashboardLeaf(
    width: Dp,
    expanded: Boolean,
    metrics: RailMetrics,
    glassBackdrop: GlassBackdrop,
    activeMode: DashboardMode,
    showCommunity: Boolean = true,
    sidebarItems: LazyPagingItems<SidebarRow>,
    selectedChatId: String?,
    latestWork: DashboardLatestActivityUi?,
    isLatestActivityLoading: Boolean,
    latestActivityError: String?,
    activeRunsByChatId: Map<String, ChatRunActivity>?,
    userUsername: String?,
    userAvatarUrl: String? = null,
    showArchived: Boolean,
    openMenuChatId: String?,
    onMenuOpenChange: (String?) -> Unit,
    onNewChat: () -> Unit,
    onModeSelected: (DashboardMode) -> Unit,
    onChatSelected: (String) -> Unit,
    onOpenLatestWork: () -> Unit,
    onRetryLatestActivity: (() -> Unit)?,
    onSettingsClick: () -> Unit,
    onArchivedToggle: (Boolean) -> Unit,
    onArchiveToggleChat: (SidebarChatItemUi) -> Unit,
    onDeleteRequest: (SidebarChatItemUi) -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The glass pane and the content column share this shape, so the content is clipped to the
    // plate's rounded corners.
    val shape = RoundedCornerShape(metrics.plateRadius)
    Box(modifier = modifier.width(width).testTag("sidebar_leaf")) {
        // The pane is sized to match the box and has no content of its own; it only paints the
        // glass behind the column.
        GlassPane(
            shape = shape,
            backdrop = glassBackdrop,
            modifier = Modifier.matchParentSize(),
        ) {}

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(shape),
        ) {
            // Header order: the toggle row comes first, then the wordmark (shown only when
            // expanded), then the new-chat action.
            LeafToggleRow(expanded = expanded, metrics = metrics, onToggle = onToggle)
            LeafWordmark(expanded = expanded, metrics = metrics)
            NewChatCta(expanded = expanded, onNewChat = onNewChat, metrics = metrics)
            Spacer(Modifier.height(4.dp))

            SidebarGroupLabel(
                text = stringResource(Res.string.dashboard_sidebar_section_workspace),
                expanded = expanded,
            )
            // The list of modes depends on `showCommunity`. A row is marked selected when its mode
            // equals `activeMode`, and it reports its own mode when tapped.
            sidebarWorkspaceModes(showCommunity).forEach { mode ->
                ModeRow(
                    label = mode.sidebarLabel(),
                    icon = mode.sidebarIcon,
                    selected = activeMode == mode,
                    expanded = expanded,
                    onClick = { onModeSelected(mode) },
                    metrics = metrics,
                    modifier = Modifier.testTag(mode.sidebarTag),
                )
            }

            // Chat history only shows while the leaf is expanded.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.weight(1f).fillMaxWidth(),
                enter = fadeIn(
                    animationSpec = tween(durationMillis = Theme.motion.durationMedium, delayMillis = 60),
                ),
                exit = fadeOut(animationSpec = tween(durationMillis = Theme.motion.durationFast)),
            ) {
                // The history takes the remaining column height through the `weight(1f)` set on
                // the visibility wrapper. It fades in 60ms after the leaf starts opening and fades
                // out on the faster duration.
                RailHistory(
                    latestWork = latestWork,
                    isLatestActivityLoading = isLatestActivityLoading,
                    latestActivityError = latestActivityError,
                    activeRunsByChatId = activeRunsByChatId,
                    sidebarItems = sidebarItems,
                    selectedChatId = selectedChatId,
                    showArchived = showArchived,
                    openMenuChatId = openMenuChatId,
                    onMenuOpenChange = onMenuOpenChange,
                    onOpenLatestWork = onOpenLatestWork,
                    onRetryLatestActivity = onRetryLatestActivity,
                    onChatSelected = onChatSelected,
                    onArchivedToggle = onArchivedToggle,
                    onArchiveToggleChat = onArchiveToggleChat,
                    onDeleteRequest = onDeleteRequest,
                    metrics = metrics,
                )
            }

            // When collapsed, a flexible spacer pushes the footer to the bottom.
            if (!expanded) Spacer(Modifier.weight(1f))

            // Tapping the update section calls the same `onToggle` as the toggle row, so it too
            // flips the caller's `expanded` flag.
            RailUpdateSection(
                expanded = expanded,
                onExpandRail = onToggle,
                metrics = metrics,
            )
            // The footer sits last; in both states it is pushed to the bottom, either by the
            // history's weight or by the collapsed spacer.
            RailFooter(
                expanded = expanded,
                userUsername = userUsername,
                userAvatarUrl = userAvatarUrl,
                onSettingsClick = onSettingsClick,
                metrics = metrics,
            )
        }
    }
}

/**
 * Shows the title and tagline in the open leaf, padded 8dp beyond the mode rows' inset on both
 * sides.
 */
@Composable
private fun LeafWordmark(
    expanded: Boolean,
    metrics: RailMetrics,
) {
    // The early return emits nothing, so a collapsed leaf reserves no space for the wordmark.
    if (!expanded) return
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = metrics.modeInset + 8.dp,
                    top = Theme.spacing.xs,
                    end = metrics.modeInset + 8.dp,
                    bottom = Theme.spacing.md,
                ),
    ) {
        // Both lines are held to one line with an ellipsis, so they clip cleanly while the leaf's
        // width animates.
        Text(
            text = stringResource(Res.string.dashboard_sidebar_title),
            color = Theme.colors.offBlack,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontFamily = displayFontFamily(),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = (-0.3).sp,
            ),
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(Res.string.dashboard_sidebar_tagline),
            color = Theme.colors.dim,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontFamily = displayFontFamily(),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
            ),
        )
    }
}

/**
 * Places the sidebar toggle in its own full-width row; its alignment moves from the centre to the
 * end edge as the leaf opens.
 */
@Composable
private fun LeafToggleRow(
    expanded: Boolean,
    metrics: RailMetrics,
    onToggle: () -> Unit,
) {
    // Toggle on its own row: centered when collapsed, end-aligned when expanded.
    // Plain icon only; the tap target is a row-height square.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = metrics.modeInset, vertical = 2.dp),
        contentAlignment = if (expanded) Alignment.CenterEnd else Alignment.Center,
    ) {
        // Clipping comes before `clickable`, so the press feedback follows the rounded corners of
        // this `rowHeight` square.
        Box(
            modifier =
                Modifier
                    .size(metrics.rowHeight)
                    .clip(RoundedCornerShape(metrics.modeRadius))
                    .clickable(onClick = onToggle)
                    .testTag("sidebar_leaf_toggle"),
            contentAlignment = Alignment.Center,
        ) {
            // The content description is built from the current `expanded` state.
            Icon(
                imageVector = tellenySidebarIcon,
                contentDescription = sidebarToggleContentDescription(expanded),
                // Explicit glyph size so the icon doesn't fill the tap target.
                modifier = Modifier.size(18.dp),
                tint = Theme.colors.muted,
            )
        }
    }
}

/** Gap between the screen edge and the leaf plate. */
private val LeafInset = 16.dp

/** Leaf docked width (expanded). */
private val LeafDockedWidth = 320.dp

/** Leaf width cap when expanded as an overlay over content. */
private val LeafOverlayWidth = 360.dp

/** Breathing room between the leaf plate and content. */
private val ContentGutter = 24.dp

/**
 * Start inset that keeps content clear of the glass plate: the leaf's footprint
 * ([LeafInset] gap + plate width) plus [ContentGutter]. The plate width is the docked width
 * only when docked and expanded; otherwise the collapsed width.
 */
fun contentInsetFor(docked: Boolean, expanded: Boolean, metrics: RailMetrics): Dp =
    LeafInset + (if (docked && expanded) LeafDockedWidth else metrics.collapsedWidth) + ContentGutter
