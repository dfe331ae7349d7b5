/*
 * Helpers for the wide chat workspace that turn UI events into ChatIntent dispatches and flips of
 * local MutableState flags. Menu and dialog flags are cleared before the matching intent is sent.
 * The compact and clean actions check ChatState warning flags and either open a confirmation
 * dialog or dispatch at once. The clean confirmation button goes through confirmClean, which can
 * switch the warning off before clearing. A drag handler keeps the canvas pane width clamped.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_button
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletCanvasCloseButton
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun CanvasCloseButtonSection(tabletHost: TabletChatHost) {
    // Keyed on tabletHost, so the same close lambda is reused across recompositions until a
    // different host is passed; it always asks the host to close the pane (false).
    val onClose = remember(tabletHost) { { tabletHost.onCanvasPaneOpenChange(false) } }
    TabletCanvasCloseButton(onClose)
}

private fun onPlacementSelected(
    onIntent: (ChatIntent) -> Unit,
    placement: com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
) {
    onIntent(ChatIntent.SetStoryCanvasPlacement(placement))
}

private fun dockCanvasTop(
    onIntent: (ChatIntent) -> Unit,
    showBubbleDockMenu: MutableState<Boolean>
) {
    // The dock menu is hidden before the placement intent is sent, so choosing a dock position
    // also dismisses the menu.
    showBubbleDockMenu.value = false
    onIntent(
        ChatIntent.SetStoryCanvasPlacement(
            com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement.DOCKED_TOP
        )
    )
}

private fun dockCanvasBottom(
    onIntent: (ChatIntent) -> Unit,
    showBubbleDockMenu: MutableState<Boolean>
) {
    // Same order as dockCanvasTop: hide the menu, then request the bottom placement.
    showBubbleDockMenu.value = false
    onIntent(
        ChatIntent.SetStoryCanvasPlacement(
            com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement.DOCKED_BOTTOM
        )
    )
}

private fun onModeToggleLaidOut(
    modeToggleStartX: MutableState<Float>,
    coordinates: LayoutCoordinates
) {
    // Root coordinates give an x offset measured from the window root rather than from the parent,
    // so it can be compared with other root-based positions.
    modeToggleStartX.value = coordinates.positionInRoot().x
}

private fun onModelSelected(
    onIntent: (ChatIntent) -> Unit,
    model: ChatModelOption
) {
    onIntent(ChatIntent.SelectModel(model))
}

internal fun onCompactClick(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: MutableState<Boolean>
) {
    // When the warning is enabled, only the dialog opens and memory is untouched until the user
    // confirms; otherwise the compact runs immediately.
    if (state.showCompactChatWarning) {
        showCompactDialog.value = true
    } else {
        onIntent(ChatIntent.CompactCurrentModeMemory)
    }
}

internal fun onCleanClick(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCleanDialog: MutableState<Boolean>
) {
    // Mirrors onCompactClick: with the warning on, clearing waits for CleanConfirmButton; with it
    // off, memory is cleared right away.
    if (state.showCleanChatWarning) {
        showCleanDialog.value = true
    } else {
        onIntent(ChatIntent.ClearCurrentModeMemory)
    }
}

@Composable
internal fun CleanConfirmButton(
    showCleanDialog: MutableState<Boolean>,
    onIntent: (ChatIntent) -> Unit,
    dontShowAgain: MutableState<Boolean>
) {
    // The lambda reads dontShowAgain.value only at click time, so the checkbox's current value is
    // used without rebuilding the lambda.
    val onClick = remember(showCleanDialog, onIntent) {
        {
            confirmClean(onIntent, showCleanDialog, dontShowAgain)
        }
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.accent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily()
            )
        )
    }
}

private fun confirmClean(
    onIntent: (ChatIntent) -> Unit,
    showCleanDialog: MutableState<Boolean>,
    dontShowAgain: MutableState<Boolean>
) {
    // The dialog is closed first; the clear intent below is always sent, whatever the checkbox
    // says.
    showCleanDialog.value = false
    if (dontShowAgain.value) {
        // Sent only when "don't show again" is ticked, so later clean clicks skip the dialog via
        // onCleanClick.
        onIntent(ChatIntent.SetShowCleanChatWarning(false))
    }
    onIntent(ChatIntent.ClearCurrentModeMemory)
}

internal fun onModeSelected(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    newMode: ChatMode
) {
    // Picking the mode that is already active sends nothing, which avoids a redundant SwitchMode.
    if (newMode != state.currentMode) {
        onIntent(ChatIntent.SwitchMode(newMode))
    }
}

// Dragging the divider by delta shrinks the pane; width stays within 320..800 dp.
internal fun resizeCanvasByDrag(canvasWidth: MutableState<Dp>, delta: Dp) {
    // Example: width 400 dp and delta 30 dp give 370 dp; a negative delta of -50 dp gives 450 dp,
    // widening the pane.
    val width = (canvasWidth.value.value - delta.value).dp
    // Example: 400 dp with delta -500 dp gives 900 dp, clamped to 800 dp; delta 200 dp gives 200
    // dp, raised to 320 dp.
    canvasWidth.value = width.coerceIn(320.dp, 800.dp)
}
