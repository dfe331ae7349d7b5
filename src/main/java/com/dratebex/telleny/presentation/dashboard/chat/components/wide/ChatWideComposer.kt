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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import com.dratebex.telleny.systemdesign.component.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_attach
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_camera
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.systemdesign.component.StoryBadge
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyAttachIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCameraIcon
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_dictate
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_voice_mic_picker
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyMicIcon
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_stop_label
import com.dratebex.telleny.clientchat.generated.resources.chat_input_send_message_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_input_stop_message_a11y
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySendIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyStopIcon
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_select_title
import com.dratebex.telleny.systemdesign.foundation.icon.TellenyThoughtIcon
import androidx.compose.animation.AnimatedContentScope
import com.dratebex.telleny.presentation.dashboard.chat.components.SttSetupPill
import com.dratebex.telleny.presentation.dashboard.chat.components.TranscribingPill
import com.dratebex.telleny.presentation.dashboard.chat.components.VoiceRecorderPill
import com.dratebex.telleny.systemdesign.glass.GlassPane
import io.github.darkryh.sst.SpeechModelRuntimeState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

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
        onSelectModel, onCleanChat, onCompactChat, onCompactCommand,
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
                    onSelectModelEffort = onSelectModelEffort,
                    reduceMotion = reduceMotion,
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

/*
 * Renders a chat text input whose text is owned by the caller, with a placeholder layered behind
 * it while it is empty. Edits, hardware key events and the keyboard's Send action all go back
 * through callbacks, so the caller decides what typing, intercepting a key and submitting do.
 */

// Chat input field with its placeholder, focus tracking, key handling
// and submit action.
@Composable
private fun ComposerArea(
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String,
    onSubmit: () -> Unit,
    onPreviewKeyEvent: (KeyEvent) -> Boolean,
    enabled: Boolean = true,
) {
    // Set by the field's focus callback and kept across recompositions by remember.
    var hasFocus by remember { mutableStateOf(false) }
    // Both children are stacked at the top-start corner of the Box, so the placeholder sits
    // exactly where the typed text will start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The placeholder shows only while the text is empty and disappears as soon as the first
        // character arrives.
        if (textState.text.isEmpty()) {
            Text(
                text = placeholder,
                color = Theme.colors.dim,
                style = Theme.text.displayN,
            )
        }
        // Edits only appear once the caller feeds the new value back as textState. The preview key
        // handler runs before the field's own handling, and returning true consumes the key.
        BasicTextField(
            value = textState,
            onValueChange = onTextChanged,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { hasFocus = it.isFocused }
                .onPreviewKeyEvent(onPreviewKeyEvent)
                .testTag("chat_input_field"),
            enabled = enabled,
            textStyle = Theme.text.bodyL.copy(
                color = if (enabled) Theme.colors.offBlack else Theme.colors.dim,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSubmit() }),
            cursorBrush = SolidColor(Theme.colors.accent),
        )
    }
}

/*
 * Lays out the composer's bottom row from left to right: attach and camera buttons, a speech split
 * button only on platforms that support speech-to-text, an optional hint chip, the model badge,
 * then the send button. A weighted spacer pushes the send button to the trailing edge. Every
 * callback and state flag comes from the caller and is forwarded unchanged, so the row holds no
 * state of its own.
 */

