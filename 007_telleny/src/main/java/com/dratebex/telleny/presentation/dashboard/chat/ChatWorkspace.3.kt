/*
 * Lays out the tablet chat workspace: a Box measures its own width and holds a Row with the chat
 * column, which takes the leftover width, and an optional story canvas pane sized from that width.
 * A divider is drawn over the Row at the seam between them. Whether the canvas is offered depends
 * on a host read from a composition local, the pane layout and the chat mode. The host owns the
 * open flag and the width fraction, so toggling and closing go back to it. The measured width
 * starts at zero, so the pane and divider appear only after the first layout reports a size.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletCanvasDivider
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletHeaderLeadingButton
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletStoryCanvasPane
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletCanvasDividerHitWidth
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPaneWidth
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasSelectionDockFor

/**
 * Tablet layout: the chat column beside an optional story canvas pane and its divider.
 */
@Composable
internal fun ChatWorkspaceTablet(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onBubbleDraggingChanged: (Boolean) -> Unit,
    paneLayout: PaneLayout,
    transcriptScrollState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    val tabletChat = LocalTabletChatHost.current
    // All four must hold: a host exists, its canvas is a pane, the layout is ExpandedTouch and the
    // chat is in STORY mode. Otherwise there is no toggle action and no pane, and the chat column
    // fills the whole width.
    val compose = tabletChat != null &&
        tabletChat.canvasIsPane &&
        paneLayout == PaneLayout.ExpandedTouch &&
        state.currentMode == ChatMode.STORY
    // Short-circuiting means tabletChat is dereferenced only when compose is true, which already
    // required it to be non-null.
    val paneOpen = compose && tabletChat!!.canvasPaneOpen
    val density = LocalDensity.current
    // Remembered across recompositions; writing it from onSizeChanged recomposes the pane and
    // divider with the new width.
    var workspaceWidth by remember { mutableStateOf(0.dp) }
    val canvasChrome = TabletChatChrome(
        headerLeading = {
            TabletHeaderLeadingButton(tabletChat)
        },
        onCanvasButton = if (compose) {
            { tabletChat!!.onCanvasPaneOpenChange(!tabletChat.canvasPaneOpen) }
        } else {
            null
        },
        canvasButtonActive = paneOpen,
        maxContentWidth = TabletChatReadingMeasure,
    )
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { labelContentPadding ->
                workspaceWidth = with(density) { labelContentPadding.width.toDp() }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(Modifier.weight(1f).fillMaxHeight()) {
                // The chat column is the wide workspace laid out for touch; it shows the chrome's
                // leading block and canvas toggle in its header.
                ChatWorkspaceWide(
                    state = state,
                    touch = true,
                    messageSnapshot = messageSnapshot,
                    onIntent = onIntent,
                    onOpenStarters = onOpenStarters,
                    paneLayout = paneLayout,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    transcriptScrollState = transcriptScrollState,
                    tabletChrome = canvasChrome,
                )
            }
            // Both conditions are checked, so the pane width is never derived from the initial
            // zero width.
            if (paneOpen && workspaceWidth > 0.dp) {
                val canvasState = state.storyCanvas
                val dockActions = storyCanvasSelectionDockFor(state.currentMode, state.storyCanvas)
                val paneWidth = StoryCanvasPaneWidth.canvasWidth(
                    available = workspaceWidth,
                    fraction = tabletChat!!.canvasFraction,
                )
                TabletStoryCanvasPane(
                    state = canvasState,
                    onIntent = onIntent,
                    selectionDock = dockActions,
                    width = paneWidth,
                    onClose = { tabletChat.onCanvasPaneOpenChange(false) },
                )
            }
        }
        // Drawn in the outer Box after the Row, so the divider sits above both the chat and the
        // canvas. It repeats the pane width calculation with the same inputs, so it lines up with
        // the pane.
        if (paneOpen && workspaceWidth > 0.dp) {
            val inner = workspaceWidth
            val paneWidth = StoryCanvasPaneWidth.canvasWidth(
                available = workspaceWidth,
                fraction = tabletChat!!.canvasFraction,
            )
            // Centre the divider's hit area on the seam between chat and canvas.
            val dividerX = inner - paneWidth - TabletCanvasDividerHitWidth / 2
            // If the width is 1200 dp, the pane is 400 dp and the hit width is 24 dp, then the
            // offset is 1200 - 400 - 12 = 788 dp. The divider spans the full workspace width as
            // its track and gets the host that owns the fraction.
            TabletCanvasDivider(
                available = workspaceWidth,
                host = tabletChat,
                modifier = Modifier.offset(x = dividerX),
            )
        }
    }
}
