/*
 * Hosts the chat screen, choosing a tablet or a multi-pane responsive layout, and overlays a
 * starter picker and an AI consent prompt on top of it. State and the message snapshot flow down
 * into the chosen layout, while user actions flow back up through onIntent. All panes share one
 * transcript scroll state, keyed by session. That state is driven by a reveal target taken from
 * the newest assistant message and by a counter of jump-to-latest requests. The private helpers at
 * the end use a Dp measure to decide whether the composer or the dock carries the spotlight
 * target, and whether the composer is centred and width-capped.
 */

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatAiConsentPrompt
import com.dratebex.telleny.presentation.dashboard.chat.components.TabletWindowRoot
import com.dratebex.telleny.presentation.dashboard.chat.components.message.withoutUserFacingIdentifiers
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.samples.StarterPicker
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatRevealTarget
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.scroll.BindChatTranscriptAutoScroll
import com.dratebex.telleny.presentation.dashboard.chat.scroll.rememberChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.utils.pagination.scrollToBottom
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_state_activating
import com.dratebex.telleny.clientchat.generated.resources.stt_state_active
import com.dratebex.telleny.clientchat.generated.resources.stt_state_downloading
import com.dratebex.telleny.clientchat.generated.resources.stt_state_failed
import com.dratebex.telleny.clientchat.generated.resources.stt_state_not_yet
import com.dratebex.telleny.clientchat.generated.resources.stt_state_on_device
import com.dratebex.telleny.clientchat.generated.resources.stt_state_verifying
import io.github.darkryh.sst.SpeechModelRuntimeState
import org.jetbrains.compose.resources.stringResource

/**
 * Public width constant of 720 dp; passed to the helpers below as a specified measure, it would
 * move the spotlight tag onto the composer and cap the composer's width.
 */
val TabletChatReadingMeasure: Dp = 720.dp

/**
 * Renders the whole chat workspace from state and the current paged snapshot. On tablets, the
 * sidebar request opens the starter picker instead of calling onOpenSidebar. The latest-work card
 * and redirect are forwarded only to the responsive main pane.
 */