// The composer's action row: the attach, camera, speech and send controls, the hint chip
// and the model badge.
@Composable
private fun ComposerActionRow(
    hintChipLabel: String?,
    sendLabel: String,
    sendEnabled: Boolean,
    micActive: Boolean,
    onAttachClick: () -> Unit,
    onCameraClick: () -> Unit,
    onMicClick: () -> Unit,
    onOpenSttPicker: () -> Unit,
    onSendClick: () -> Unit,
    selectedModel: ChatModelOption,
    selectedEffort: ChatReasoningEffortOption,
    isStreaming: Boolean = false,
    isCancellingRun: Boolean = false,
    onCancelClick: () -> Unit = {},
    onSelectModelEffort: (ChatModelOption, ChatReasoningEffortOption) -> Unit = { _, _ -> },
    reduceMotion: Boolean = false,
) {
    // spacedBy puts a 10dp gap between every pair of children, the spacer included, so the send
    // button sits 20dp past the badge plus whatever width the spacer takes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ComposerIconButton(
            icon = tellenyAttachIcon,
            contentDescription = stringResource(Res.string.chat_composer_a11y_attach),
            onClick = onAttachClick,
        )
        ComposerIconButton(
            icon = tellenyCameraIcon,
            contentDescription = stringResource(Res.string.chat_composer_a11y_camera),
            onClick = onCameraClick,
        )
        // When speechToText is false, onMicClick and onOpenSttPicker can never fire from this row
        // and micActive is ignored.
        if (PlatformCapabilities.speechToText) {
            MicSplitButton(
                onMicClick = onMicClick,
                onOpenPicker = onOpenSttPicker,
                micActive = micActive,
            )
        }

        // A null label leaves the chip out entirely rather than drawing an empty one.
        if (hintChipLabel != null) {
            HintChip(label = hintChipLabel)
        }
        // This when is used as an expression, so it must cover every ChatModelOption. A new entry
        // will not compile until it gets a label here.
        val modelLabel = when (selectedModel) {
            ChatModelOption.FLASH -> stringResource(Res.string.chat_attachment_model_flash)
        }
        // The model badge opens the reasoning-effort choice for that model above the composer.
        val effortOpen = remember { mutableStateOf(false) }
        Box(Modifier.clickable { effortOpen.value = !effortOpen.value }) {
            StoryBadge(label = modelLabel)
            if (effortOpen.value) {
                Popup(alignment = Alignment.BottomStart, offset = IntOffset(0, -48), onDismissRequest = { effortOpen.value = false }) {
                    EffortSelectionPopup(
                        model = selectedModel,
                        selectedIndex = ChatReasoningEffortOption.entries.indexOf(selectedEffort),
                        onEffortClick = { effort ->
                            effortOpen.value = false
                            onSelectModelEffort(selectedModel, effort)
                        },
                        reduceMotion = reduceMotion,
                    )
                }
            }
        }
        // The weight takes all leftover width, so the send button stays right-aligned whether or
        // not the chip or mic is shown.
        Spacer(modifier = Modifier.weight(1f))
        // The streaming and cancel values default to false and a no-op lambda when a caller leaves
        // them out.
        SendButton(
            label = sendLabel,
            enabled = sendEnabled,
            onClick = onSendClick,
            isStreaming = isStreaming,
            isCancellingRun = isCancellingRun,
            onCancelClick = onCancelClick,
        )
    }
}

/*
 * Renders a rounded microphone control with two separate tap targets, one for dictation and one
 * for opening a voice picker, and all of its colors switch together on a single boolean. The
 * function is private, and it keeps no state of its own. The caller owns micActive and both
 * callbacks and passes them in on each composition.
 */

// Microphone split button of the wide chat composer: a mic half and a voice-picker half,
// separated by a thin divider.
@Composable
private fun MicSplitButton(
    onMicClick: () -> Unit,
    onOpenPicker: () -> Unit,
    micActive: Boolean,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)
    // micActive picks the background, outline and icon tint together. For example, true gives
    // accentTint, accentBorder and accentDark, while false gives cream, border and muted.
    val bg = if (micActive) colors.accentTint else colors.cream
    val outline = if (micActive) colors.accentBorder else colors.border
    val micFg = if (micActive) colors.accentDark else colors.muted

    // clip comes before background, so the fill and both clickable halves stay inside the 10dp
    // rounded corners. The border then uses the same shape.
    Row(
        modifier = Modifier
            .height(34.dp)
            .clip(shape)
            .background(bg)
            .border(1.dp, outline, shape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The mic half is a 34dp square that matches the row height, so the whole control is 34 +
        // 1 + 22 = 57dp wide.
        Box(
            modifier = Modifier
                .width(34.dp)
                .height(34.dp)
                .clickable(onClick = onMicClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = tellenyMicIcon,
                contentDescription = stringResource(Res.string.chat_composer_a11y_dictate),
                modifier = Modifier.size(18.dp),
                tint = micFg,
            )
        }
        // The divider reuses the outline color, so it follows the active state. It is 20dp tall,
        // which is shorter than the row, and the row's vertical alignment centers it. It takes no
        // clicks.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(20.dp)
                .background(outline),
        )
        // This narrower 22dp half leaves the mic as the larger target, and a tap here only calls
        // onOpenPicker.
        Box(
            modifier = Modifier
                .width(22.dp)
                .height(34.dp)
                .clickable(onClick = onOpenPicker),
            contentAlignment = Alignment.Center,
        ) {
            // The chevron shares micFg with the mic icon, so it changes color with micActive too.
            // It also has its own localized content description for screen readers.
            Icon(
                imageVector = tellenyDisclosureChevronIcon,
                contentDescription = stringResource(Res.string.chat_composer_a11y_voice_mic_picker),
                modifier = Modifier.size(14.dp),
                tint = micFg,
            )
        }
    }
}

