/*
 * Renders the dashboard's library area as exactly one of four states: a loading caption, an error
 * caption, an empty-state card that starts a new chat, or a lazy list of story cards. The
 * parameters alone choose the branch, so callers own all state and get user actions back through
 * the callbacks. The optional cardMaxWidth caps the story cards and the empty-state card alike,
 * and horizontalPadding insets the content from both side edges.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_empty_cta
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_empty_line
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_error
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_library_loading
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.systemdesign.component.EmptyState
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own and passes the story-level callbacks unchanged to LibraryContentItems,
 * keyed by story id or by the whole story object.
 */
@Composable
internal fun LibraryContent(
    stories: List<DashboardLibraryStoryUi>,
    selectedStoryId: String?,
    isLoading: Boolean,
    error: String?,
    onStorySelected: (String) -> Unit,
    onOpenStoryChat: (String) -> Unit,
    onOpenStorySettings: (String) -> Unit,
    onDeleteStoryRequest: (DashboardLibraryStoryUi) -> Unit,
    onNewChat: () -> Unit,
    onPublishVolume: ((DashboardLibraryStoryUi) -> Unit)?,
    horizontalPadding: Dp,
    cardMaxWidth: Dp?,
) {
    // Branch order sets precedence: if isLoading is true while error is non-null, only the loading
    // caption shows, and the list appears only when neither applies and stories is non-empty.
    when {
        isLoading -> LibraryCenteredCaption(stringResource(Res.string.dashboard_library_loading), Theme.colors.dim)
        // Only whether error is null matters here, because the caption is a fixed string resource
        // rather than the error text.
        error != null -> LibraryCenteredCaption(stringResource(Res.string.dashboard_library_error), Theme.colors.rejected)
        stories.isEmpty() -> {
            // TopCenter pins the empty-state card to the top of the area rather than centring it
            // vertically.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Empty library: a message with a call to action that starts a new chat.
                EmptyState(
                    stringResource(Res.string.dashboard_library_empty_line),
                    stringResource(Res.string.dashboard_library_empty_cta),
                    onNewChat,
                    Modifier
                        .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
                        .fillMaxWidth(),
                )
            }
        }
        else -> {
            // widthIn comes before fillMaxWidth, so with a cardMaxWidth of 600.dp in a 1000.dp
            // column each card fills to 600.dp and the column centres it; with null, each card
            // spans the full padded width.
            val itemModifier = Modifier
                .then(if (cardMaxWidth != null) Modifier.widthIn(max = cardMaxWidth) else Modifier)
                .fillMaxWidth()
            // Remembered so the list content is only rebuilt when one of its inputs changes.
            val contentItems: LazyListScope.() -> Unit = remember(
                stories, selectedStoryId, onStorySelected, onOpenStoryChat, onOpenStorySettings,
                onDeleteStoryRequest, onPublishVolume, itemModifier,
            ) {
                {
                    // The lambda runs in the LazyColumn's list scope, where LibraryContentItems
                    // adds one item per story with the shared itemModifier.
                    LibraryContentItems(
                        stories = stories,
                        selectedStoryId = selectedStoryId,
                        onStorySelected = onStorySelected,
                        onOpenStoryChat = onOpenStoryChat,
                        onOpenStorySettings = onOpenStorySettings,
                        onDeleteStoryRequest = onDeleteStoryRequest,
                        onPublishVolume = onPublishVolume,
                        itemModifier = itemModifier,
                    )
                }
            }
            // The padding has no top inset, so the first card starts at the top edge, while the
            // xxl bottom inset leaves space below the last card and md spacing separates the
            // cards.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = Theme.spacing.xxl,
                ),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = contentItems,
            )
        }
    }
}
