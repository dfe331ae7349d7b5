/*
 * Builds the top section of the mobile chat screen from ChatState: a glass-backed ChatHeader, then
 * two panels that fade out while the on-screen keyboard is shown. Header actions either come from
 * an optional TabletChatChrome or fall back to dispatching ChatIntent values through onIntent. The
 * measured height of the whole column is written into the caller's headerHeightPx state.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.formatProcessingDuration
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.samples.shouldOfferStarters
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassFade

// Body of the mobile chat workspace: the header over a glass fade, then the two
// panels that show while the keyboard is hidden.
@Composable
internal fun chatWorkspaceMobileContent(
    glassBackdrop: GlassBackdrop,
    glassTintColor: Color,
    headerHeightPx: MutableState<Int>,
    headerChatTitle: String,
    headerChatSubtitle: String?,
    onOpenSidebar: () -> Unit,
    state: ChatState,
    tabletChrome: TabletChatChrome?,
    onIntent: (ChatIntent) -> Unit,
    contentMeasure: Dp,
    onOpenStarters: () -> Unit,
    density: Density,
) {
    // The reported height includes both panels as well as the header, so headerHeightPx changes
    // whenever the keyboard hides or shows them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { headerHeightPx.value = it.height },
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // matchParentSize gives the fade the size of the Box, and the Box takes its size from
            // ChatHeader, so the glass sits exactly behind the header at 0.82 alpha.
            GlassFade(
                backdrop = glassBackdrop,
                tint = glassTintColor.copy(alpha = 0.82f),
                modifier = Modifier.matchParentSize(),
            )
        // With tabletChrome present, its canvas handler, leading content and active flag replace
        // the defaults, and the corner becomes 48dp instead of 40dp. The memory percent is
        // clamped, so 130 becomes 100 and -5 becomes 0. Focus mode nulls both the percent and the
        // elapsed label. onOpenStarters is passed only when shouldOfferStarters allows it.
        ChatHeader(
            chatTitle = headerChatTitle,
            chatSubtitle = headerChatSubtitle,
            currentMode = state.currentMode,
            onSideBarClick = onOpenSidebar,
            onCanvasOpen = tabletChrome?.onCanvasButton ?: { onIntent(ChatIntent.OpenStoryCanvasFullView) },
            leading = tabletChrome?.headerLeading,
            canvasActive = tabletChrome?.canvasButtonActive ?: false,
            onModeSelect = { m -> chatWorkspaceMobileSwitchMode(onIntent, m) },
            modeLocked = state.isStreaming,
            memoryRemainingPercent = state.memoryRemainingPercent?.coerceIn(0, 100)?.takeIf { !state.focusMode },
            runDurationText = state.clientRunElapsedSeconds?.takeIf { !state.focusMode }?.let { formatProcessingDuration(it) },
            reduceMotion = state.reduceMotion,
            onOpenStarters = if (state.shouldOfferStarters()) onOpenStarters else null,
            modifier = Modifier.fillMaxWidth(),
            controlSize = if (tabletChrome != null) 48.dp else 40.dp,
        )
        }
        // Any positive bottom keyboard inset counts as visible, so a partial slide-in already
        // starts hiding the panels.
        val imeVis = WindowInsets.ime.getBottom(density) > 0
        AnimatedVisibility(
            visible = !imeVis,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The AnimatedVisibilityScope is passed on, so the helper can use scope-bound
            // animations.
            chatWorkspacePrivacyConsentStrip(state, onIntent, contentMeasure)
        }
        // The same keyboard condition drives this separate animation, so both panels fade
        // together.
        AnimatedVisibility(
            visible = !imeVis,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            chatWorkspaceProfileTodoCard(state, onIntent, contentMeasure)
        }
    }
}