@Composable
fun ChatWorkspace(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    latestWorkCard: ChatLatestWorkCardUi? = null,
    showLatestWorkRedirect: Boolean = false,
    onOpenLatestWork: (() -> Unit)? = {},
    onIntent: (ChatIntent) -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onBubbleDraggingChanged: ((Boolean) -> Unit)? = {},
    onStarterPickerVisibilityChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Saveable, so an open starter picker survives configuration changes.
    var showStarters by rememberSaveable { mutableStateOf(false) }
    // Runs on first composition with false and again on every toggle, so the caller always learns
    // the current picker visibility.
    LaunchedEffect(showStarters) {
        onStarterPickerVisibilityChanged(showStarters)
    }
    // Reports false when the workspace leaves composition, so the caller is not left believing the
    // picker is still shown.
    DisposableEffect(Unit) { onDispose { onStarterPickerVisibilityChanged(false) } }
    // A null chat id is passed through as a null session id.
    val listState = rememberChatTranscriptScrollState(chatId = state.chatUi?.id)

    // Recomputed only when a new snapshot instance arrives, not on every recomposition.
    val revealTarget =
        remember(messageSnapshot) {
            // Takes the last assistant message in snapshot order, which the auto-scroll treats as
            // the message to reveal.
            val latestAssistant = messageSnapshot.items
                .filterIsInstance<MessageUiModel.AssistantMessage>()
                .lastOrNull()
            if (latestAssistant != null) {
                // Non-text content or null text becomes an empty string; text is first stripped of
                // user-facing identifiers.
                val text = (latestAssistant.content as? ChatMessageContent.Text)?.text
                    ?.withoutUserFacingIdentifiers()
                    .orEmpty()
                // The target is identified by the run id, not by the position of the message in
                // the list.
                ChatRevealTarget(
                    runId = latestAssistant.runId,
                    text = text,
                )
            } else {
                null
            }
        }

    // Ties auto-scroll to the session, the streaming flag and the reveal target, so any change to
    // them can drive a new scroll.
    BindChatTranscriptAutoScroll(
        scrollState = listState,
        chatId = state.chatUi?.id,
        isStreaming = state.isStreaming,
        revealTarget = revealTarget,
    )

    // The counter is the effect key, so each new request restarts the effect, even while a
    // previous scroll is still running.
    LaunchedEffect(state.jumpToLatestRequests) {
        // Zero means nothing has been requested yet, so the first composition does not jump to the
        // bottom.
        if (state.jumpToLatestRequests == 0) return@LaunchedEffect
        // Suspends until the next frame, so the scroll runs after the current composition has been
        // applied.
        withFrameNanos { }
        listState.listState.scrollToBottom()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(Theme.colors.cream),
        ) {
            val paneLayout = currentPaneLayout()
            val arrangement = currentTabletArrangement()
            // In the tablet branch the test tag combines "responsive_chat" with the pane layout's
            // suffix, for example "responsive_chat" plus a suffix such as "_expanded".
            if (arrangement.isTablet) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag("responsive_chat${paneLayout.tagSuffix}"),
                ) {
                    ChatWorkspaceTablet(
                        state = state,
                        messageSnapshot = messageSnapshot,
                        onIntent = onIntent,
                        onOpenStarters = { showStarters = true },
                        storyId = storyId,
                        onOpenStoryEntityLink = onOpenStoryEntityLink,
                        onBubbleDraggingChanged = onBubbleDraggingChanged ?: {},
                        paneLayout = paneLayout,
                        transcriptScrollState = listState,
                        modifier = modifier,
                    )
                }
            } else {
                // The main, secondary and tertiary slots all receive the same listState, so every
                // pane reads one shared scroll position.
                ResponsiveLayout(
                    compact = {
                        ChatResponsiveMain(
                            state = state,
                            messageSnapshot = messageSnapshot,
                            latestWorkCard = latestWorkCard,
                            showLatestWorkRedirect = showLatestWorkRedirect,
                            onOpenLatestWork = onOpenLatestWork,
                            onIntent = onIntent,
                            showStarters = showStarters,
                            onOpenStarters = { showStarters = true },
                            onOpenSidebar = onOpenSidebar,
                            storyId = storyId,
                            onOpenStoryEntityLink = onOpenStoryEntityLink,
                            onBubbleDraggingChanged = onBubbleDraggingChanged,
                            listState = listState,
                            modifier = modifier,
                        )
                    },
                    medium = {
                        ChatResponsiveSecondary(
                            state = state,
                            messageSnapshot = messageSnapshot,
                            onIntent = onIntent,
                            showStarters = showStarters,
                            onOpenStarters = { showStarters = true },
                            onOpenSidebar = onOpenSidebar,
                            storyId = storyId,
                            onOpenStoryEntityLink = onOpenStoryEntityLink,
                            onBubbleDraggingChanged = onBubbleDraggingChanged,
                            listState = listState,
                            modifier = modifier,
                        )
                    },
                    expandedPointer = {
                        ChatResponsiveTertiary(
                            state = state,
                            messageSnapshot = messageSnapshot,
                            onIntent = onIntent,
                            showStarters = showStarters,
                            onOpenStarters = { showStarters = true },
                            onOpenSidebar = onOpenSidebar,
                            storyId = storyId,
                            onOpenStoryEntityLink = onOpenStoryEntityLink,
                            onBubbleDraggingChanged = onBubbleDraggingChanged,
                            listState = listState,
                            modifier = modifier,
                        )
                    },
                    layoutTag = "responsive_chat",
                )
            }

            // Drawn after the layout inside the same Box, so the picker sits above it. Both
            // dismissing and the content's own callback can close it.
            if (showStarters) {
                TabletWindowRoot(
                    onDismiss = { showStarters = false },
                    placeContentAtTop = false,
                ) {
                    // The content gets a visibility setter, so it can hide the picker or keep it
                    // open itself.
                    StarterPicker(
                        mode = state.currentMode,
                        selectedSampleTemplateId = state.selectedSampleTemplateId,
                        onDismiss = { showStarters = false },
                        onIntent = onIntent,
                    )
                }
            }

            // Placed last in the Box, so the consent prompt sits above both the layout and the
            // picker.
            ChatAiConsentPrompt(
                privacy = state.privacyConsent,
                onIntent = onIntent,
            )
        }
    }
}

