/*
 * Builds the wide-screen chat workspace: a session sidebar beside a centred chat column, with a
 * header of model chips and session actions, the message list, a writer-mode bar and the prompt
 * bar. ChatWorkspaceWide holds only local UI state: the composer draft and which dialog is open.
 * Everything else comes from one ChatSnapshot and leaves through callbacks, so each snapshot
 * change simply recomposes the screen. The message list renders each entry through WideMessageRow,
 * which picks a composable by message kind. The compact and clean dialogs are emitted after the
 * layout, so they overlay it and close themselves before calling their action.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CleaningServices
import androidx.compose.material.icons.outlined.Compress
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatInfoMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatReasoningMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatUsageLimitLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.WideAiFlatMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.WideUserBubble
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import io.github.darkryh.spotlight.spotlightTarget

@Composable
fun ChatWorkspaceWide(
    snapshot: ChatSnapshot,
    editorFontSize: Int,
    reduceMotion: Boolean,
    onDismissError: () -> Unit,
    onSend: (String) -> Unit,
    onCancelStream: () -> Unit,
    onRespondToRuntimeInteraction: (RuntimeInteractionResponse) -> Unit,
    onCancelRuntimeInteraction: (String?) -> Unit,
    onRegenerateLastAssistantResponse: () -> Unit,
    onEditLastMessage: () -> Unit,
    onCleanCurrentSession: () -> Unit,
    onStartNewSession: () -> Unit,
    onStartNewSessionWithInstructions: (String) -> Unit,
    onCreateNewSession: () -> Unit,
    onArchiveSelected: (Set<String>) -> Unit,
    onOpenArchivedSessions: () -> Unit,
    onOpenExportFromWorkspace: () -> Unit,
    onOpenStoryEntityLink: (com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink) -> Unit,
    onOpenCanvasAt: (com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget) -> Unit,
    onCompactCurrentSession: () -> Unit,
    onCompactCurrentSessionManually: (String) -> Unit,
    onManualTextToSpeech: (String, String) -> Unit,
    onTranscribeVoiceInput: (String, String?, Long) -> Unit,
    onVoiceInputFailure: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenModelSelector: () -> Unit,
    onOpenNotesSearch: () -> Unit,
    onOpenWriterPipeline: () -> Unit,
    onOpenCapabilities: () -> Unit,
    onSummonPenContextMenu: (selectedText: String, globalRect: Rect) -> Unit,
    onPenContextMenuEdit: (selectedText: String) -> Unit,
    shouldShowModelSelector: Boolean,
    shouldFocusComposerOnOpen: Boolean,
    onOpenScheduledTasks: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The draft is a TextFieldValue rather than a String so selection and cursor survive
    // recomposition. Plain remember keeps it only while the composable stays in the composition,
    // not across a recreated activity.
    var composerText by remember { mutableStateOf(TextFieldValue("")) }
    // Only the header buttons set these two flags and only the dialogs at the end clear them, so
    // at most these two dialogs depend on them.
    var showCleanDialog by remember { mutableStateOf(false) }
    var showCompactDialog by remember { mutableStateOf(false) }
    var showTouchModelSheet by remember { mutableStateOf(false) }
    var showTouchMoreSheet by remember { mutableStateOf(false) }
    var shouldStartRecordingAfterPermission by remember { mutableStateOf(false) }
    var permissionForInteraction by remember { mutableStateOf(false) }
    var showBubbleDockMenu by remember { mutableStateOf(false) }
    var modeToggleStartX by remember { mutableStateOf<Float?>(null) }
    // Taken once per composition so the clipboard copy in onAttachToContext has a Context without
    // reaching for one inside the lambda.
    val context = LocalContext.current
    // While this screen is composed, a system back press opens the archived sessions instead of
    // running the default back behaviour.
    BackHandler {
        onOpenArchivedSessions()
    }
    // The sidebar keeps its own width and the Box takes all remaining width through weight(1f).
    Row(
        modifier = modifier.fillMaxSize().navigationBarsPadding()
    ) {
        // The sidebar gets the sending flag as well as the session list, so it can reflect an
        // in-flight send for the current session.
        ChatSessionSidebar(
            sessions = snapshot.sessions,
            currentSessionId = snapshot.currentSession.id,
            isSending = snapshot.isSending,
            modifier = Modifier.fillMaxHeight()
        )
        Box(
            modifier = Modifier.weight(1f).fillMaxHeight().padding(horizontal = OradSpacing.spacing4, vertical = OradSpacing.spacing3)
        ) {
            // The chat column fills only WIDE_CHAT_COLUMN_WIDTH_FRACTION of the Box width and is
            // centred, leaving equal margins on both sides on very wide screens.
            Surface(
                modifier = Modifier.fillMaxWidth(WIDE_CHAT_COLUMN_WIDTH_FRACTION).fillMaxHeight().align(Alignment.Center),
                color = OradSurfaceLow,
                shape = RoundedCornerShape(18.dp),
                tonalElevation = 2.dp,
                shadowElevation = 2.dp,
                border = BorderStroke(1.dp, OradOutlineVariant)
            ) {
                // Column order matters for sizing: header, spacer, message surface, spacer, writer
                // bar, prompt bar. Only the message surface has weight(1f), so it absorbs whatever
                // height the fixed rows leave.
                Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) on the title pushes the chips and buttons to the trailing
                        // edge of the header.
                        Text(
                            text = "Chat",
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.weight(1f)
                        )
                        // The provider chip opens the model selector only when
                        // shouldShowModelSelector is true. Otherwise it stays visible but
                        // disabled.
                        AssistChip(
                            onClick = onOpenModelSelector,
                            enabled = shouldShowModelSelector,
                            label = {
                                Text(
                                    text = snapshot.currentReasoningIds.providerNameLabeled(),
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        )
                        // This chip is always disabled and only displays the model name, falling
                        // back to "Modelo" when modelName is null.
                        AssistChip(
                            enabled = false,
                            onClick = {},
                            label = {
                                Text(
                                    text = snapshot.currentReasoningIds.modelName ?: "Modelo",
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        )                        
                        // While a send is in flight, the compact, clean and scheduled-task buttons
                        // are replaced by a non-interactive generating chip, so neither dialog can
                        // be opened from the header during a send.
                        if (snapshot.isSending) {
                            AssistChip(onClick = {}, label = { Text("keyboard.chat.generating".localized()) })
                        } else {
                            IconButton(onClick = { showCompactDialog = true }) {
                                Icon(
                                    imageVector = Icons.Outlined.Compress,
                                    contentDescription = "keyboard.chat.contextoOSegun".localized()
                                )
                            }
                            IconButton(onClick = { showCleanDialog = true }) {
                                Icon(
                                    imageVector = Icons.Outlined.CleaningServices,
                                    contentDescription = "keyboard.chat.limpiarSesion".localized()
                                )
                            }
                            IconButton(onClick = onOpenScheduledTasks) {
                                Icon(
                                    imageVector = Icons.Outlined.Schedule,
                                    contentDescription = "Tareas programadas"
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The message surface is tagged with the spotlight target key
                    // ChatTourTargets.APP_CONTENT, and weight(1f) lets it grow and shrink with the
                    // space left by the header and the input rows.
                    Surface(
                        modifier = Modifier.fillMaxWidth().weight(1f).spotlightTarget(
                            ChatTourTargets.APP_CONTENT
                        ),
                        color = OradSurfaceLowest,
                        shape = RoundedCornerShape(22.dp),
                        border = BorderStroke(width = 1.dp, color = OradOutlineVariant)
                    ) {
                        // The list receives the draft text as well as the messages, so what it
                        // shows can react to the composer contents.
                        MessageList(
                            messages = snapshot.messages,
                            composerText = composerText.text,
                            editorFontSize = editorFontSize,
                            reduceMotion = reduceMotion,
                            isGenerating = snapshot.isGenerating,
                            isSending = snapshot.isSending,
                            activeStreamingRunId = snapshot.activeStreamingRunId,
                            durableMessageRevision = snapshot.durableMessageRevision,
                            storyId = snapshot.currentSession.storyId,
                            onOpenStoryEntityLink = onOpenStoryEntityLink,
                            onOpenCanvasAt = onOpenCanvasAt,
                            onDismissError = onDismissError,
                            onRespondToRuntimeInteraction = onRespondToRuntimeInteraction,
                            onCancelRuntimeInteraction = onCancelRuntimeInteraction,
                            onRegenerateLastAssistantResponse = onRegenerateLastAssistantResponse,
                            onEditLastMessage = onEditLastMessage,
                            onManualTextToSpeech = onManualTextToSpeech,
                            onCardFullScreenRequest = onOpenCanvasAt,
                            onCardNoteSearchRequest = { onOpenNotesSearch() },
                            onOrquestoSummonPenContextMenu = { selectedText, topLeft ->
                                onSummonPenContextMenu(
                                    selectedText,
                                    Rect(topLeft, topLeft)
                                )
                            },
                            onOrquestoPenContextMenuEdit = onPenContextMenuEdit,
                            showSpotlightConfigCta = snapshot.showSpotlightConfigCta,
                            onOpenSpotlightSettings = onOpenSettings,
                            onDismissSpotlightConfigCta = onDismissSpotlightConfigCta,
                            modifier = Modifier.fillMaxSize().padding(10.dp)
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // The writer-mode bar sits between the message list and the prompt bar and
                    // reads the whole snapshot.
                    WriterModeToggleBar(modifier = Modifier.fillMaxWidth(), snapshot = snapshot, onOpenWriterPipeline = onOpenWriterPipeline)
                    // Keyed only on modelProviderOptions, so the backend is re-selected only when
                    // that list changes. Other snapshot changes reuse the cached result. A null
                    // result disables voice input in the prompt bar below.
                    val voiceInputBackend = remember(snapshot.modelProviderOptions) {
                        ChatVoiceInputEligibility.select(snapshot)
                    }
                    // Provider and model names are passed as null here because the header chips
                    // already show them.
                    ChatPromptBar(
                        isReplying = snapshot.isGenerating,
                        text = composerText,
                        selectedProviderName = null,
                        selectedModelName = null,
                        reduceMotion = reduceMotion,
                        memoryEnabled = snapshot.memorySettings.memoryEnabled,
                        spotlightModeEnabled = snapshot.spotlightSettings.enabled,
                        spotlightToolCallingEnabled = snapshot.spotlightSettings.capability.toolCapable,
                        spotlightRuntimeMode = snapshot.spotlightSettings.defaultMode,
                        hasFocusedPenContext = snapshot.hasActivePenContext,
                        focusedPenSelectionLabel = snapshot.activePenSelectionLabel,
                        fullscreenContext = snapshot.fullscreenContext,
                        focusedSourceOptions = snapshot.focusedSourceOptions,
                        editMessageEnabled = snapshot.canEditLastMessage,
                        removeFocusedPenContext = {
                            chatSessionOrchestrator.discardSafeMemoryForSession(snapshot.currentSession.id)
                            chatSessionOrchestrator.clearPenContext()
                        },
                        onEditMessage = onEditLastMessage,
                        onManualTextToSpeech = { text ->
                            onManualTextToSpeech(snapshot.currentSession.id, text)
                        },
                        voiceInputEnabled = voiceInputBackend != null,
                        voiceInputBackend = voiceInputBackend,
                        localVoiceInputSupported = com.dratebex.telleny.localai.LocalTranscriptionCapabilities
                            .snapshot().canRunLocalTranscription,
                        onVoiceTranscribed = { voiceTranscriptionText ->
                            val trimmedTranscriptionText = voiceTranscriptionText.trim()
                            if (trimmedTranscriptionText.isBlank()) {
                                // Empty or whitespace-only transcriptions are dropped without
                                // calling onTranscribeVoiceInput. For example, "  " trims to ""
                                // and returns here.
                                return@ChatPromptBar
                            }
                            val completedProviderName = snapshot.modelProviderOptions
                                .firstOrNull { it.isSelected }
                                ?.name
                                ?: snapshot.modelProviderOptions
                                    .firstOrNull { it.isEnabled }
                                    ?.name
                                ?: "proveedor configurado"
                            onTranscribeVoiceInput(
                                trimmedTranscriptionText,
                                completedProviderName,
                                snapshot.voiceInputSessionEpochMillis
                            )
                        },
                        onVoiceInputFailure = onVoiceInputFailure,
                        onTextChange = { composerText = it },
                        onSend = {
                            onSend(composerText.text)
                            composerText = TextFieldValue("")
                        },
                        onCancelReply = onCancelStream,
                        onAttachToContext = { context.copyToClipboard(it) },
                        onOpenModelSelector = onOpenModelSelector,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
    // Each dialog clears its own flag before invoking the action, so the dialog is gone even if
    // the action triggers a recomposition.
    if (showCompactDialog) {
        ManualCompactDialog(
            isSending = snapshot.isSending,
            onDismiss = { showCompactDialog = false },
            onCompact = {
                showCompactDialog = false
                onCompactCurrentSessionManually(it)
            }
        )
    }
    // The dialog also receives the session messages and the sending flag, so it can show what will
    // be cleared and respond to an in-flight send.
    if (showCleanDialog) {
        CleanSessionDialog(
            session = snapshot.currentSession,
            messages = snapshot.messages,
            isSending = snapshot.isSending,
            onDismiss = { showCleanDialog = false },
            onClean = {
                showCleanDialog = false
                onCleanCurrentSession()
            }
        )
    }
}

// Renders one chat message in the wide layout, picking the composable by message kind.
@Composable
internal fun WideMessageRow(
    message: MessageUiModel,
    editorFontSize: Int,
    repeatCount: Int = 1,
    reduceMotion: Boolean,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
    storyId: String?,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenCanvasAt: (StoryCanvasTarget) -> Unit
) {
    // Assistant and user messages read their text only when content is ChatMessageContent.Text.
    // Any other content renders as an empty string rather than failing.
    when (message) {
        is MessageUiModel.AssistantMessage -> {
            val text = (message.content as? ChatMessageContent.Text)?.text ?: ""
            // Only assistant messages get a spotlight target, keyed by message id, so tour targets
            // stay unique per message.
            WideAiFlatMessage(
                Modifier.spotlightTarget(ChatTourTargets.message(message.id))
            ) {
                // The streaming flag and run id go through unchanged, so the content composable
                // itself decides whether this message is the one currently streaming.
                WideAssistantMessageContent(
                    text = text,
                    message = message,
                    editorFontSize = editorFontSize,
                    isStreaming = isStreaming,
                    activeStreamingRunId = activeStreamingRunId,
                    reduceMotion = reduceMotion
                )
            }
        }
        is MessageUiModel.UserMessage -> {
            val text = (message.content as? ChatMessageContent.Text)?.text ?: ""
            WideUserBubble(text)
        }
        is MessageUiModel.ReasoningMessage -> {
            ChatReasoningMessage(message, reduceMotion)
        }
        is MessageUiModel.ToolMessage -> {
            // repeatCount is only used here. The other message kinds ignore it, so its default of
            // 1 only matters for tool messages.
            ChatToolMessage(message, storyId, onOpenStoryEntityLink, onOpenCanvasAt, repeatCount)
        }
        is MessageUiModel.InfoMessage -> {
            ChatInfoMessage(message)
        }
        is MessageUiModel.UsageLimitNotice -> {
            ChatUsageLimitLine(message)
        }
    }
}