/*
 * Renders the chat composer's send button as a rounded row whose behaviour follows one flag,
 * isStreaming. That flag switches the enabled state, the click handler, the accessibility text,
 * the label and the icon together, so the button shows send or stop consistently.
 */

// ---------------------------------------------------------------------------
// Send button
// ---------------------------------------------------------------------------

// Sends a message, or cancels the running stream while one is active.
@Composable
private fun SendButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    isStreaming: Boolean = false,
    isCancellingRun: Boolean = false,
    onCancelClick: () -> Unit = {},
) {
    val colors = Theme.colors
    // While streaming, the caller's enabled value is ignored. The button turns off only once a
    // cancel is under way: isStreaming=true with isCancellingRun=true gives false whatever enabled
    // is, which blocks repeated stop taps.
    val buttonEnabled = if (isStreaming) !isCancellingRun else enabled
    val buttonOnClick = if (isStreaming) onCancelClick else onClick
    val shape = RoundedCornerShape(12.dp)
    // The disabled state reuses the same accent gradient at 35% alpha, so it stays on-brand but
    // reads as dimmed.
    val bgBrush = if (buttonEnabled) {
        Brush.verticalGradient(listOf(colors.accent, colors.accentDark))
    } else {
        Brush.verticalGradient(listOf(colors.accent.copy(alpha = 0.35f), colors.accentDark.copy(alpha = 0.35f)))
    }
    val sendContentDescription = stringResource(
        if (isStreaming) Res.string.chat_input_stop_message_a11y else Res.string.chat_input_send_message_a11y,
    )
    // Keyed on the description, so the semantics lambda is rebuilt only when the text flips
    // between send and stop, not on every recomposition.
    val sendA11yProperties = remember(sendContentDescription) {
        { semantics: SemanticsPropertyReceiver ->
            with(semantics) {
                contentDescription = sendContentDescription
            }
        }
    }

    // Modifier order matters here. Clip comes before background and clickable, so the gradient and
    // the press feedback follow the rounded shape. Padding comes last, so the full 38dp pill is
    // clickable.
    Row(
        modifier = Modifier
            .height(38.dp)
            .clip(shape)
            .background(bgBrush)
            .clickable(enabled = buttonEnabled, onClick = buttonOnClick)
            .semantics(properties = sendA11yProperties)
            .testTag("chat_send_button")
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's label is used only when idle; while streaming the stop label comes from
        // resources.
        Text(if (isStreaming) stringResource(Res.string.chat_composer_stop_label) else label, style = Theme.text.bodyM, color = Theme.colors.paper)
        if (isStreaming) {
            // Icons get a null description because the row's semantics already announces the
            // action.
            Icon(tellenyStopIcon, null, Modifier.size(14.dp), Theme.colors.paper)
        } else {
            Icon(tellenySendIcon, null, Modifier.size(14.dp), Theme.colors.paper)
        }
    }
}

/*
 * Draws the slash-command suggestion list for the wide chat composer. The caller owns the command
 * list, the highlighted index and the click handling, so this composable keeps no selection state
 * of its own. Each command becomes one row whose background fades toward the accent tint when its
 * index matches. Setting reduceMotion makes both the size animation and the color fade instant.
 */