/** Compact pane: the phone layout of the chat. */
@Composable
private fun ChatResponsiveMain(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    latestWorkCard: ChatLatestWorkCardUi?,
    showLatestWorkRedirect: Boolean,
    onOpenLatestWork: (() -> Unit)?,
    onIntent: (ChatIntent) -> Unit,
    showStarters: Boolean,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onBubbleDraggingChanged: ((Boolean) -> Unit)?,
    listState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    // The phone layout; it shows the latest-work card in the empty transcript while the starter
    // picker is closed.
    ChatWorkspaceMobile(
        state = state,
        messageSnapshot = messageSnapshot,
        latestWorkCard = latestWorkCard,
        showLatestWorkRedirect = showLatestWorkRedirect && !showStarters,
        onOpenLatestWork = onOpenLatestWork ?: {},
        onIntent = onIntent,
        onOpenStarters = onOpenStarters,
        onOpenSidebar = onOpenSidebar,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        onBubbleDraggingChanged = onBubbleDraggingChanged ?: {},
        transcriptScrollState = listState,
        modifier = modifier,
    )
}

/** Medium pane: the chat column laid out for touch, as the large layout is on medium windows. */
@Composable
private fun ChatResponsiveSecondary(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    showStarters: Boolean,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onBubbleDraggingChanged: ((Boolean) -> Unit)?,
    listState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    ChatResponsivePane(
        state, messageSnapshot, onIntent, onOpenStarters, onOpenSidebar, storyId, onOpenStoryEntityLink,
        onBubbleDraggingChanged, touch = true, paneLayout = PaneLayout.Medium, listState = listState, modifier = modifier,
    )
}

/** Expanded pointer pane (the desktop window): the wide chat column for mouse and keyboard. */
@Composable
private fun ChatResponsiveTertiary(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    showStarters: Boolean,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onBubbleDraggingChanged: ((Boolean) -> Unit)?,
    listState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    ChatResponsivePane(
        state, messageSnapshot, onIntent, onOpenStarters, onOpenSidebar, storyId, onOpenStoryEntityLink,
        onBubbleDraggingChanged, touch = false, paneLayout = PaneLayout.ExpandedPointer, listState = listState, modifier = modifier,
    )
}

@Composable
private fun ChatResponsivePane(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    onBubbleDraggingChanged: ((Boolean) -> Unit)?,
    touch: Boolean,
    paneLayout: PaneLayout,
    listState: ChatTranscriptScrollState,
    modifier: Modifier,
) {
    ChatWorkspaceLarge(
        state = state,
        messageSnapshot = messageSnapshot,
        onIntent = onIntent,
        onOpenStarters = onOpenStarters,
        onOpenSidebar = onOpenSidebar,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        onBubbleDraggingChanged = onBubbleDraggingChanged ?: {},
        touch = touch,
        paneLayout = paneLayout,
        transcriptScrollState = listState,
        modifier = modifier,
    )
}

// Marks the composer as spotlight target only when a reading measure is set.
private fun composerSpotlight(measure: Dp): Modifier =
    if (measure == Dp.Unspecified) {
        // With dockSpotlight, exactly one of the composer and the dock gets the "chat.composer"
        // tag for any measure: the composer when one is set, the dock when it is Dp.Unspecified.
        Modifier
    } else {
        Modifier.spotlightTarget("chat.composer")
    }

// Marks the dock as the composer's spotlight target when no reading measure is set.
private fun dockSpotlight(measure: Dp): Modifier =
    if (measure == Dp.Unspecified) {
        Modifier.spotlightTarget("chat.composer")
    } else {
        Modifier
    }

