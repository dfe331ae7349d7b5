/*
 * Renders the wide-layout chat composer. It picks one of four phases (idle typing, speech
 * auto-setup, recording, transcribing) from the speech-to-text inputs and animates between a panel
 * for each. In the idle phase it shows the status strips, the pending attachment strip and the
 * prompt field. Text that starts with a slash opens a command popup that floats over the field
 * without taking layout space. A single preview key handler drives that popup's selection,
 * completion and dismissal from the keyboard; otherwise it turns the submit Enter into a send.
 * Text edits, sends and command actions are all reported to the caller through callbacks, so the
 * caller owns the text state.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.CompactingMemoryStrip
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatSessionStatusStrip
import com.dratebex.telleny.presentation.dashboard.chat.components.isSubmitEnter
import com.dratebex.telleny.presentation.dashboard.chat.components.ComposerPhase
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime

import org.jetbrains.compose.resources.stringResource

@Composable
fun ChatWideComposer(
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String,
    sendLabel: String,
    sendEnabled: Boolean,
    onAttachClick: () -> Unit,
    onCameraClick: () -> Unit,
    onMicClick: () -> Unit,
    onSendClick: () -> Unit,
    modifier: Modifier = Modifier,
    onOpenSttPicker: () -> Unit = {},
    sttRecordingStatus: SttRecordingStatus? = SttRecordingStatus.IDLE,
    sttRecordingElapsedSeconds: Int = 0,
    sttRecordingInputLevel: Float = 0f,
    sttLiveTranscript: String? = null,
    // Ghost-model auto-setup state
    isSttAutoPreparing: Boolean = false,
    sttAutoPreparingModelOption: SpeechModel? = null,
    sttAutoPreparingRuntime: SpeechModelRuntime? = null,
    onCancelAutoSetup: () -> Unit = {},
    onCancelRecording: () -> Unit = {},
    onStopAndSendRecording: () -> Unit = {},
    maxContentWidth: Dp = 760.dp,
    hintChipLabel: String? = null,
    currentMode: ChatMode? = ChatMode.CHAT,
    agentRunElapsedSeconds: Long? = null,
    lastCompletedTaskDurationMillis: Long? = null,
    memoryRemainingPercent: Int? = null,
    compactionStatus: String? = null,
    compactionMode: String? = null,
    compactionApplied: Boolean? = null,
    isCompactingMemory: Boolean = false,
    focusMode: Boolean = false,
    reduceMotion: Boolean = false,
    // Model Picker
    selectedModel: ChatModelOption? = ChatModelOption.FLASH,
    selectedEffort: ChatReasoningEffortOption? = ChatReasoningEffortOption.NONE,
    onSelectModel: (ChatModelOption) -> Unit = {},
    onSelectModelEffort: (ChatModelOption, ChatReasoningEffortOption) -> Unit = { _, _ -> },
    // Slash command callbacks
    onCleanChat: () -> Unit = {},
    onCompactChat: () -> Unit = {},
    onCompactCommand: () -> Unit = onCompactChat,
    isStreaming: Boolean = false,
    isCancellingRun: Boolean = false,
    onCancelClick: () -> Unit = {},
    pendingAttachments: List<PendingAttachmentUi> = emptyList(),
    pendingContextRefs: List<PendingContextRefUi> = emptyList(),
    onRemoveAttachment: (String) -> Unit = {},
    onRemoveContextRef: (String) -> Unit = {}
) {
    // Recording and transcribing are checked before auto-setup, so an active recording wins even
    // if isSttAutoPreparing is still true. A null recording status falls through to the auto-setup
    // check or IDLE.
    val composerPhase = when {
        sttRecordingStatus == SttRecordingStatus.RECORDING -> ComposerPhase.RECORDING
        sttRecordingStatus == SttRecordingStatus.TRANSCRIBING -> ComposerPhase.TRANSCRIBING
        isSttAutoPreparing -> ComposerPhase.PREPARING
        else -> ComposerPhase.IDLE
    }

    // The command, label and description strings are resolved here in composition because
    // stringResource is composable and cannot be called inside the remember block below.
    val flashCommand = stringResource(Res.string.chat_slash_cmd_flash_command)
    val flashLabel = stringResource(Res.string.chat_slash_cmd_flash_label)
    val flashDescription = stringResource(Res.string.chat_slash_cmd_flash_description)

    val compactCommand = stringResource(Res.string.chat_slash_cmd_compact_command)
    val compactLabel = stringResource(Res.string.chat_slash_cmd_compact_label)
    val compactDescription = stringResource(Res.string.chat_slash_cmd_compact_description)

    val cleanCommand = stringResource(Res.string.chat_slash_cmd_clean_command)
    val cleanLabel = stringResource(Res.string.chat_slash_cmd_clean_label)
    val cleanDescription = stringResource(Res.string.chat_slash_cmd_clean_description)

    // An explicit hintChipLabel replaces the localized default. A blank value later hides the chip
    // entirely through takeIf.
    val resolvedHintChipLabel = hintChipLabel ?: stringResource(Res.string.chat_composer_send_hint)

    // The list is rebuilt only when one of the listed keys changes, such as a locale change
    // altering the resolved strings. Each entry's action is the lambda captured at that rebuild.
    val allCommands = remember(
        onSelectModel, onCleanChat, onCompactChat,
        flashCommand, flashLabel, flashDescription,
        compactCommand, compactLabel, compactDescription,
        cleanCommand, cleanLabel, cleanDescription
    ) {
        // The order here is the order shown in the popup, and index 0 is the entry that is
        // selected first.
        listOf(
            SlashCommandInfo(
                command = flashCommand,
                label = flashLabel,
                description = flashDescription,
                action = { onSelectModel(ChatModelOption.FLASH) }
            ),
            SlashCommandInfo(
                command = compactCommand,
                label = compactLabel,
                description = compactDescription,
                action = onCompactCommand
            ),
            SlashCommandInfo(
                command = cleanCommand,
                label = cleanLabel,
                description = cleanDescription,
                action = onCleanChat
            )
        )
    }

    // Only a leading slash counts, so a slash typed mid-sentence never opens the popup.
    val showSlashCommands = textState.text.startsWith("/")
    // The filter result is recomputed only when the text or the command list changes, not on
    // selection moves or other recompositions.
    val filteredCommands = remember(textState.text, allCommands) {
        if (!showSlashCommands) {
            emptyList()
        } else {
            // The query drops the slash, is lowercased and trimmed. Both "/" and "/ " give an
            // empty query and therefore the full list.
            val query = textState.text.removePrefix("/").lowercase().trim()
            if (query.isEmpty()) {
                allCommands
            } else {
                // The match is a case-insensitive substring test on the slash-less command, the
                // label or the description. For example, "/co" keeps any entry whose command,
                // label or description contains "co".
                allCommands.filter {
                    it.command.removePrefix("/").lowercase().contains(query) ||
                            it.label.lowercase().contains(query) ||
                            it.description.lowercase().contains(query)
                }
            }
        }
    }

    // The selection is keyed on the filtered list, so each new filter result starts again at the
    // first entry.
    var selectedCommandIndex by remember(filteredCommands) { mutableStateOf(0) }

    // Reset the selection index when it falls outside the filtered list
    if (selectedCommandIndex >= filteredCommands.size && filteredCommands.isNotEmpty()) {
        // This guards against an index past the end of the list. An empty list is left alone
        // because the popup is hidden then and nothing is read at the index.
        selectedCommandIndex = 0
    }

    // The handler writes selectedCommandIndex through its delegated state. Because of that, the
    // state itself is not a remember key, and arrow-key moves do not rebuild the lambda. Returning
    // true consumes the event so the text field never sees it.
    val onPreviewKeyEvent = remember(showSlashCommands, filteredCommands, onTextChanged, sendEnabled, onSendClick) {
        { keyEvent: KeyEvent ->
            if (showSlashCommands && filteredCommands.isNotEmpty()) {
                // Only key-down events act. The keys listed in the else branch are swallowed on
                // their other event types, so the matching key-up does not reach the field either.
                if (keyEvent.type == KeyEventType.KeyDown) {
                    when (keyEvent.key) {
                        Key.DirectionUp -> {
                            // Adding the size before the modulo keeps the index non-negative. With
                            // three entries, Up from 0 gives (0 - 1 + 3) % 3 = 2, wrapping to the
                            // last entry.
                            selectedCommandIndex = (selectedCommandIndex - 1 + filteredCommands.size) % filteredCommands.size
                            true
                        }
                        Key.DirectionDown -> {
                            // Down wraps forward. With three entries, 2 goes to (2 + 1) % 3 = 0.
                            selectedCommandIndex = (selectedCommandIndex + 1) % filteredCommands.size
                            true
                        }
                        // Enter runs the selected command and then clears the text. Clearing
                        // removes the leading slash, which closes the popup on the next
                        // composition.
                        Key.Enter, Key.NumPadEnter -> {
                            // getOrNull keeps a stale index from throwing. The key is still
                            // consumed when nothing is selected, so Enter never submits the slash
                            // text as a message.
                            val cmd = filteredCommands.getOrNull(selectedCommandIndex)
                            if (cmd != null) {
                                cmd.action()
                                onTextChanged(TextFieldValue("", TextRange(0)))
                            }
                            true
                        }
                        Key.Escape -> {
                            // Escape dismisses the popup by emptying the text, which discards
                            // whatever was typed after the slash.
                            onTextChanged(TextFieldValue("", TextRange(0)))
                            true
                        }
                        Key.Tab -> {
                            // Tab completes the text instead of running the command. The new text
                            // is the command plus a trailing space, with the cursor at the end.
                            // For a command of 8 characters, the text becomes 9 characters with
                            // the cursor at 9.
                            val cmd = filteredCommands.getOrNull(selectedCommandIndex)
                            if (cmd != null) {
                                val completed = cmd.command + " "
                                onTextChanged(TextFieldValue(completed, TextRange(completed.length)))
                            }
                            true
                        }
                        else -> false
                    }
                } else {
                    // The consumption result here mirrors the keys handled above, so the other
                    // event types of those keys are also kept from the field.
                    keyEvent.key == Key.DirectionUp || keyEvent.key == Key.DirectionDown ||
                            keyEvent.key == Key.Enter || keyEvent.key == Key.NumPadEnter ||
                            keyEvent.key == Key.Escape || keyEvent.key == Key.Tab
                }
            } else if (keyEvent.isSubmitEnter()) {
                // The event is consumed even when sending is disabled, so the submit key does
                // nothing rather than passing through to the field.
                if (sendEnabled) {
                    onSendClick()
                }
                true
            } else {
                false
            }
        }
    }

    // The gradient fades from transparent at the top to mostly opaque cream by 36% of the height.
    // This lets the content behind show through above the composer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    0.36f to Theme.colors.cream.copy(alpha = 0.92f),
                    1.0f to Theme.colors.cream.copy(alpha = 0.98f)
                )
            )
            .padding(horizontal = 32.dp, vertical = 22.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The memory and session status strips are shown only while typing. During speech phases
        // the composer area holds just the speech panel.
        if (composerPhase == ComposerPhase.IDLE) {
            CompactingMemoryStrip(
                isCompactingMemory = isCompactingMemory,
                modifier = Modifier
                    .widthIn(max = maxContentWidth)
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp)
            )
            ChatSessionStatusStrip(
                currentMode = currentMode ?: ChatMode.CHAT,
                agentRunElapsedSeconds = agentRunElapsedSeconds,
                lastCompletedTaskDurationMillis = lastCompletedTaskDurationMillis,
                memoryRemainingPercent = memoryRemainingPercent,
                compactionStatus = compactionStatus,
                compactionMode = compactionMode,
                compactionApplied = compactionApplied,
                focusMode = focusMode,
                reduceMotion = reduceMotion,
                modifier = Modifier
                    .widthIn(max = maxContentWidth)
                    .fillMaxWidth()
                    .padding(start = 6.dp, end = 6.dp)
            )
        }
        // The Box caps the content at maxContentWidth (760.dp by default) and stacks the popup
        // over the phase content, both aligned to the top-start corner.
        Box(
            modifier = Modifier
                .widthIn(max = maxContentWidth)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // AnimatedContent is keyed on the phase enum, so only a phase change triggers a
            // transition. Changes to the text or to recording values recompose within the current
            // phase instead.
            AnimatedContent(
                targetState = composerPhase,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { composerContentTransform() },
                label = "wide-composer-phase",
            ) { phase ->
                ChatWideComposerPhaseContent(
                    sttAutoPreparingModelOption = sttAutoPreparingModelOption,
                    sttAutoPreparingRuntime = sttAutoPreparingRuntime,
                    onCancelAutoSetup = onCancelAutoSetup,
                    sttRecordingElapsedSeconds = sttRecordingElapsedSeconds,
                    sttRecordingInputLevel = sttRecordingInputLevel,
                    onCancelRecording = onCancelRecording,
                    onStopAndSendRecording = onStopAndSendRecording,
                    sttLiveTranscript = sttLiveTranscript,
                    pendingContextRefs = pendingContextRefs,
                    pendingAttachments = pendingAttachments,
                    onRemoveContextRef = onRemoveContextRef,
                    onRemoveAttachment = onRemoveAttachment,
                    textState = textState,
                    onTextChanged = onTextChanged,
                    placeholder = placeholder,
                    sendEnabled = sendEnabled,
                    onSendClick = onSendClick,
                    onPreviewKeyEvent = onPreviewKeyEvent,
                    isStreaming = isStreaming,
                    resolvedHintChipLabel = resolvedHintChipLabel,
                    sendLabel = sendLabel,
                    onAttachClick = onAttachClick,
                    onCameraClick = onCameraClick,
                    onMicClick = onMicClick,
                    onOpenSttPicker = onOpenSttPicker,
                    selectedModel = selectedModel,
                    selectedEffort = selectedEffort,
                    isCancellingRun = isCancellingRun,
                    onCancelClick = onCancelClick,
                    phase = phase,
                )
            }

            // The motion values are read here, outside the animation specs, and shared by the
            // enter and exit transitions below.
            val dMedium = Theme.motion.durationMedium
            val dFast = Theme.motion.durationFast
            val eCanvas = Theme.motion.easingCanvas
            // This is the same condition under which the key handler intercepts navigation keys,
            // so the visible popup and the keyboard behavior stay in step.
            val isPopupVisible = showSlashCommands && filteredCommands.isNotEmpty()
            androidx.compose.animation.AnimatedVisibility(
                visible = isPopupVisible,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(horizontal = 16.dp)
                    .layout { measurable, constraints ->
                        // Force 0 width and height to prevent taking up layout space, but keep it visible
                        val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                        // The popup is measured at its natural size but reports 0x0 to the Box. It
                        // is then drawn at its origin, overlapping the composer, so opening it
                        // never resizes or shifts the layout.
                        layout(0, 0) {
                            placeable.placeRelative(0, 0)
                        }
                    },
                enter = if (reduceMotion) fadeIn(animationSpec = tween(0)) else fadeIn(animationSpec = tween(dMedium, easing = eCanvas)) +
                        slideInVertically(animationSpec = tween(dMedium, easing = eCanvas)) { -it / 2 },
                exit = if (reduceMotion) fadeOut(animationSpec = tween(0)) else fadeOut(animationSpec = tween(dFast, easing = eCanvas)) +
                        slideOutVertically(animationSpec = tween(dFast, easing = eCanvas)) { -it / 2 }
            ) {
                // The popup receives the live selection index for highlighting. It also receives
                // onTextChanged, so it can edit the text the same way the key handler does.
                SlashCommandsPopup(
                    filteredCommands,
                    selectedCommandIndex,
                    { cmd -> runSlashCommand(onTextChanged, cmd) },
                    reduceMotion = reduceMotion,
                )
            }
        }
    }
}
