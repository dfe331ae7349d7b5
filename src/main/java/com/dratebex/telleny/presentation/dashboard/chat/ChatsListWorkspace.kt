/*
 * Renders the chat list pane: a top bar, a masthead, a search field with an archive toggle, then a
 * body picked from the paging load state, with a floating new-chat pill drawn on top. Every value
 * and action comes in through parameters and callbacks, so the parent holds the query, the archive
 * flag and the selection, and must pass changed values back in. The only local state is the chat
 * waiting for delete confirmation: a card's delete action sets it, the dialog shows while it is
 * non-null, and dismissing the dialog clears it. On multi-pane layouts, readingColumn caps the
 * content width.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_empty_cta
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_empty_line
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_load_error
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_loading
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_masthead_eyebrow
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_masthead_eyebrow_archive
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_masthead_synopsis
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_masthead_synopsis_archive
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_search_placeholder_archive
import com.dratebex.telleny.clientchat.generated.resources.dashboard_chats_title
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.components.NewChatPill
import com.dratebex.telleny.presentation.dashboard.chat.components.SidebarChatDeleteConfirmDialog
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivity
import com.dratebex.telleny.systemdesign.component.EditorialSearchField
import com.dratebex.telleny.systemdesign.component.EditorialSearchFieldTrailingButton
import com.dratebex.telleny.systemdesign.component.EmptyState
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Masthead
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.a11y.sideNavContentDescription
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArchiveIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySearchIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySidebarIcon
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.modifier.atmosphericBackground
import com.dratebex.telleny.systemdesign.modifier.titleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.LocalTitleBarDoubleClick
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Draws the chat list from paged SidebarRow values, which are either date headers or chat rows,
 * and reports user actions through the callbacks. It never changes searchQuery or showArchived
 * itself. The archive toggle, for example, calls onArchivedToggle with the flipped value, and the
 * screen changes only when the caller passes the new showArchived back.
 */