// Centres the composer at the top and caps its width at [measure], unless the measure is unspecified.
private fun BoxScope.composerMeasure(measure: Dp): Modifier =
    if (measure == Dp.Unspecified) {
        Modifier
    } else {
        // Alignment is applied before the width cap, so for a 720 dp measure on a wider box the
        // composer stays centred at 720 dp rather than stretching.
        Modifier
            .align(Alignment.TopCenter)
            .widthIn(max = measure)
    }

/*
 * Renders a small rounded label that shows the speech model's runtime state. One exhaustive branch
 * maps the state to a label string and three colours. Each colour then eases toward its new value
 * over 320 ms, and the label text cross-fades when it changes. The selected flag matters only in
 * the READY case.
 */

// Speech-to-text status pill: picks a label and colours from the runtime state and animates them.
@Composable
internal fun SttStatePill(runtime: SpeechModelRuntimeState, selected: Boolean) {
    // The when has no else branch, so it must cover every SpeechModelRuntimeState value, and
    // adding a value to that enum forces a new case here. Results are destructured by position as
    // label, background, text colour and border, so the argument order inside each Quad matters.
    val (label, bg, fg, borderC) = when (runtime) {
        // READY picks one of two labels from selected (true gives the stt_state_active text), and
        // both labels use the same colours.
        SpeechModelRuntimeState.READY -> Quad(
            if (selected) stringResource(Res.string.stt_state_active)
            else stringResource(Res.string.stt_state_on_device),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        // A transparent background with dim text and the theme border sets this state apart from
        // the accent tint used by the in-progress states.
        SpeechModelRuntimeState.NOT_DOWNLOADED -> Quad(
            stringResource(Res.string.stt_state_not_yet),
            Color.Transparent,
            Theme.colors.dim,
            Theme.colors.border,
        )
        // DOWNLOADING, VERIFYING and ACTIVATING share identical accent colours and differ only in
        // label, so moving between them animates only the text.
        SpeechModelRuntimeState.DOWNLOADING -> Quad(
            stringResource(Res.string.stt_state_downloading),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        SpeechModelRuntimeState.VERIFYING -> Quad(
            stringResource(Res.string.stt_state_verifying),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        SpeechModelRuntimeState.ACTIVATING -> Quad(
            stringResource(Res.string.stt_state_activating),
            Theme.colors.accent.copy(alpha = 0.1f),
            Theme.colors.accent,
            Theme.colors.accent.copy(alpha = 0.22f),
        )
        // FAILED uses fixed literal colours instead of theme colours, so it does not follow theme
        // changes, and its background and border are the same value.
        SpeechModelRuntimeState.FAILED -> Quad(
            stringResource(Res.string.stt_state_failed),
            Color(0xFFF8D7DA),
            Color(0xFF842029),
            Color(0xFFF8D7DA),
        )
    }
    // The three colours animate separately but with the same 320 ms tween, so they move together.
    // A state change mid-animation retargets from the current value.
    val animatedBg by animateColorAsState(bg, tween(320), label = "pill-bg")
    val animatedFg = animateColorAsState(fg, tween(320), label = "pill-fg")
    val animatedBorder by animateColorAsState(borderC, tween(320), label = "pill-border")

    // Clip and border share one 12 dp shape so the fill and outline line up, and padding comes
    // last so it sits inside the border.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(animatedBg)
            .border(1.dp, animatedBorder, RoundedCornerShape(12.dp))
            .padding(horizontal = 9.dp, vertical = 3.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The transition is keyed on the label string, so only a real text change triggers the
        // fade. The new text takes the animated foreground colour.
        AnimatedContent(
            targetState = label,
            transitionSpec = { sttStatePillTransform() },
            label = "pill-label"
        ) { animatedLabel ->
            SttStatePillLabel(animatedFg, animatedLabel)
        }
    }
}

/** Four values destructured by position (label, background, text colour, border of a pill). */
private data class Quad<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)