// Bordered, elevated list of clickable slash commands; the row at selectedIndex is highlighted.
@Composable
private fun SlashCommandsPopup(
    commands: List<SlashCommandInfo>,
    selectedIndex: Int,
    onCommandClick: (SlashCommandInfo) -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)

    // Order matters: the shadow from elevationFloat is applied before clip so it is not cut off,
    // clip precedes background so the fill gets the rounded corners, and the border is drawn over
    // the fill. Width stays between 320 and 560 dp.
    Column(
        modifier = modifier
            .widthIn(min = 320.dp, max = 560.dp)
            .then(
                if (reduceMotion) Modifier else Modifier.animateContentSize(
                    animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingCanvas)
                )
            )
            .elevationFloat(shape)
            .clip(shape)
            .background(colors.paper)
            .border(1.dp, colors.border, shape)
            .padding(vertical = 4.dp)
    ) {
        // If selectedIndex is outside the list (for example -1), no row is highlighted. An empty
        // list leaves only the 4 dp top and bottom padding.
        commands.forEachIndexed { index, command ->
            val isSelected = index == selectedIndex
            // This state is created inside the loop without a key, so it is tied to row position,
            // not to a command. A duration of 0 makes the color snap.
            val bgColor by animateColorAsState(
                targetValue = if (isSelected) colors.accentTint else Color.Transparent,
                animationSpec = tween(if (reduceMotion) 0 else Theme.motion.durationFast, easing = Theme.motion.easingCanvas)
            )
            // The lambda is kept across recompositions and rebuilt only when the callback or
            // command changes.
            val onClick = remember(onCommandClick, command) { { onCommandClick(command) } }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .background(bgColor)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = command.command,
                    color = colors.accentDark,
                    style = Theme.text.monoLabel
                )
                Text(
                    text = command.label,
                    color = colors.offBlack,
                    style = Theme.text.bodyM,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "—",
                    color = colors.dim,
                    style = Theme.text.bodyS
                )
                // Only the description is limited to one line and ellipsized. The command, label
                // and dash are not truncated.
                Text(
                    text = command.description,
                    color = colors.muted,
                    style = Theme.text.bodyS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/*
 * Draws a floating popup that lists every reasoning effort option so the user can pick one for a
 * chat model. The title names the model, and each row shows an icon, a label and a one-line
 * description. The row whose position in the option list equals the given index is tinted. A click
 * on a row hands that row's option to the caller, who owns the selection and passes back the new
 * index. With reduced motion, the size change and the tint fade both finish at once.
 */

/**
 * Lists the reasoning effort options for [model], highlights the one at [selectedIndex]
 * and reports a click on an option through [onEffortClick].
 */
@Composable
private fun EffortSelectionPopup(
    model: ChatModelOption,
    selectedIndex: Int,
    onEffortClick: (ChatReasoningEffortOption) -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(10.dp)
    // The enum order fixes each row's index, which is compared with selectedIndex. An index
    // outside 0 until the entry count leaves every row untinted. The list is read once per
    // composition instance, since the entries never change.
    val efforts = remember { ChatReasoningEffortOption.entries }
    // The width stays between 320 and 560 dp. The shadow is applied before the clip, so it can
    // fall outside the rounded shape, while the background and border fill the clipped shape. The
    // size animation is left out entirely when reduceMotion is set.
    Column(
        modifier = modifier
            .widthIn(min = 320.dp, max = 560.dp)
            .then(if (reduceMotion) Modifier else Modifier.animateContentSize(tween(Theme.motion.durationFast, easing = Theme.motion.easingCanvas)))
            .elevationFloat(shape = shape)
            .clip(shape)
            .background(colors.paper)
            .border(1.dp, colors.border, shape)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lowercased model name fills the placeholder in the title resource.
        Text(
            text = stringResource(Res.string.chat_attachment_effort_select_title, model.name.lowercase()),
            style = Theme.text.monoTag,
            color = colors.accent,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        )
        efforts.forEachIndexed { index, effort ->
            val selected = index == selectedIndex
            // This runs once per row in a fixed order, so each row keeps its own colour animation
            // between recompositions. A duration of 0 under reduced motion makes the tint jump
            // straight to its target.
            val bg = animateColorAsState(
                targetValue = if (selected) colors.accentTint else Color.Transparent,
                animationSpec = tween(if (reduceMotion) 0 else Theme.motion.durationFast, easing = Theme.motion.easingCanvas),
            )
            // Each option supplies its own label and description resources as a pair.
            val (labelRes, descRes) = effort.labelResources()
            // Keying on the callback and the option keeps the same lambda across recompositions
            // and builds a new one only when either key changes.
            val handleEffortClick = remember(onEffortClick, effort) {
                { onEffortClick(effort) }
            }
            // The padding comes after clickable and background, so the whole padded row responds
            // to clicks and shows the tint.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = handleEffortClick)
                    .background(bg.value)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, so it has no content description.
                Icon(
                    imageVector = TellenyThoughtIcon,
                    contentDescription = null,
                    tint = colors.accent,
                    modifier = Modifier.size(14.dp),
                )
                Text(
                    text = stringResource(labelRes),
                    style = Theme.text.bodyM,
                    color = colors.offBlack,
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    text = "—",
                    style = Theme.text.bodyS,
                    color = colors.dim,
                )
                // The description is limited to one ellipsized line, so long text is cut off
                // instead of wrapping.
                Text(
                    text = stringResource(descRes),
                    style = Theme.text.bodyS,
                    color = colors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/*
 * Picks what the wide chat composer shows for its current phase: a speech-model setup pill while a
 * model is being prepared, a recorder pill while recording, a transcribing pill while speech is
 * turned into text, and otherwise the full text composer. The function is an extension on
 * AnimatedContentScope, so it can only be called from inside an AnimatedContent content lambda,
 * which animates the swap between phases. All state and callbacks come in as parameters and are
 * passed through to the child pills and composer pieces, so this code keeps no state of its own
 * apart from one remembered send lambda.
 */

// Content shown by the wide composer's AnimatedContent for each composer phase.
@Composable
private fun AnimatedContentScope.ChatWideComposerPhaseContent(
    sttAutoPreparingModelOption: SpeechModel?,
    sttAutoPreparingRuntime: SpeechModelRuntime?,
    onCancelAutoSetup: () -> Unit,
    sttRecordingElapsedSeconds: Int,
    sttRecordingInputLevel: Float,
    onCancelRecording: () -> Unit,
    onStopAndSendRecording: () -> Unit,
    sttLiveTranscript: String?,
    pendingContextRefs: List<PendingContextRefUi>,
    pendingAttachments: List<PendingAttachmentUi>,
    onRemoveContextRef: (String) -> Unit,
    onRemoveAttachment: (String) -> Unit,
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    placeholder: String,
    sendEnabled: Boolean,
    onSendClick: () -> Unit,
    onPreviewKeyEvent: (KeyEvent) -> Boolean,
    isStreaming: Boolean,
    resolvedHintChipLabel: String,
    sendLabel: String,
    onAttachClick: () -> Unit,
    onCameraClick: () -> Unit,
    onMicClick: () -> Unit,
    onOpenSttPicker: () -> Unit,
    selectedModel: ChatModelOption?,
    selectedEffort: ChatReasoningEffortOption?,
    isCancellingRun: Boolean,
    onCancelClick: () -> Unit,
    phase: ComposerPhase,
    onSelectModelEffort: (ChatModelOption, ChatReasoningEffortOption) -> Unit = { _, _ -> },
    reduceMotion: Boolean = false,
) {
    // Each phase replaces the whole composer body, and every branch fills the full width so the
    // layout does not jump when AnimatedContent swaps one branch for another.
    when (phase) {
        ComposerPhase.PREPARING -> {
            // When no runtime has been reported yet, the pill is shown as DOWNLOADING and gets a
            // null progress fraction, so setup has a visible state even before the runtime exists.
            SttSetupPill(
                modelOption = sttAutoPreparingModelOption,
                runtimeState = sttAutoPreparingRuntime?.state ?: SpeechModelRuntimeState.DOWNLOADING,
                progressFraction = sttAutoPreparingRuntime?.progressFraction,
                onCancel = onCancelAutoSetup,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        ComposerPhase.RECORDING -> {
            // The recorder receives the elapsed seconds, the live input level and any partial
            // transcript. Cancel and stop-and-send go back through the caller's callbacks, which
            // decide what to do with the recording.
            VoiceRecorderPill(
                elapsedSeconds = sttRecordingElapsedSeconds,
                inputLevel = sttRecordingInputLevel,
                0f,
                onCancel = onCancelRecording,
                onStopAndSend = onStopAndSendRecording,
                partialTranscript = sttLiveTranscript,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        ComposerPhase.TRANSCRIBING -> {
            TranscribingPill(modifier = Modifier.fillMaxWidth())
        }

        // The idle phase is the normal typing surface: an optional rail of pending items, then the
        // text area, then the action row, stacked inside one rounded glass pane.
        ComposerPhase.IDLE -> {
            GlassPane(
                shape = RoundedCornerShape(26.dp),
                modifier = Modifier.fillMaxWidth(),
                elevation = 8.dp,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    // The rail and the spacer after it are added only when at least one context
                    // ref or attachment is pending, so an empty composer has no blank gap above
                    // the text field.
                    if (pendingContextRefs.isNotEmpty() ||
                        pendingAttachments.isNotEmpty()
                    ) {
                        WideComposerPendingRail(
                            contextRefs = pendingContextRefs,
                            attachments = pendingAttachments,
                            onRemoveContextRef = onRemoveContextRef,
                            onRemoveAttachment = onRemoveAttachment,
                        )
                        Spacer(Modifier.height(8.dp))
                    }
                    // Keyboard send only fires while sending is enabled.
                    val sendAction = remember(sendEnabled, onSendClick) { { if (sendEnabled) onSendClick() } }
                    // The text area gets the gated sendAction as its send callback, so a keyboard
                    // send does nothing while sendEnabled is false. Its own enabled flag follows
                    // isStreaming instead of sendEnabled.
                    ComposerArea(
                        textState = textState,
                        onTextChanged = onTextChanged,
                        placeholder = placeholder,
                        onSubmit = sendAction,
                        onPreviewKeyEvent = onPreviewKeyEvent,
                        enabled = !isStreaming,
                    )
                    Spacer(Modifier.height(8.dp))
                    // The action row gets the raw onSendClick together with sendEnabled, so gating
                    // its send button is left to the row. It also gets the streaming and
                    // cancelling flags with onCancelClick, so a running reply can be stopped from
                    // here.
                    ComposerActionRow(
                        hintChipLabel = resolvedHintChipLabel,
                        sendLabel = sendLabel,
                        sendEnabled = sendEnabled,
                        micActive = false,
                        onAttachClick = onAttachClick,
                        onCameraClick = onCameraClick,
                        onMicClick = onMicClick,
                        onOpenSttPicker = onOpenSttPicker,
                        onSendClick = onSendClick,
                        selectedModel = selectedModel ?: ChatModelOption.FLASH,
                        selectedEffort = selectedEffort ?: ChatReasoningEffortOption.NONE,
                        isStreaming = isStreaming,
                        isCancellingRun = isCancellingRun,
                        onCancelClick = onCancelClick,
                        onSelectModelEffort = onSelectModelEffort,
                        reduceMotion = reduceMotion,
                    )
                }
            }
        }
    }
}

/*
 * Helpers for a wide chat composer: they measure and place the slash-command popup, run a chosen
 * command, and write focus, semantics and context-reference detail into caller-owned state. The
 * popup content keeps one click handler across recompositions and passes it, with the current
 * selected index, to SlashCommandsPopup.
 */

// The slash-command popup slides in by a sixth of its height.
private fun slashPopupEnterOffset(fullHeight: Int): Int = fullHeight / 6

// The slash-command popup slides out by a sixth of its height.
private fun slashPopupExitOffset(fullHeight: Int): Int = fullHeight / 6

// Takes no layout space and places the popup above the composer, 12.dp clear of it.
private fun MeasureScope.placeSlashPopupAbove(
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    val placeable = measurable.measure(constraints)
    // A 0x0 size means siblings lay out as if the popup were absent, and the negative y lifts it
    // by its own height plus 12.dp; for example, a 300px popup at density 2 lands at y = -324.
    return layout(0, 0) {
        placeable.placeRelative(0, -placeable.height - 12.dp.roundToPx())
    }
}

// Runs the chosen command and clears the input.
private fun runSlashCommand(onTextChanged: (TextFieldValue) -> Unit, cmd: SlashCommandInfo) {
    cmd.action()
    // This runs after the action and replaces the text with an empty value, which also puts the
    // selection at 0.
    onTextChanged(TextFieldValue(""))
}

@Composable
private fun AnimatedVisibilityScope.SlashCommandsPopupContent(
    filteredCommands: List<SlashCommandInfo>,
    onTextChanged: (TextFieldValue) -> Unit,
    reduceMotion: Boolean,
    selectedCommandIndex: MutableState<Int>
) {
    // Keyed on onTextChanged, so the lambda is rebuilt only when that callback changes.
    val onCommandClick: (SlashCommandInfo) -> Unit = remember(onTextChanged) {
        { cmd -> runSlashCommand(onTextChanged, cmd) }
    }
    SlashCommandsPopup(
        filteredCommands,
        selectedCommandIndex.value,
        onCommandClick,
        reduceMotion = reduceMotion
    )
}

private fun onComposerFocusChanged(focused: MutableState<Boolean>, state: FocusState) {
    // Overwrites the shared flag on every focus event.
    focused.value = state.isFocused
}

private fun KeyboardActionScope.submitFromKeyboard(onSubmit: () -> Unit) {
    onSubmit()
}

private fun SemanticsPropertyReceiver.sendButtonSemantics(a11yLabel: String) {
    contentDescription = a11yLabel
}

// Opens the detail view for a pending context reference.
private fun showContextRefDetail(
    ref: PendingContextRefUi,
    detailRef: MutableState<PendingContextRefUi>
) {
    // Replaces any reference already shown.
    detailRef.value = ref
}