@Composable
fun ChatsListWorkspace(
    sidebarItems: LazyPagingItems<SidebarRow>,
    selectedChatId: String?,
    activeRunsByChatId: Map<String, ChatRunActivity> = emptyMap(),
    reduceMotion: Boolean = false,
    searchQuery: String,
    showArchived: Boolean,
    onSearchQueryChanged: (String) -> Unit,
    onChatSelected: (String) -> Unit,
    onNewChat: () -> Unit,
    onOpenSidebar: () -> Unit,
    onArchivedToggle: (Boolean) -> Unit,
    onArchiveToggleChat: (SidebarChatItemUi) -> Unit,
    onDeleteChat: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A single-pane layout drives four things here: the painted background, the glass sidebar
    // button instead of a title-bar spacer, dropping the width cap, and the dialog's isDesktop
    // flag.
    val isMobile = currentPaneLayout().isSinglePane
    // This double-click handler comes from the composition local. It is attached only to the top
    // spacer on multi-pane layouts, so on mobile it goes unused.
    val onDoubleClick = LocalTitleBarDoubleClick.current
    // Null means no dialog is shown. Because this uses remember rather than rememberSaveable, a
    // pending confirmation is kept across recompositions but lost when the composition is
    // recreated.
    var pendingDeleteItem by remember { mutableStateOf<SidebarChatItemUi?>(null) }
    // A Box is used so that NewChatPill can be aligned to the bottom end and overlap the scrolling
    // list.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .then(
                    if (isMobile) {
                        // Only single-pane mode paints its own cream, atmospheric backdrop. In
                        // multi-pane mode the Box stays transparent and shows whatever is behind
                        // it.
                        Modifier.background(Theme.colors.cream).atmosphericBackground()
                    } else {
                        Modifier
                    },
                ),
    ) {
        // Centering the children horizontally is what puts the width-capped masthead, search field
        // and list in the middle of wide panes.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (isMobile) {
                // Frosted glass button over the atmospheric background, no toolbar chrome.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .statusBarsPadding()
                            .padding(start = Theme.spacing.base, top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The click label on the button carries the accessible description, which is
                    // why the icon inside passes a null contentDescription.
                    GlassIconCircle(
                        onClick = onOpenSidebar,
                        contentDescription = sideNavContentDescription(),
                    ) {
                        Icon(
                            imageVector = tellenySidebarIcon,
                            contentDescription = null,
                        )
                    }
                }
                Spacer(Modifier.height(Theme.spacing.sm))
            } else {
                // This xl-high strip stands in for a title bar on multi-pane layouts. A
                // double-click on it calls the handler from LocalTitleBarDoubleClick.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(Theme.spacing.xl)
                        .titleBarDoubleClick(onDoubleClick),
                )
            }
            // Only the eyebrow and synopsis switch to their archive strings when showArchived is
            // true; the title string is the same in both modes.
            Masthead(
                eyebrow =
                    stringResource(
                        if (showArchived) {
                            Res.string.dashboard_chats_masthead_eyebrow_archive
                        } else {
                            Res.string.dashboard_chats_masthead_eyebrow
                        },
                    ),
                title = stringResource(Res.string.dashboard_chats_title),
                synopsis =
                    stringResource(
                        if (showArchived) {
                            Res.string.dashboard_chats_masthead_synopsis_archive
                        } else {
                            Res.string.dashboard_chats_masthead_synopsis
                        },
                    ),
                modifier =
                    Modifier.readingColumn(isMobile)
                        .fillMaxWidth()
                        .padding(horizontal = Theme.spacing.base),
            )
            Spacer(Modifier.height(Theme.spacing.base))
            // The placeholder follows the archive mode. The trailing button is marked active and
            // its icon tinted accentDark while archived chats are shown, and muted otherwise; its
            // description also comes from showArchived.
            EditorialSearchField(
                query = searchQuery,
                onQueryChange = onSearchQueryChanged,
                placeholder =
                    stringResource(
                        if (showArchived) {
                            Res.string.dashboard_chats_search_placeholder_archive
                        } else {
                            Res.string.dashboard_chats_search_placeholder
                        },
                    ),
                modifier = Modifier.readingColumn(isMobile).padding(horizontal = Theme.spacing.base),
                leadingIcon = {
                    Icon(
                        imageVector = tellenySearchIcon,
                        contentDescription = null,
                    )
                },
                trailingIcon = {
                    EditorialSearchFieldTrailingButton(
                        active = showArchived,
                        onClick = { onArchivedToggle(!showArchived) },
                    ) {
                        Icon(
                            imageVector = tellenyArchiveIcon,
                            contentDescription = archiveToggleContentDescription(showArchived),
                            modifier = Modifier.padding(horizontal = 6.dp).size(16.dp),
                            tint = if (showArchived) Theme.colors.accentDark else Theme.colors.muted,
                        )
                    }
                },
                testTag = "chats_search",
            )
            Spacer(Modifier.height(Theme.spacing.md))
            // The branches are checked in order, and the loading and error cases apply only when
            // no rows are loaded. A refresh that is loading or failing while 12 rows are present
            // falls through to the list, so the existing rows stay visible. A first load with 0
            // rows shows the loading text rather than flashing the empty state.
            when {
                sidebarItems.loadState.refresh is LoadState.Loading && sidebarItems.itemCount == 0 -> {
                    Box(
                        modifier =
                            Modifier.readingColumn(isMobile)
                                .fillMaxWidth()
                                .padding(horizontal = Theme.spacing.base),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Text(
                            text = stringResource(Res.string.dashboard_chats_loading),
                            color = Theme.colors.muted,
                            style = Theme.typography.bodyMedium,
                        )
                    }
                }

                // Tapping the error text calls retry on the paging items, which retries the last
                // failed load.
                sidebarItems.loadState.refresh is LoadState.Error && sidebarItems.itemCount == 0 -> {
                    Box(
                        modifier =
                            Modifier.readingColumn(isMobile)
                                .fillMaxWidth()
                                .padding(horizontal = Theme.spacing.base),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        Text(
                            text = stringResource(Res.string.dashboard_chats_load_error),
                            modifier = Modifier.combinedClickable(onClick = sidebarItems::retry),
                            color = Theme.colors.muted,
                            style = Theme.typography.bodyMedium,
                        )
                    }
                }

                // This branch is reached with no rows once the refresh is neither loading nor
                // failed. Its call to action starts a new chat, the same as the floating pill.
                sidebarItems.itemCount == 0 -> {
                    Box(
                        modifier =
                            Modifier.readingColumn(isMobile)
                                .fillMaxWidth()
                                .padding(horizontal = Theme.spacing.base),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        EmptyState(
                            line = stringResource(Res.string.dashboard_chats_empty_line),
                            cta = stringResource(Res.string.dashboard_chats_empty_cta),
                            onCta = onNewChat,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                else -> {
                    // The 96dp bottom padding lets the last rows scroll up past the bottom-end
                    // corner where NewChatPill is drawn over the list.
                    LazyColumn(
                        modifier =
                            Modifier.testTag("chats_list").readingColumn(isMobile)
                                .fillMaxWidth()
                                .fillMaxHeight(),
                        contentPadding =
                            PaddingValues(
                                start = Theme.spacing.sm,
                                end = Theme.spacing.sm,
                                bottom = 96.dp,
                            ),
                    ) {
                        // Keys come from each row's rowKey, so date headers and chats keep their
                        // identity and scroll position when pages are inserted or refreshed.
                        // itemKey falls back to a placeholder key for rows that are not loaded
                        // yet. Reading sidebarItems[index] also tells the paging library which
                        // index is on screen, which is what triggers loading of further pages.
                        items(
                            count = sidebarItems.itemCount,
                            key = sidebarItems.itemKey { it.rowKey },
                        ) { index ->
                            when (val row = sidebarItems[index]) {
                                is SidebarRow.DateHeader -> {
                                    // Mono, 9.5sp, dim, letter-spaced date label.
                                    ChatsDateHeader(
                                        text = resolveDisplayText(row.labelKey, row.labelParams),
                                    )
                                }

                                is SidebarRow.Chat -> {
                                    // A card is selected only when its chatId equals
                                    // selectedChatId, so a null selection highlights nothing. A
                                    // chat with no entry in activeRunsByChatId passes a null
                                    // activity.
                                    val item = row.item
                                    // Delete does not call onDeleteChat directly. It only stores
                                    // the item so the confirmation dialog below can ask first.
                                    // Archive toggling passes the whole item straight to the
                                    // caller.
                                    ChatsListCard(
                                        item = item,
                                        isSelected = item.chatId == selectedChatId,
                                        onSelected = { onChatSelected(item.chatId) },
                                        onArchiveToggle = { onArchiveToggleChat(item) },
                                        onDeleteRequest = { pendingDeleteItem = item },
                                        activity = activeRunsByChatId[item.chatId],
                                        reduceMotion = reduceMotion,
                                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 5.dp),
                                    )
                                }

                                null -> {
                                    // Placeholder gap during paging; real data replaces it.
                                    Spacer(Modifier.height(0.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
        // NewChatPill is declared after the Column, so it draws above the list. Its navigation-bar
        // padding keeps it clear of the system bar on edge-to-edge screens.
        NewChatPill(
            onClick = onNewChat,
            modifier =
                Modifier
                    .testTag("chats_new_chat")
                    .align(Alignment.BottomEnd)
                    .navigationBarsPadding()
                    .padding(end = Theme.spacing.lg, bottom = Theme.spacing.lg),
        )
    }

    // The dialog sits outside the Box and appears whenever an item is pending. onDeleteChat gets
    // only the chatId, while the dialog receives the whole item; isDesktop is simply the inverse
    // of the single-pane check.
    pendingDeleteItem?.let { item ->
        SidebarChatDeleteConfirmDialog(
            item = item,
            onConfirm = { onDeleteChat(item.chatId) },
            onDismiss = { pendingDeleteItem = null },
            wide = !isMobile,
        )
    }
}

/**
 * This is the maximum width of the masthead, search field and list on multi-pane layouts.
 */
private val ChatsColumnMax = 820.dp

/**
 * In single-pane mode the modifier is returned unchanged, so content fills the screen width.
 * Otherwise the width is capped, so a 1200dp pane shows an 820dp column that the parent Column
 * centers, leaving 190dp on each side.
 */
private fun Modifier.readingColumn(isMobile: Boolean): Modifier =
    if (isMobile) this else widthIn(max = ChatsColumnMax)

/**
 * Shows a date label whose text the caller has already resolved from the row's labelKey and
 * params. The style copies labelSmall and overrides only color, size, weight, font family and
 * letter spacing, so the theme's other label attributes still apply. The start padding is larger
 * than the end padding, setting the label slightly further in from the left edge.
 */
@Composable
private fun ChatsDateHeader(text: String) {
    Text(
        text = text,
        modifier =
            Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 12.dp,
                bottom = 6.dp,
            ),
        style =
            Theme.typography.labelSmall.copy(
                color = Theme.colors.dim,
                fontSize = 9.5.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = monoFontFamily(),
                letterSpacing = 0.6.sp,
            ),
    )
}
