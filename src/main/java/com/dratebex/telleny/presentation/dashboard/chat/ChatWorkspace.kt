@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_attachment_error_too_large
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import org.jetbrains.compose.resources.StringResource
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_attachment_error_unsupported_type
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.core.media.downscaleImageForUpload
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.mimeType
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readBytes
import io.github.vinceglb.filekit.size
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.jetbrains.compose.resources.getString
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
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_default_title
import com.dratebex.telleny.core.presentation.SafeArea
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.core.presentation.isKeyboardVisibleAsState
import com.dratebex.telleny.presentation.dashboard.chat.components.ContinueWorkCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerHost
import com.dratebex.telleny.presentation.dashboard.chat.components.message.resolveMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasOverlayController
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasExpandedSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasExpandedSlotFor
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.rememberStoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import com.dratebex.telleny.presentation.dashboard.chat.stt.rememberMicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.rememberModalBottomSheetState
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.rememberGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.util.extensions.onHideKeyboard
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_index_chapter_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_index_volume_format
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_ready_toast_format
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_ready_toast_steps
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import io.github.darkryh.sst.SpeechModel
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import io.github.darkryh.sst.SpeechModelRuntime
import io.github.darkryh.sst.SpeechModelSection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_compatible
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_count_format
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_recommended
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_section_unavailable
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_blocked
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_risky
import com.dratebex.telleny.clientchat.generated.resources.stt_badge_unavailable
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModelEligibilityStatus
import io.github.darkryh.sst.SpeechModelRuntimeState
import kotlinx.coroutines.delay
import com.dratebex.telleny.presentation.dashboard.chat.components.sttEligibilityReasonUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttEngineReadinessReasonUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttGhostId
import com.dratebex.telleny.presentation.dashboard.chat.components.sttLanguageHintUsing
import com.dratebex.telleny.presentation.dashboard.chat.components.sttRecommendationReasonUsing
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.togetherWith
import androidx.compose.material3.Text
import com.dratebex.telleny.clientchat.generated.resources.stt_state_activating
import com.dratebex.telleny.clientchat.generated.resources.stt_state_downloading
import com.dratebex.telleny.clientchat.generated.resources.stt_state_verifying
import com.dratebex.telleny.presentation.dashboard.chat.components.rememberSttSetupProgress
import com.dratebex.telleny.systemdesign.component.LinearProgressIndicator
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.systemdesign.component.ContinueCardVariant
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_dock_above_messages
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasDockSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatMessagesList
import com.dratebex.telleny.systemdesign.glass.glassBackdropSource
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_dock_above_input
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import androidx.compose.foundation.layout.navigationBarsPadding
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_stamp
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_title
import com.dratebex.telleny.presentation.dashboard.chat.components.SttPickerContent
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasSelectionDockBar
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.presentation.dashboard.chat.components.PrivacyConsentStrip
import com.dratebex.telleny.presentation.dashboard.chat.components.ProfileTodoCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerDialog
import com.dratebex.telleny.presentation.dashboard.chat.components.message.LocalChatMediaViewer
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ResolvedMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.storyCanvasOverlayContainer
import com.dratebex.telleny.systemdesign.glass.LocalGlassBackdrop
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.formatProcessingDuration
import com.dratebex.telleny.presentation.dashboard.chat.samples.shouldOfferStarters
import com.dratebex.telleny.systemdesign.glass.GlassFade
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.State
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_effort_select_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_section_effort
import com.dratebex.telleny.presentation.dashboard.chat.components.SttSetupProgress
import com.dratebex.telleny.presentation.dashboard.chat.components.withTabularFigures
import java.util.Locale
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet

// Image size and format limits used by the chat workspace, and the reading width used on tablets.

// Sum of raw picked bytes at which the client refuses to start encoding (25 MiB).
private const val IMAGE_MAX_PICK_BYTES = 25L * 1024 * 1024

// Per-image encoded-size limit (4 MiB).
private const val IMAGE_MAX_UPLOAD_BYTES = 4L * 1024 * 1024

// Longest-edge cap for resampling (4096 px).
private const val IMAGE_MAX_DIMENSION = 4096

// Image formats the server can store.
private val SERVER_STORABLE_IMAGE_MIMES = setOf("image/jpeg", "image/png")


// MIME types by file extension, for pickers that report none.
private val MIME_BY_EXTENSION = mapOf(
    "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
    "webp" to "image/webp", "heic" to "image/heic", "heif" to "image/heif", "bmp" to "image/bmp",
    "pdf" to "application/pdf", "txt" to "text/plain", "md" to "text/markdown", "csv" to "text/csv",
    "json" to "application/json", "rtf" to "application/rtf", "doc" to "application/msword",
    "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "xls" to "application/vnd.ms-excel",
    "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "odt" to "application/vnd.oasis.opendocument.text",
    "mp3" to "audio/mpeg", "m4a" to "audio/mp4", "wav" to "audio/wav", "ogg" to "audio/ogg",
    "mp4" to "video/mp4", "mov" to "video/quicktime", "webm" to "video/webm",
)

/** The MIME type of an attachment: the reported one when it is specific, else by file extension. */
internal fun resolveAttachmentMime(reported: String?, fileName: String): String {
    val clean = reported?.trim()?.lowercase()?.substringBefore(';')
    if (!clean.isNullOrEmpty() && clean != "application/octet-stream" && '/' in clean) return clean
    val extension = fileName.substringAfterLast('.', "").lowercase()
    return MIME_BY_EXTENSION[extension] ?: "application/octet-stream"
}

/** The attachment kind the backend files a MIME type under. */
internal fun inferAttachmentKind(mimeType: String): ChatAttachmentKindDTO = when {
    mimeType.startsWith("image/") -> ChatAttachmentKindDTO.IMAGE
    mimeType.startsWith("audio/") -> ChatAttachmentKindDTO.AUDIO
    mimeType.startsWith("video/") -> ChatAttachmentKindDTO.VIDEO
    mimeType.startsWith("text/") || mimeType.startsWith("application/") &&
        mimeType != "application/octet-stream" -> ChatAttachmentKindDTO.DOCUMENT
    else -> ChatAttachmentKindDTO.OTHER
}

/**
 * The reason an attachment of [sizeBytes] bytes is refused before upload, or null when it may go:
 * an image may carry at most 4 MiB once encoded, any other file at most 25 MiB.
 */
internal fun attachmentPreflightFailure(mimeType: String, sizeBytes: Long): StringResource? {
    val limit = if (mimeType.startsWith("image/")) IMAGE_MAX_UPLOAD_BYTES else IMAGE_MAX_PICK_BYTES
    return if (sizeBytes > limit) Res.string.chat_l10n_attachment_error_too_large else null
}

/** [fileName] with an extension that matches [mimeType] when it has none (e.g. after a PNG→JPEG re-encode). */
internal fun ensureFileExtension(fileName: String, mimeType: String): String {
    val wanted = MIME_BY_EXTENSION.entries.firstOrNull { it.value == mimeType }?.key ?: return fileName
    val current = fileName.substringAfterLast('.', "").lowercase()
    if (current.isNotEmpty() && MIME_BY_EXTENSION[current] == mimeType) return fileName
    val base = if (current.isNotEmpty() && MIME_BY_EXTENSION.containsKey(current)) fileName.substringBeforeLast('.') else fileName
    return "${base.ifBlank { "attachment" }}.$wanted"
}

/*
 * Converts a picked file into a pending chat attachment that holds either bytes ready for upload
 * or a localized failure reason. Data passes through name and MIME resolution, kind inference, a
 * size gate, one byte read, an optional image downscale and a final type and size check, then into
 * a DTO and the UI model. The shared failure variable decides the state: if bytes were read, the
 * last check overwrites it.
 */

// Turns a picked platform file into a pending chat attachment: resolves the
// name, MIME type and kind, checks size limits, reads and downscales the
// bytes, and builds the upload state.
@OptIn(ExperimentalUuidApi::class)
suspend fun PlatformFile.toPendingAttachment(
    source: ChatAttachmentSourceDTO,
    mimeOverride: String? = null,
    nameOverride: String? = null,
): PendingAttachmentUi {
    // A name override wins over the file's own name, and this name also guides MIME resolution and
    // the final file name.
    val resolvedName = nameOverride ?: name
    val resolvedMime = resolveAttachmentMime(mimeOverride ?: mimeType()?.toString(), resolvedName)
    val kind = inferAttachmentKind(resolvedMime)
    // The same random id goes into both the DTO and the UI model, so they refer to one attachment.
    val id = Uuid.random().toString()
    // The reported size serves the gate and is the fallback size when no bytes are read.
    val size = size()
    val isImage = kind == ChatAttachmentKindDTO.IMAGE
    // Images are only read when their raw size is at most 25 MiB; the
    // downscale below shrinks them afterwards. Other kinds go through the
    // regular preflight on their reported size.
    val readBound = if (isImage) 26_214_400L else null
    // A 30,000,000-byte image exceeds the bound and fails unread. A 20,000,000-byte image gets
    // null here and skips the generic preflight until its size after downscaling is known.
    var failure: String? = if (readBound != null && size > readBound) {
        getString(Res.string.chat_l10n_attachment_error_too_large)
    } else if (readBound != null) {
        null
    } else {
        attachmentPreflightFailure(resolvedMime, size)?.let { getString(it) }
    }
    // Bytes are only read when the preflight passed.
    var bytes: ByteArray? = if (failure == null) readBytes() else null
    // Images are downscaled (to 4 MiB / 4096 px); bytes and MIME change
    // together. A failed downscale keeps the original bytes and MIME.
    var effectiveMime = resolvedMime
    bytes?.let { input ->
        if (isImage) {
            // Any throw from downscaling becomes null, which leaves the original bytes and MIME in
            // place.
            runCatching {
                downscaleImageForUpload(
                    bytes = input,
                    sourceMimeType = resolvedMime,
                    maxBytes = 4_194_304L,
                    maxDimension = 4096,
                )
            }.getOrNull()?.let { prepared ->
                bytes = prepared.bytes
                effectiveMime = prepared.mimeType
            }
        }
    }
    // Once read, images must end up in a type the server can store, and the
    // final bytes are checked against the preflight again.
    val finalBytes = bytes
    when {
        // Null bytes mean an earlier failure is already set, and it is kept as is.
        finalBytes == null -> Unit
        // The check uses the MIME after downscaling, not the resolved MIME.
        isImage && effectiveMime !in SERVER_STORABLE_IMAGE_MIMES ->
            failure = getString(Res.string.chat_l10n_attachment_error_unsupported_type)
        else ->
            failure = attachmentPreflightFailure(effectiveMime, finalBytes.size.toLong())?.let { getString(it) }
    }
    val safeFileName = ensureFileExtension(resolvedName, effectiveMime)
    // The size is the final byte count when bytes were read, otherwise the reported size.
    val dto = ChatAttachmentDTO(
        id,
        kind,
        source,
        safeFileName,
        effectiveMime,
        finalBytes?.size?.toLong() ?: size,
        null,
        null,
    )
    // A failed attachment drops its inline bytes but keeps the source file, and its state comes
    // from failure alone.
    return PendingAttachmentUi(
        id = id,
        name = safeFileName,
        mimeType = effectiveMime,
        sizeBytes = dto.sizeBytes,
        attachment = dto,
        uploadBytes = if (failure == null) finalBytes else null,
        previewFile = this@toPendingAttachment,
        uploadState = if (failure == null) UploadState.UPLOADING else UploadState.FAILED,
        uploadError = failure,
    )
}

/*
 * Lays out the tablet chat workspace: a Box measures its own width and holds a Row with the chat
 * column, which takes the leftover width, and an optional story canvas pane sized from that width.
 * A divider is drawn over the Row at the seam between them. Whether the canvas is offered depends
 * on a host read from a composition local, the pane layout and the chat mode. The host owns the
 * open flag and the width fraction, so toggling and closing go back to it. The measured width
 * starts at zero, so the pane and divider appear only after the first layout reports a size.
 */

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

/*
 * Renders the chat workspace on large layouts through one private composable that passes chat
 * state, a paged message snapshot, the intent callback, pane layout and transcript scroll state to
 * ChatWorkspaceWide. It keeps no state of its own, so every recomposition simply repeats the
 * hand-off with the current values.
 */

// Large-layout entry point: forwards its arguments to the wide workspace and supplies
// defaults for the optional ones.
@Composable
internal fun ChatWorkspaceLarge(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    touch: Boolean = false,
    paneLayout: PaneLayout,
    transcriptScrollState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
) {
    // Named arguments bind each value to its parameter whatever the order; a caller that omits the
    // optional ones passes touch as false and both storyId and the entity-link handler as null.
    ChatWorkspaceWide(
        state = state,
        touch = touch,
        messageSnapshot = messageSnapshot,
        onIntent = onIntent,
        onOpenStarters = onOpenStarters,
        onOpenSidebar = onOpenSidebar,
        paneLayout = paneLayout,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        transcriptScrollState = transcriptScrollState,
        modifier = modifier,
    )
}

/*
 * Lays out the phone chat screen as a Box holding a Scaffold body, with a fading glass header
 * drawn above it. The body (chatWorkspaceMobileBody) holds the main content: the transcript
 * between the story canvas's top and bottom docks, the expanded canvas in the transcript's place
 * while it owns the screen, and the composer dock at the bottom. User actions leave only through
 * onIntent, except that voice-start intents wait for microphone permission and picker results are
 * mapped in a coroutine first. The measured header, bottom-dock and composer heights feed back
 * into the transcript's top and bottom padding.
 */

/**
 * Phone layout of the chat workspace: the scaffolded transcript and composer dock, with the
 * chat header composed last so it paints above the content.
 */
@Composable
internal fun ChatWorkspaceMobile(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    latestWorkCard: ChatLatestWorkCardUi? = null,
    showLatestWorkRedirect: Boolean = false,
    onOpenLatestWork: () -> Unit = {},
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit = {},
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    embedded: Boolean = false,
    transcriptScrollState: ChatTranscriptScrollState,
    tabletChrome: TabletChatChrome? = null,
    modifier: Modifier = Modifier,
) {
    isKeyboardVisibleAsState()
    // Tablets cap the header and composer width with their chrome's max width. Phones pass
    // Dp.Unspecified, which widthIn treats as no cap.
    val maxContentWidth = tabletChrome?.maxContentWidth ?: Dp.Unspecified
    // The list state comes from the shared transcript scroll state, so the list, the jump knob and
    // its callbacks all act on one scroll position.
    val messageListState = transcriptScrollState.listState
    // On tablets the sheet survives configuration changes.
    val showAttachmentSheet = if (tabletChrome != null) {
        rememberSaveable { mutableStateOf(false) }
    } else {
        // On phones plain remember is used, so an open sheet closes if the screen is recreated.
        remember { mutableStateOf(false) }
    }
    val attachmentSheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()

    // Receives the intent sink and the text currently in the composer field, read fresh on each
    // recomposition.
    ConsumeWorldChatHandoff(
        onIntent,
        state.chatTextFieldState.value.text,
    )

    // Allows up to five images per pick. The result is mapped inside a coroutine from the
    // remembered scope, and the picked images become one AddPendingAttachments intent, in pick
    // order.
    val photosPicker = rememberFilePickerLauncher(
        type = FileKitType.Image,
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { pickGalleryAttachments(files, onIntent) } },
    )

    // Uses the same flow as the photo picker but accepts any file type, again capped at five.
    val filesPicker = rememberFilePickerLauncher(
        type = FileKitType.File(),
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { pickFileAttachments(files, onIntent) } },
    )

    // Converts the measured pixel heights to dp when composerClearance computes the list's and the
    // knob's bottom clearance.
    val density = LocalDensity.current
    // A voice recording requested before the microphone permission was granted starts
    // once the permission arrives.
    val shouldStartRecordingAfterPermission = remember { mutableStateOf(false) }
    // Remembers whether the pending request came from the interaction voice path, so the matching
    // start intent is sent later instead of the plain one.
    val permissionForInteraction = remember { mutableStateOf(false) }
    // The callback is remembered per onIntent. It reads both flags through their state delegates
    // at call time, so it sees the values the composer's wrapper set, not those present when it
    // was created.
    val microphonePermission = rememberMicrophonePermissionHandler(
        remember(onIntent) {
            {
                // Both this callback and the effect below check and clear the flag before sending.
                // Whichever fires first consumes the request and the other finds the flag false,
                // so each grant yields exactly one start intent.
                if (shouldStartRecordingAfterPermission.value) {
                    shouldStartRecordingAfterPermission.value = false
                    onIntent(
                        if (permissionForInteraction.value) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
                    )
                    // Reset so that a later request defaults to StartVoiceRecording unless the
                    // wrapper sets this again.
                    permissionForInteraction.value = false
                }
            }
        },
    )
    // Catches a grant seen through isGranted even when the callback above has not fired. With
    // isGranted true and the flag true, one intent is sent and the flag cleared, so the effect's
    // rerun on that flag change does nothing.
    LaunchedEffect(microphonePermission.isGranted, shouldStartRecordingAfterPermission.value) {
        if (microphonePermission.isGranted && shouldStartRecordingAfterPermission.value) {
            shouldStartRecordingAfterPermission.value = false
            onIntent(
                if (permissionForInteraction.value) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
            )
            permissionForInteraction.value = false
        }
    }

    // Built from the chat id, the current mode and the canvas's stored placement. The placement it
    // reports decides which expanded slot the canvas takes further down.
    val overlayGeometry = rememberStoryCanvasOverlayGeometry(
        state.chatUi?.id,
        state.currentMode,
        placement = state.storyCanvas.overlayPlacement,
    )
    // On each mode change, the controller computes a new geometry state from the current one and
    // the new mode, and update applies it. This also runs once on first composition.
    LaunchedEffect(state.currentMode) {
        overlayGeometry.update(
            StoryCanvasOverlayController.onModeChanged(overlayGeometry.state, state.currentMode),
        )
    }

    // Reports drag start and end to the caller. On first composition it reports the initial value.
    LaunchedEffect(overlayGeometry.isDragging) {
        onBubbleDraggingChanged(overlayGeometry.isDragging)
    }
    // With reduceMotion on, the composer dock and selection bar appear and vanish without
    // animation. Otherwise they fade, and the selection bar also slides by its own full height.
    val composerDockEnter = if (state.reduceMotion) EnterTransition.None else fadeIn()
    val composerDockExit = if (state.reduceMotion) ExitTransition.None else fadeOut()
    val selectionBarEnter = if (state.reduceMotion) EnterTransition.None else fadeIn() + slideInVertically { it }
    val selectionBarExit = if (state.reduceMotion) ExitTransition.None else fadeOut() + slideOutVertically { it }
    // Keyed by chat id and mode, so it returns to 0 whenever either changes. It feeds
    // composerClearance together with the measured composer height.
    val stableBottomSlotHeightPx = remember(state.chatUi?.id, state.currentMode) { mutableStateOf(0) }
    // Written by the composer dock's onGloballyPositioned and stays 0 until the dock is first laid
    // out.
    val composerDockHeightPx = remember { mutableStateOf(0) }
    // Every image attached to a user message, in transcript order, for the media viewer.
    val allChatImages = remember(messageSnapshot) {
        // Recomputed only when the snapshot changes. An attachment counts as an image if its kind
        // is IMAGE or its MIME type starts with image/, so a non-image kind typed image/png is
        // still included. Entries whose resolved imageModel is null are dropped, so viewer indices
        // refer to this filtered list.
        messageSnapshot.items
            .filterIsInstance<MessageUiModel.UserMessage>()
            .flatMap { message -> message.attachments }
            .filter { attachment ->
                attachment.kind == ChatAttachmentKindDTO.IMAGE ||
                    attachment.mimeType.startsWith("image/")
            }
            .map { attachment -> resolveMessageAttachment(attachment) }
            .filter { attachment -> attachment.imageModel != null }
    }

    // Full-screen image viewer, opened by tapping a message attachment thumbnail.
    val mediaViewerState = remember { mutableStateOf<Int?>(null) }
    // Rebuilt whenever the image list changes, so open always works against the current list. Its
    // callback stores the chosen index in mediaViewerState, which is null while the viewer is
    // closed.
    val mediaViewerHost = remember(allChatImages) {
        ChatMediaViewerHost(allChatImages) { index -> mediaViewerState.value = index }
    }
    // The glass backdrop and cream tint are captured here and used by the header surface at the
    // end.
    val glassBackdrop = rememberGlassBackdrop()
    val glassTintColor = Theme.colors.cream
    // Updated with the header's measured height on each layout of the header.
    val headerHeightPx = remember { mutableStateOf(0) }
    // Null unless a card is given and showLatestWorkRedirect is true. The list receives either
    // this slot or nothing.
    val latestWorkCardSlot: (@Composable () -> Unit)? = latestWorkCard
        ?.takeIf { showLatestWorkRedirect }
        ?.let { card ->
            @Composable {
                ContinueWorkCard(
                    card = card,
                    onClick = onOpenLatestWork,
                    reduceMotion = state.reduceMotion,
                )
            }
        }

    // An expanded story canvas owns the content area; the header only stays when the
    // canvas is docked at the bottom.
    val storyCanvasOwnsScreen = !embedded &&
        state.currentMode == ChatMode.STORY &&
        state.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED
    // For example, embedded false, STORY mode and an expanded canvas placed in the Top slot gives
    // true, and the header fades out. The same case with the Bottom slot keeps the header.
    val headerFadesForStoryCanvas =
        storyCanvasOwnsScreen &&
            storyCanvasExpandedSlotFor(
                state.storyCanvas.expandMode,
                overlayGeometry.placement,
            ) != StoryCanvasExpandedSlot.Bottom

    // Falls back to the default title string in two places: when there is no chat, and as the
    // fallback handed to resolveDisplayText when the chat has no title.
    val resolvedChatTitle = state.chatUi?.let { chat ->
        resolveDisplayText(
            chat.titleKey,
            chat.titleParams,
            chat.title ?: stringResource(Res.string.chat_workspace_default_title),
        )
    } ?: stringResource(Res.string.chat_workspace_default_title)
    val resolvedChatSubtitle = localizedHeaderSubtitle(state)
    // The chrome insets pad the Scaffold and the bottom clearance comes from the safe area.
    val chatSafeArea = currentSafeArea()
    // onHideKeyboard is applied to the outer Box, which wraps both the Scaffold body and the
    // header.
    Box(
        modifier = modifier
            .onHideKeyboard()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Body content is padded by the Scaffold's inner padding.
        Scaffold(
            containerColor = Theme.colors.cream,
            contentWindowInsets = chatSafeArea.chrome,
        ) { innerPadding ->
            chatWorkspaceMobileBody(
                state = state,
                onIntent = onIntent,
                embedded = embedded,
                overlayGeometry = overlayGeometry,
                safeArea = chatSafeArea,
                contentMeasure = maxContentWidth,
                innerPadding = innerPadding,
                dockEnterTransition = composerDockEnter,
                dockExitTransition = composerDockExit,
                density = density,
                headerHeightPx = headerHeightPx,
                composerDockHeightPx = composerDockHeightPx,
                stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                messageListState = messageListState,
                messageSnapshot = messageSnapshot,
                allChatImages = allChatImages,
                mediaViewerState = mediaViewerState,
                mediaViewerHost = mediaViewerHost,
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                photosPickerLauncher = photosPicker,
                filePickerLauncher = filesPicker,
                microphonePermission = microphonePermission,
                selectionBarEnter = selectionBarEnter,
                selectionBarExit = selectionBarExit,
                permissionForInteraction = permissionForInteraction,
                shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                showAttachmentSheet = showAttachmentSheet,
                attachmentSheetState = attachmentSheetState,
                coroutineScope = scope,
                onOpenStarters = onOpenStarters,
                continueCard = latestWorkCardSlot,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
            )
        }

        // Composed last so the header paints, and stays tappable, above the Scaffold body.
        AnimatedVisibility(
            visible = !headerFadesForStoryCanvas,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(160)),
        ) {
            // The header over its glass, with the consent strip and profile card below it; the
            // whole column's measured height goes into headerHeightPx.
            chatWorkspaceMobileContent(
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                headerHeightPx = headerHeightPx,
                headerChatTitle = resolvedChatTitle,
                headerChatSubtitle = resolvedChatSubtitle,
                onOpenSidebar = onOpenSidebar,
                state = state,
                tabletChrome = tabletChrome,
                onIntent = onIntent,
                contentMeasure = maxContentWidth,
                onOpenStarters = onOpenStarters,
                density = density,
            )
        }
    }
}

/**
 * Main content of the phone layout: the transcript between the top dock and the bottom dock, the
 * expanded story canvas in its place while the canvas owns the screen, and the composer dock at the
 * bottom. The transcript runs under the bottom docks by their measured heights.
 */
@Composable
internal fun chatWorkspaceMobileMainContent(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    embedded: Boolean,
    overlayGeometry: StoryCanvasOverlayGeometry,
    safeArea: SafeArea,
    innerPadding: PaddingValues,
    dockEnterTransition: EnterTransition,
    dockExitTransition: ExitTransition,
    density: Density,
    contentMeasure: Dp,
    headerHeightPx: MutableState<Int>,
    composerDockHeightPx: MutableState<Int>,
    stableBottomSlotHeightPx: MutableState<Int>,
    messageListState: LazyListState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    glassBackdrop: GlassBackdrop,
    glassTintColor: Color,
    photosPickerLauncher: PickerResultLauncher,
    filePickerLauncher: PickerResultLauncher,
    microphonePermission: MicrophonePermissionHandler,
    selectionBarEnter: EnterTransition,
    selectionBarExit: ExitTransition,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>,
    showAttachmentSheet: MutableState<Boolean>,
    attachmentSheetState: SheetState,
    coroutineScope: CoroutineScope,
    onOpenStarters: () -> Unit,
    continueCard: (@Composable () -> Unit)?,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
) {
    // Mirrors the view model's draft so the field shows each edit at once; a draft the view model
    // replaces flows back in through the effect.
    val composerText = remember { mutableStateOf(state.chatTextFieldState.value) }
    LaunchedEffect(state.chatTextFieldState.value) { composerText.value = state.chatTextFieldState.value }
    val showCleanDialog = remember { mutableStateOf(false) }
    val showCompactDialog = remember { mutableStateOf(false) }
    val dontShowAgain = remember { mutableStateOf(false) }
    val isStory = state.currentMode == ChatMode.STORY
    // An expanded story canvas owns the content area; the header only stays when the canvas is
    // placed in the bottom slot.
    val storyCanvasOwnsScreen = !embedded && isStory &&
        state.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED
    val storyCanvasExpandedSlot = storyCanvasExpandedSlotFor(
        state.storyCanvas.expandMode,
        overlayGeometry.placement,
    )
    val showTop = isStory && !storyCanvasOwnsScreen && overlayGeometry.placement == CanvasPlacement.DOCKED_TOP
    val showBottom = isStory && !storyCanvasOwnsScreen && overlayGeometry.placement == CanvasPlacement.DOCKED_BOTTOM
    Box(modifier = Modifier.fillMaxSize()) {
        // A solid cream inset keeps the expanded canvas readable under the header.
        val gradientHeight = when {
            // Only an expanded canvas that owns the screen gets an inset: 156.dp in the Full
            // slot, 256.dp in the Top slot, and none in the Bottom slot.
            !storyCanvasOwnsScreen -> 0.dp
            storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Full -> 156.dp
            storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Top -> 256.dp
            else -> 0.dp
        }
        // Shown for the same Full and Top cases; it fades in over 220 ms and out over 180 ms.
        // It sits behind the column, which is composed after it.
        AnimatedVisibility(
            visible = storyCanvasOwnsScreen &&
                storyCanvasExpandedSlot != StoryCanvasExpandedSlot.Bottom,
            modifier = Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .align(Alignment.TopCenter),
            enter = fadeIn(animationSpec = tween(220)),
            exit = fadeOut(animationSpec = tween(180)),
        ) { Box(modifier = Modifier.background(Theme.colors.cream)) }
        Column(modifier = Modifier.fillMaxSize()) {
            if (storyCanvasOwnsScreen) {
                // The expanded canvas takes the transcript's place; it stays below the header
                // only when the header stays (Bottom slot).
                val topInset = if (storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Bottom) {
                    with(density) { headerHeightPx.value.toDp() }
                } else {
                    0.dp
                }
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    storyCanvasExpandedPanel(
                        state = state,
                        onIntent = onIntent,
                        expandedPanelTopInset = topInset,
                        panelModifier = Modifier.fillMaxSize(),
                    )
                }
            } else {
                AnimatedVisibility(visible = showTop) {
                    ChatWorkspaceDockedTop(density, headerHeightPx, overlayGeometry, state, showTop, onIntent)
                }
                ChatWorkspaceMobileTranscript(
                    state = state,
                    messageSnapshot = messageSnapshot,
                    onOpenStarters = onOpenStarters,
                    continueCard = continueCard,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    messageListState = messageListState,
                    expandedAtTop = showTop,
                    composerOverlapPx = composerDockHeightPx.value + stableBottomSlotHeightPx.value,
                    headerHeightPx = headerHeightPx,
                    density = density,
                    onIntent = onIntent,
                    glassBackdrop = glassBackdrop,
                    contentMeasure = contentMeasure,
                )
            }
            // The bottom dock slot; its measured height is part of the transcript's overlap.
            Box(modifier = Modifier.onGloballyPositioned { onStableBottomSlotLayout(stableBottomSlotHeightPx, it) }) {
                androidx.compose.animation.AnimatedVisibility(visible = showBottom, enter = dockEnterTransition, exit = dockExitTransition) {
                    DockedBottomStoryCanvasSlot(overlayGeometry, state, showBottom, onIntent, this)
                }
            }
            // The composer dock. Its height is measured before the bottom padding in the modifier
            // chain, so the reported size includes the safe-area clearance.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { onComposerDockLayout(composerDockHeightPx, it) }
                    .windowInsetsPadding(safeArea.keyboard),
                contentAlignment = Alignment.BottomCenter,
            ) {
                ChatWorkspaceComposer(
                    state = state,
                    composerText = composerText,
                    onIntent = onIntent,
                    onAttachClick = { filePickerLauncher.launch() },
                    coroutineScope = coroutineScope,
                    microphonePermission = microphonePermission,
                    permissionForInteraction = permissionForInteraction,
                    shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                    showCleanDialog = showCleanDialog,
                    showCompactDialog = showCompactDialog,
                    maxContentWidth = contentMeasure,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                )
            }
        }
    }
    ChatWorkspaceDialogs(state, onIntent, showCompactDialog, showCleanDialog, dontShowAgain)
}

/*
 * Builds the chat header subtitle, which exists only in story mode and names a chapter of the
 * story canvas or, when there are no chapters, a volume. Both functions pick the item the same
 * way. One uses fixed "Ch."/"Vol." prefixes and raw titles. The composable one takes its prefixes
 * from string resources and keeps only titles that are non-blank after chatTitlePlainText.
 */

// Works out the header subtitle from the selected story chapter or, failing that,
// the selected story volume.
internal fun resolveHeaderSubtitle(state: ChatState): String? {
    if (state.currentMode != ChatMode.STORY) return null
    val canvas = state.storyCanvas
    // If selectedChapterId matches no chapter, the first chapter is used instead.
    val selectedChapter = canvas.chapters.firstOrNull { it.chapterId == canvas.selectedChapterId }
        ?: canvas.chapters.firstOrNull()
    if (selectedChapter != null) {
        val prefix = "Ch. ${selectedChapter.chapterNumber}"
        val name = selectedChapter.title
        // Chapter 3 titled "Dawn" gives "Ch. 3 · Dawn"; with a null title it gives "Ch. 3".
        return if (name != null) "$prefix · $name" else prefix
    }
    // Volumes are reached only when the canvas has no chapters at all.
    val selectedVolume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId }
        ?: canvas.volumes.firstOrNull()
    if (selectedVolume != null) {
        val prefix = "Vol. ${selectedVolume.volumeNumber}"
        val name = selectedVolume.title
        return if (name != null) "$prefix · $name" else prefix
    }
    return null
}

/**
 * Composable because stringResource can only be read during composition.
 */
@Composable
internal fun localizedHeaderSubtitle(state: ChatState): String? {
    if (state.currentMode != ChatMode.STORY) return null
    val canvas = state.storyCanvas
    val selectedChapter = canvas.chapters.firstOrNull { it.chapterId == canvas.selectedChapterId }
        ?: canvas.chapters.firstOrNull()
    if (selectedChapter != null) {
        val prefix = stringResource(
            Res.string.chat_tool_index_chapter_format,
            selectedChapter.chapterNumber
        )
        // A title that is blank after chatTitlePlainText leaves only the prefix.
        val name = selectedChapter.title?.let { chatTitlePlainText(it) }?.takeIf { it.isNotBlank() }
        return if (name != null) "$prefix · $name" else prefix
    }
    val selectedVolume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId }
        ?: canvas.volumes.firstOrNull()
    if (selectedVolume != null) {
        val prefix = stringResource(
            Res.string.chat_tool_index_volume_format,
            selectedVolume.volumeNumber
        )
        val name = selectedVolume.title?.let { chatTitlePlainText(it) }?.takeIf { it.isNotBlank() }
        return if (name != null) "$prefix · $name" else prefix
    }
    // Story mode with neither chapters nor volumes gives no subtitle.
    return null
}

/*
 * Renders a small confirmation toast for a chosen speech model: a dark rounded row holds a round
 * accent badge with a check icon, then two stacked text lines. The first line fills a format
 * resource with the model's name from sttLocalizedModelDisplayName, and the second shows a fixed
 * steps string. Colors and text styles all come from Theme.
 */

// Toast telling the user that the picked speech model is ready, with a check badge and next steps.
@Composable
fun SttPickerSuccessToast(option: SpeechModel) {
    // Clip comes before background so the fill follows the 16dp rounded corners; padding comes
    // after, so it insets the content inside the colored pill instead of adding space outside it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(Theme.colors.offBlack)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The badge is clipped to CircleShape before its background is drawn, which makes the 22dp
        // accent fill round, and the 12dp icon sits centered inside it.
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(Theme.colors.accent),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so screen readers skip the check mark and rely on the
            // text beside it.
            Icon(
                imageVector = ChromeIcons.check,
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Theme.colors.cream,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The model's display name is the only argument passed into the format resource.
            Text(
                text = stringResource(
                    Res.string.stt_picker_ready_toast_format,
                    sttLocalizedModelDisplayName(option),
                ),
                color = Theme.colors.cream,
                style = Theme.text.bodyXs,
            )
            // The dim color and monoStamp style mark this line as secondary to the headline above.
            Text(
                text = stringResource(Res.string.stt_picker_ready_toast_steps),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}

/*
 * Renders speech models as a scrollable list split into recommendation sections, each with a
 * sticky header and one card per model. The caller owns selection and runtime state: the tab reads
 * the selected id and a runtime map keyed by identifier value, and reports taps through
 * onSelectModel.
 */

// Speech model tab: groups the models by their recommendation section and lays them out
// section by section in a lazy list.
@Composable
fun SttModelTab(
    models: List<SpeechModel>,
    selectedModelId: String?,
    runtimeStateById: Map<String, SpeechModelRuntime>,
    onSelectModel: (SpeechModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // groupBy keeps the input order within each section, so cards appear in the order the models
    // were given.
    val grouped = models.groupBy { it.recommendation.section }
    // This list fixes the display order, and a section missing from it is never shown.
    val orderedSections = listOf(
        SpeechModelSection.RECOMMENDED,
        SpeechModelSection.COMPATIBLE,
        SpeechModelSection.RISKY,
        SpeechModelSection.BLOCKED,
        SpeechModelSection.UNAVAILABLE,
    )

    val listState = rememberLazyListState()

    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        orderedSections.forEach { section ->
            grouped[section]?.let { sectionModels ->
                stickyHeader(key = "header_$section") {
                    SttSectionHeader(section = section, count = sectionModels.size)
                }
                items(
                    count = sectionModels.size,
                    key = { idx -> sectionModels[idx].identifier.value },
                ) { idx ->
                    val model = sectionModels[idx]
                    val runtime = runtimeStateById[model.identifier.value] ?: model.runtime
                    SttModelCard(
                        model = model,
                        isSelected = model.identifier.value == selectedModelId,
                        runtime = runtime.state,
                        progressFraction = runtime.progressFraction,
                        onSelect = { onSelectModel(model) },
                    )
                }
            }
        }
    }
}

/*
 * Renders the header shown above one group of speech-to-text models in a picker. The section value
 * picks both the localized label and its color. The count the caller passes is formatted through a
 * string resource and placed at the far end of the row, past a divider that fills the remaining
 * width.
 */

// Speech-model section header: a row with a localized label, a divider and a count.
@Composable
private fun SttSectionHeader(section: SpeechModelSection, count: Int) {
    // This `when` is an expression with no else branch, so it must cover every SpeechModelSection
    // constant. A new constant will not compile until it gets a label here.
    val labelText = when (section) {
        SpeechModelSection.RECOMMENDED ->
            stringResource(Res.string.stt_picker_section_recommended)
        SpeechModelSection.COMPATIBLE ->
            stringResource(Res.string.stt_picker_section_compatible)
        SpeechModelSection.RISKY ->
            stringResource(Res.string.stt_picker_section_risky)
        SpeechModelSection.BLOCKED ->
            stringResource(Res.string.stt_picker_section_blocked)
        SpeechModelSection.UNAVAILABLE ->
            stringResource(Res.string.stt_picker_section_unavailable)
    }
    // Only three sections get their own color. COMPATIBLE, UNAVAILABLE and any future constant
    // fall through to muted.
    val labelColor = when (section) {
        SpeechModelSection.RECOMMENDED -> Theme.colors.accent
        SpeechModelSection.RISKY -> Theme.colors.warn
        SpeechModelSection.BLOCKED -> Theme.colors.rejected
        else -> Theme.colors.muted
    }
    // The row has no horizontal padding, 6dp above and 2dp below. Its three children are spaced
    // 8dp apart.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The style starts from labelMedium but overrides color, size, weight, family and letter
        // spacing. Theme changes to labelMedium therefore only reach the attributes not set here.
        Text(
            text = labelText,
            style = Theme.typography.labelMedium.copy(
                color = labelColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = bodyFontFamily(),
                letterSpacing = 0.1.sp,
            ),
        )
        // weight(1f) makes the divider take whatever width the two unweighted texts leave. This
        // pushes the count text to the trailing edge.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 0.5.dp,
            color = Theme.colors.border,
        )
        // The count goes unchanged into the format string. Zero or negative values are shown as
        // given, since nothing here checks them.
        Text(
            text = stringResource(Res.string.stt_picker_section_count_format, count),
            style = Theme.typography.labelSmall.copy(
                color = Theme.colors.dim,
                fontSize = 9.sp,
                fontFamily = monoFontFamily(),
                letterSpacing = 0.8.sp,
            ),
        )
    }
}

/*
 * Draws one selectable speech-to-text model card. It derives flags from the model's engine
 * readiness, eligibility status, recommendation section and the runtime state. Those flags set the
 * card's opacity, border, background and clickability, and decide whether the download area, the
 * availability badge and the check mark appear. The entrance is staggered: a per-model effect
 * waits the caller's delay, then flips a remembered flag that drives the fade-in. Label text comes
 * from the stt* helper functions, and the right-hand state pill from SttStatePill, which gets the
 * same runtime and selection.
 */

/**
 * One model card: the caller owns selection and runtime state and passes them in, and the card
 * only reports taps through onSelect. The tap fires only while the card is interactive.
 * progressFraction may be null and is forwarded unchanged to the download content.
 * staggerDelayMillis defaults to 0, so a lone card appears on the first effect run.
 */
@Composable
internal fun SttModelCard(
    model: SpeechModel,
    isSelected: Boolean,
    runtime: SpeechModelRuntimeState,
    progressFraction: Float?,
    onSelect: () -> Unit,
    staggerDelayMillis: Int = 0,
) {
    // ── Derived states ───────────────────────────────────────────────────
    val engineNotReady = model.engineReadiness != SpeechEngineReadiness.READY
    // Blocked depends only on eligibility, independent of engine readiness; a model can be both
    // blocked and unavailable.
    val isBlocked = model.eligibility.status == SpeechModelEligibilityStatus.BLOCKED
    // Unavailable means any readiness other than READY, not one particular failure value.
    val isUnavailable = engineNotReady
    val isRisky = model.eligibility.status == SpeechModelEligibilityStatus.ELIGIBLE_WITH_RISK
    // Only blocked and unavailable cards reject taps; a risky card (ELIGIBLE_WITH_RISK) is still
    // selectable and fully opaque.
    val isInteractive = !isBlocked && !isUnavailable
    val isRecommended = model.recommendation.section == SpeechModelSection.RECOMMENDED
    // Three runtime phases count as "downloading" so the progress area stays open through
    // verification and activation instead of collapsing between phases.
    val isDownloading = runtime == SpeechModelRuntimeState.DOWNLOADING ||
        runtime == SpeechModelRuntimeState.VERIFYING ||
        runtime == SpeechModelRuntimeState.ACTIVATING

    // ── Staggered entrance ───────────────────────────────────────────────
    // The card becomes visible after the caller's delay and then fades in;
    // cards that can't be selected stay dimmed.
    var staggerVisible by remember(model.id) { mutableStateOf(false) }
    // Keyed on model.id: if the card is reused for another model, the remembered flag resets to
    // false and the delay runs again. A change to staggerDelayMillis alone does not restart it. A
    // zero or negative delay returns at once.
    LaunchedEffect(model.id) {
        delay(staggerDelayMillis.toLong())
        staggerVisible = true
    }
    // Three targets: 0 before the delay ends, then 1 for interactive cards or 0.55 for blocked or
    // unavailable ones. Example: a blocked card with a 120 ms delay stays invisible for 120 ms,
    // then animates to 0.55 over 280 ms. Later changes to interactivity animate between 1 and 0.55
    // the same way.
    val opacity by animateFloatAsState(
        targetValue = if (staggerVisible && isInteractive) 1f else if (staggerVisible) 0.55f else 0f,
        animationSpec = tween(280),
        label = "model-card-alpha",
    )

    // ── Container styling ────────────────────────────────────────────────
    val borderColor = when {
        // First match wins: selected, then recommended, then risky. A recommended but risky model
        // that is not selected gets the faint accent border, not the warning one.
        isSelected -> Theme.colors.accent
        isRecommended -> Theme.colors.accent.copy(alpha = 0.3f)
        isRisky -> Theme.colors.warn.copy(alpha = 0.4f)
        else -> Theme.colors.border
    }
    // The last two stops are identical, so the accent tint only spans the top of the card and the
    // lower half is plain elevated surface.
    val background = if (isSelected || isRecommended) {
        Brush.verticalGradient(
            listOf(
                Theme.colors.accent.copy(alpha = 0.05f),
                Theme.colors.surfaceElevated,
                Theme.colors.surfaceElevated,
            ),
        )
    } else {
        // Wrapped in SolidColor so both branches are a Brush and feed the same background
        // modifier.
        SolidColor(Theme.colors.surfaceElevated)
    }

    // ── Card ─────────────────────────────────────────────────────────────
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(opacity)
            .clip(RoundedCornerShape(14.dp))
            .background(background, RoundedCornerShape(14.dp))
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .clickable(enabled = isInteractive, onClick = onSelect)
            .padding(14.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The left column is weighted and takes all width left over after the right column
        // measures its pill and check.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // ── Left content stack ───────────────────────────────────────
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Ghost ID
                Text(
                    text = sttGhostId(model),
                    style = Theme.typography.labelSmall.copy(
                        color = Theme.colors.dim.copy(alpha = 0.55f),
                        fontSize = 10.sp,
                        fontFamily = monoFontFamily(),
                        letterSpacing = 0.sp,
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // Model display name
                Text(
                    text = sttLocalizedModelDisplayName(model),
                    style = Theme.typography.titleMedium.copy(
                        color = Theme.colors.offBlack,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = displayFontFamily(),
                        letterSpacing = (-0.2).sp,
                    ),
                )

                // Language/size hint
                sttLanguageHintUsing(model) { stringResource(it) }?.let { hint ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The hint chip is drawn only when sttLanguageHintLabel returns non-null;
                        // a null hint leaves no gap beyond the column spacing.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(Theme.colors.border.copy(alpha = 0.45f))
                                .padding(horizontal = 7.dp, vertical = 2.dp),
                        ) {
                            // Single line without soft wrapping, so a long hint overflows the chip
                            // rather than growing it vertically.
                            Text(
                                text = hint,
                                style = Theme.typography.labelSmall.copy(
                                    color = Theme.colors.muted,
                                    fontSize = 10.sp,
                                    fontFamily = bodyFontFamily(),
                                ),
                                maxLines = 1,
                                softWrap = false,
                            )
                        }
                    }
                }

                // Recommendation reason
                sttRecommendationReasonUsing(model) { stringResource(it) }?.takeIf { it.isNotBlank() }?.let { reason ->
                    Text(
                        text = reason,
                        style = Theme.typography.bodySmall.copy(
                            color = Theme.colors.muted,
                            fontSize = 12.5.sp,
                            lineHeight = 17.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }

                // Expands in when a download phase starts and shrinks out when the runtime leaves
                // those phases. The exit animation still plays after the state has changed, so the
                // content must handle non-downloading runtime values.
                AnimatedVisibility(
                    visible = isDownloading,
                    enter = fadeIn(animationSpec = tween(220)) +
                        expandVertically(animationSpec = tween(280)),
                    exit = fadeOut(animationSpec = tween(180)) +
                        shrinkVertically(animationSpec = tween(220)),
                ) {
                    // Passes the AnimatedVisibility scope along as scope, letting the child use
                    // enter/exit-aware modifiers.
                    SttModelCardProgress(
                        runtimeState = runtime,
                        progressFraction = progressFraction,
                        model = model,
                    )
                }

                // Availability badge
                if (isUnavailable || isBlocked || isRisky) {
                    // Adds to the column's 4 dp spacing, giving the badge 8 dp of separation from
                    // the content above.
                    Spacer(Modifier.height(4.dp))
                    // Picks one badge by priority: unavailable, then blocked, then risky. A model
                    // that is both not ready and blocked shows only the unavailable badge and its
                    // readiness reason. The badge colours are fixed values and do not follow the
                    // theme.
                    val (label, bg, fg) = when {
                        isUnavailable -> Triple(
                            stringResource(Res.string.stt_badge_unavailable),
                            Color(0xFFE9ECEF),
                            Color(0xFF495057),
                        )
                        // Reached only when the engine is ready, so a blocked badge always
                        // reflects eligibility alone.
                        isBlocked -> Triple(
                            stringResource(Res.string.stt_badge_blocked),
                            Color(0xFFF8D7DA),
                            Color(0xFF842029),
                        )
                        else -> Triple(
                            stringResource(Res.string.stt_badge_risky),
                            Color(0xFFFFF3CD),
                            Color(0xFF7A4E00),
                        )
                    }
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(bg)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Text(
                            text = label,
                            style = Theme.typography.labelSmall.copy(
                                color = fg,
                                fontSize = 10.sp,
                                fontFamily = bodyFontFamily(),
                            ),
                        )
                    }

                    // Reason line for the badge
                    val reason = if (isUnavailable) {
                        // The reason source follows the badge choice: an unavailable card explains
                        // readiness, even if it is also blocked.
                        sttEngineReadinessReasonUsing(model.engineReadiness, model.engineReadinessReason) { stringResource(it) }
                    } else {
                        // Only the first eligibility reason is shown. An empty reasons list passes
                        // null to the helper.
                        sttEligibilityReasonUsing(model.eligibility.reasons.firstOrNull()) { stringResource(it) }
                    }
                    // A null or blank reason skips both the text and its spacer, so the badge ends
                    // the column with no trailing gap.
                    if (!reason.isNullOrBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = reason,
                            style = Theme.typography.labelSmall.copy(
                                color = Theme.colors.dim,
                                fontSize = 11.sp,
                                fontFamily = bodyFontFamily(),
                            ),
                        )
                    }
                }
            }

            // ── Right column: state pill + selected check ────────────────
            Column(
                modifier = Modifier.padding(top = 2.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // The pill is always present; the selected flag is passed so it can style itself
                // alongside the check mark.
                SttStatePill(runtime = runtime, selected = isSelected)
                if (isSelected) {
                    // The filled accent circle with the check appears only for the selected card,
                    // stacked under the pill.
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(Theme.colors.accent),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A null contentDescription keeps the check out of accessibility output,
                        // so selection is shown visually only by this icon and the accent border.
                        Icon(
                            imageVector = ChromeIcons.check,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.White,
                        )
                    }
                }
            }
        }
    }
}

/*
 * Renders an inline progress block for preparing a speech model, made of a status label, an
 * optional percent label and a thin bar. The runtime state, raw download fraction and model id go
 * into rememberSttSetupProgress, and its fraction, downloading and hasFraction values drive every
 * visual below. The runtime state alone picks the status text, while the animated fraction feeds
 * only the determinate bar.
 */

@Composable
private fun SttModelInlineProgress(
    runtime: SpeechModelRuntimeState,
    progressFraction: Float?,
    modelId: String,
) {
    val progress = rememberSttSetupProgress(
        key = modelId,
        runtime = runtime,
        reported = progressFraction,
    )
    // Only DOWNLOADING, VERIFYING and ACTIVATING have a localized label, and any other runtime
    // state maps to an empty label.
    val statusLabel = when (runtime) {
        SpeechModelRuntimeState.DOWNLOADING -> stringResource(Res.string.stt_state_downloading)
        SpeechModelRuntimeState.VERIFYING -> stringResource(Res.string.stt_state_verifying)
        SpeechModelRuntimeState.ACTIVATING -> stringResource(Res.string.stt_state_activating)
        else -> ""
    }
    // The target fraction is animated over 480 ms so each new download update slides the bar
    // rather than jumping it.
    val animatedFraction = animateFloatAsState(
        targetValue = progress.fraction,
        animationSpec = tween(durationMillis = 480),
        label = "stt-card-progress",
    )
    // Animate the percent label so it visually settles instead of snapping.
    val showsPercent = progress.downloading && progress.hasFraction
    Column(
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keying the content on the label string makes a change of runtime state crossfade
            // between old and new text, while an unchanged state keeps the current text without a
            // transition.
            AnimatedContent(
                targetState = statusLabel,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "stt-status-label",
            ) { label ->
                Text(
                    text = label,
                    style = Theme.typography.labelSmall.copy(
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.4.sp,
                    ),
                    color = Theme.colors.textSecondary,
                )
            }
            // Entering and leaving the percent view fades as showsPercent flips, so the number
            // appears only while downloading with a known fraction.
            AnimatedContent(
                targetState = showsPercent,
                transitionSpec = {
                    fadeIn() togetherWith fadeOut()
                },
                label = "stt-pct-label",
            ) { visible ->
                if (visible) {
                    // The raw fraction is shown, not the animated one, and toInt truncates it: a
                    // fraction of 0.437 gives 43.7, shown as "43%", and 0.999 shows "99%" until
                    // the fraction reaches 1.
                    Text(
                        text = "${(progress.fraction * 100).toInt()}%",
                        style = Theme.typography.labelSmall.copy(
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.5.sp,
                        ),
                        color = Theme.colors.accent,
                    )
                }
            }
        }
        // While downloading, the bar is determinate and reads animatedFraction inside the progress
        // lambda. Otherwise the bar is indeterminate, because no progress value is passed. Both
        // branches share the same height, clip shape and colors so the switch does not change the
        // layout.
        if (progress.downloading) {
            LinearProgressIndicator(
                progress = { animatedFraction.value },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = Theme.colors.accent,
                trackColor = Theme.colors.accent.copy(alpha = 0.10f),
            )
        } else {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(3.dp)
                    .clip(RoundedCornerShape(3.dp)),
                color = Theme.colors.accent,
                trackColor = Theme.colors.accent.copy(alpha = 0.10f),
            )
        }
    }
}

/*
 * Overlay helpers of the chat workspace: the expanded story canvas below a top inset and an
 * animated "continue latest work" card. The workspace itself (layout choice and the shared starter
 * picker) is built once, in ChatWorkspaceKt.kt.
 */

/**
 * As a BoxScope extension, the caller can pass box-aligned modifiers. The top inset is padded
 * inside whatever size and alignment panelModifier already sets. The close lambda is remembered
 * per onIntent, so it keeps its identity until onIntent changes.
 */
@Composable
private fun BoxScope.storyCanvasExpandedPanel(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    expandedPanelTopInset: Dp,
    panelModifier: Modifier,
) {
    // Expanded story canvas kept below the top inset; closing goes through the intent.
    StoryCanvasExpandedPanel(
        state = state.storyCanvas,
        onIntent = onIntent,
        onClose = remember(onIntent) { { onIntent(ChatIntent.CloseStoryCanvasExpanded) } },
        modifier = panelModifier
            .padding(top = expandedPanelTopInset)
            .testTag("chat_story_canvas_expanded"),
    )
}

@Composable
private fun chatLatestWorkRedirectOverlay(
    card: ChatLatestWorkCardUi?,
    visible: Boolean,
    onOpenLatestWork: () -> Unit,
    reduceMotion: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shows only when visible is true and a card exists. With reduceMotion the card appears and
    // disappears instantly. Otherwise it fades while sliding by a third of its own height: a
    // 300px-tall card enters from 100px below its final position and leaves the same way.
    AnimatedVisibility(
        visible = visible && card != null,
        enter = if (reduceMotion) {
            EnterTransition.None
        } else {
            fadeIn() + slideInVertically(initialOffsetY = { it / 3 })
        },
        exit = if (reduceMotion) {
            ExitTransition.None
        } else {
            fadeOut() + slideOutVertically(targetOffsetY = { it / 3 })
        },
        modifier = modifier.fillMaxSize(),
    ) {
        // The visibility condition does not make card non-null inside this lambda, so this guard
        // narrows the type. If the card becomes null while the exit animation runs, nothing is
        // drawn.
        if (card == null) return@AnimatedVisibility
        ChatWorkspaceLatestWorkRedirect(
            card = card,
            reduceMotion = reduceMotion,
            onOpenLatestWork = onOpenLatestWork,
        )
    }
}

@Composable
private fun ChatWorkspaceLatestWorkRedirect(
    card: ChatLatestWorkCardUi,
    reduceMotion: Boolean,
    onOpenLatestWork: () -> Unit,
) {
    // Uses the row variant at full width. Resuming simply forwards to onOpenLatestWork, and the
    // test tag lets UI tests find the card.
    ContinueWorkCard(
        card = card,
        onClick = onOpenLatestWork,
        reduceMotion = reduceMotion,
        variant = ContinueCardVariant.Row,
        modifier = Modifier.fillMaxWidth(),
        testTag = "chat_continue_card",
    )
}

/*
 * Supports the chat workspace's top-docked story canvas. A layout modifier lets content extend
 * below its slot by measuring it taller than the space it reports. An extension on
 * StoryCanvasTarget sends an intent that opens the canvas docked at the top for that volume and
 * chapter. A composable places the TOP dock slot under the header, using a height kept in shared
 * MutableState, and every user action leaves through onIntent as a ChatIntent.
 */

/**
 * placeRelative mirrors x in right-to-left layouts, so (0, 0) anchors the content at the start
 * edge.
 */
private fun Placeable.PlacementScope.placeAtOrigin(placeable: Placeable) {
    placeable.placeRelative(0, 0)
}

// Measures the content taller by the overlap, but reports its height without the overlap.
private fun Modifier.measureWithOverlap(composerOverlapPx: Int): Modifier = layout { measurable, constraints ->
    val extraPx = composerOverlapPx
    // Only bounded heights are enlarged, which keeps the overlap from being added to an infinite
    // maximum; for example, max 400 and overlap 24 give a measure of up to 424 while 400 is
    // reported.
    val innerConstraints =
        if (extraPx > 0 && constraints.hasBoundedHeight) {
            constraints.copy(
                minHeight = constraints.minHeight + extraPx,
                maxHeight = constraints.maxHeight + extraPx,
            )
        } else {
            // An unbounded height or an overlap of zero or less measures the content with the
            // incoming constraints unchanged.
            constraints
        }
    val placeable = measurable.measure(innerConstraints)
    // Content shorter than the overlap reports zero (height 10, overlap 24 gives 0); content
    // placed at the origin runs past the reported bottom by the overlap.
    layout(placeable.width, (placeable.height - extraPx).coerceAtLeast(0)) {
        placeAtOrigin(placeable)
    }
}

/** Opens the story canvas at this target's volume and chapter. */
private fun StoryCanvasTarget.openStoryCanvasAt(onIntent: (ChatIntent) -> Unit) {
    // Every target opens the canvas in the top dock: the placement is set first, then the chapter.
    onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.DOCKED_TOP))
    onIntent(
        ChatIntent.OpenStoryCanvasAt(
            volumeId = volumeId,
            chapterId = chapterId,
            expand = false,
        ),
    )
}

/**
 * The receiver means this must be called inside an AnimatedVisibility content block.
 */
@Composable
private fun AnimatedVisibilityScope.ChatWorkspaceDockedTop(
    density: Density,
    headerHeightPx: MutableState<Int>,
    overlayGeometry: StoryCanvasOverlayGeometry,
    state: ChatState,
    showTop: Boolean,
    onIntent: (ChatIntent) -> Unit,
) {
    val topDockInset: Dp = with(density) { headerHeightPx.value.toDp() }
    // Inset below the top bar so the docked canvas never paints over it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = topDockInset)
                .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The dock buttons map to the full view, the split view, or a switch to floating
        // placement.
        StoryCanvasDockSlot(
            geometry = overlayGeometry,
            target = DockTarget.TOP,
            canvasState = state.storyCanvas,
            docked = showTop,
            placeholderLabel = stringResource(Res.string.chat_workspace_dock_above_messages),
            onExpand = { onIntent(ChatIntent.OpenStoryCanvasFullView) },
            onExpandSplit = { onIntent(ChatIntent.OpenStoryCanvasSplitView) },
            onUndock = { onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.FLOATING)) },
        )
    }
}

/*
 * Draws the mobile chat transcript as the flexible part of a column by passing fields of ChatState
 * straight into ChatMessagesList. Pixel measurements for the header and the composer overlap are
 * turned into dp spacing with the given density. A custom layout step lets the list run underneath
 * the composer. Canvas-target clicks and requests for older history are wrapped as ChatIntent
 * values and sent to onIntent.
 */

/**
 * Must be called from a ColumnScope, because weight(1f) gives the transcript whatever height the
 * column's other children leave.
 */
@Composable
private fun ColumnScope.ChatWorkspaceMobileTranscript(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onOpenStarters: () -> Unit,
    continueCard: (@Composable () -> Unit)?,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    messageListState: LazyListState,
    expandedAtTop: Boolean,
    composerOverlapPx: Int,
    headerHeightPx: MutableState<Int>,
    density: Density,
    onIntent: (ChatIntent) -> Unit,
    glassBackdrop: GlassBackdrop,
    contentMeasure: Dp,
) {
    // Reading headerHeightPx.value here recomposes the transcript when the header is remeasured;
    // for example, a 96 px header at density 2 gives 48 dp of top spacing, while an
    // expanded-at-top view uses a fixed 8 dp.
    val topSpacing = if (expandedAtTop) 8.dp else with(density) { headerHeightPx.value.toDp() }
    // The bottom spacing matches the overlap, so the last message can still scroll clear of the
    // composer even though the list extends beneath it.
    val bottomPadding = with(density) { composerOverlapPx.toDp() }
    // AI context counts as ready only when contextState is non-null and not UNINITIALIZED.
    ChatMessagesList(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .testTag("chat_transcript")
            .layout(
                remember(composerOverlapPx) {
                    // Lets the transcript extend underneath the overlapping composer.
                    val measureTranscript: MeasureScope.(Measurable, Constraints) -> MeasureResult =
                        { measurable, constraints ->
                            val transcriptHeight = (constraints.maxHeight + composerOverlapPx).coerceAtLeast(0)
                            val placeable = measurable.measure(
                                constraints.copy(minHeight = transcriptHeight, maxHeight = transcriptHeight),
                            )
                            layout(constraints.maxWidth, constraints.maxHeight) {
                                // The child is measured taller than the reported size and placed
                                // at the top, so the extra height spills below: with maxHeight 600
                                // and overlap 80, the list measures 680, reports 600, and its last
                                // 80 px sit under the composer; coerceAtLeast keeps the forced
                                // height from going negative.
                                placeable.place(0, 0)
                            }
                        }
                    // Keying remember on composerOverlapPx rebuilds this measure lambda only when
                    // the overlap changes, keeping the layout modifier stable across other
                    // recompositions.
                    measureTranscript
                },
            )
            .glassBackdropSource(glassBackdrop)
            .background(Theme.colors.cream),
        editorFontSize = state.editorFontSize,
        reduceMotion = state.reduceMotion,
        isStreaming = state.isStreaming,
        activeStreamingRunId = state.streamingRunId,
        mode = state.currentMode,
        isContextInitialized = state.contextState != null &&
            state.contextState != AiContextStateDTO.UNINITIALIZED,
        timelinePhase = state.timelinePhase,
        timelineError = state.timelineError,
        messageSnapshot = messageSnapshot,
        hasActiveInteractionPrompt = state.activeInteractionPrompt != null,
        onOpenStarters = onOpenStarters,
        continueCard = continueCard,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        onOpenCanvasAt = remember(onIntent) {
            { target: StoryCanvasTarget -> onIntent(ChatIntent.OpenStoryCanvasAt(target.volumeId, target.chapterId, expand = true)) }
        },
        listState = messageListState,
        topContentPadding = topSpacing,
        bottomContentPadding = bottomPadding,
        hasMoreHistory = state.hasMoreHistory,
        isLoadingOlderMessages = state.isLoadingOlderMessages,
        onLoadOlderMessages = remember(onIntent) { { onIntent(ChatIntent.LoadOlderMessages) } },
        maxContentWidth = contentMeasure,
    )
}

/*
 * Hosts the bottom-docked story canvas inside a padded box and turns composer events into
 * ChatIntent values passed to the caller's onIntent lambda. Layout callbacks copy measured
 * heights, in pixels, into MutableState holders that the caller owns, so other composition code
 * can read them on a later recomposition. Closing the speech model picker goes through a shared
 * isClosingSttPicker flag and a coroutine. The success toast shows whenever successToastFor holds
 * a model.
 */

// Docked story canvas slot, the small input callbacks of the chat screen, and the speech
// picker close and success toast handling.
@Composable
private fun DockedBottomStoryCanvasSlot(
    overlayGeometry: StoryCanvasOverlayGeometry,
    state: ChatState,
    showDockedBottom: Boolean,
    onIntent: (ChatIntent) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Fills the width with 8dp side padding and 6dp vertical padding, and pins the dock slot to
    // the top start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Always docks to DockTarget.BOTTOM, and each of the three request callbacks sends one
        // intent. Floating placement is sent as SetStoryCanvasPlacement rather than as an intent
        // of its own.
        StoryCanvasDockSlot(
            geometry = overlayGeometry,
            target = DockTarget.BOTTOM,
            canvasState = state.storyCanvas,
            docked = showDockedBottom,
            placeholderLabel = stringResource(Res.string.chat_workspace_dock_above_input),
            onExpand = { onIntent(ChatIntent.OpenStoryCanvasFullView) },
            onExpandSplit = { onIntent(ChatIntent.OpenStoryCanvasSplitView) },
            onUndock = { onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.FLOATING)) },
        )
    }
}

private fun onComposerDockLayout(composerDockHeightPx: MutableState<Int>, it: LayoutCoordinates) {
    // Stores the measured height in pixels, and each layout pass overwrites the previous value.
    composerDockHeightPx.value = it.size.height
}

/**
 * Stores the slot height in pixels, and each layout pass replaces the old value.
 */
private fun onStableBottomSlotLayout(stableBottomSlotHeightPx: MutableState<Int>, coords: LayoutCoordinates) {
    stableBottomSlotHeightPx.value = coords.size.height
}

private fun onInteractionAnswersSubmitted(onIntent: (ChatIntent) -> Unit, answers: List<InteractionQuestionAnswerDTO>) {
    onIntent(ChatIntent.SubmitInteractionSelection(answers))
}

private fun onInteractionAnswerReady(
    onIntent: (ChatIntent) -> Unit,
    interactionPrompt: InteractionPromptState,
    ready: Boolean,
) {
    // Sends the prompt's id alongside the flag, which ties the readiness to that prompt.
    onIntent(ChatIntent.InteractionAnswerReady(interactionPrompt.promptId, ready))
}

private fun onChatTextChanged(onIntent: (ChatIntent) -> Unit, it: TextFieldValue) {
    onIntent(ChatIntent.OnChatTextChanged(it))
}

private fun onPendingAttachmentRemoved(onIntent: (ChatIntent) -> Unit, it: String) {
    onIntent(ChatIntent.RemovePendingAttachment(it))
}

private fun onContextRefRemoved(onIntent: (ChatIntent) -> Unit, it: String) {
    onIntent(ChatIntent.RemoveContextRef(it))
}

private fun onStableBottomSlotPlaced(stableBottomSlotHeightPx: MutableState<Int>, coords: LayoutCoordinates) {
    // Writes the same kind of holder as onStableBottomSlotLayout. If both are given one state, the
    // last callback to run sets the height.
    stableBottomSlotHeightPx.value = coords.size.height
}

private fun onModelSelected(onIntent: (ChatIntent) -> Unit, model: ChatModelOption) {
    onIntent(ChatIntent.SelectModel(model))
}

private fun onCleanChatWarningToggled(onIntent: (ChatIntent) -> Unit, show: Boolean) {
    onIntent(ChatIntent.SetShowCleanChatWarning(show))
}

private fun onCompactChatWarningToggled(onIntent: (ChatIntent) -> Unit, show: Boolean) {
    onIntent(ChatIntent.SetShowCompactChatWarning(show))
}

// Ignores repeated close requests while a close is already running.
private fun requestCloseSttPicker(
    coroutineScope: CoroutineScope,
    isClosingSttPicker: MutableState<Boolean>,
    sttPickerSheetState: SheetState,
    onIntent: (ChatIntent) -> Unit,
    successToastFor: MutableState<SpeechModel?>,
    renderSttPickerSheet: MutableState<Boolean>,
    notifyViewModel: Boolean,
) {
    // The flag is read and set synchronously before the coroutine launches, so a second call made
    // before the launch runs still returns early.
    if (isClosingSttPicker.value) return
    isClosingSttPicker.value = true
    coroutineScope.launch {
        // notifyViewModel is passed through unchanged. The flag holder goes along
        // too, since this function never clears it itself.
        CloseSttPickerAction(
            sttPickerSheetState = sttPickerSheetState,
            notifyViewModel = notifyViewModel,
            onIntent = onIntent,
            successToastFor = successToastFor,
            renderSttPickerSheet = renderSttPickerSheet,
            isClosingSttPicker = isClosingSttPicker,
        )()
    }
}

private fun onPickedSessionChanged(pickedThisSession: MutableState<String>, it: String) {
    // Replaces the stored value on each change, and no history is kept.
    pickedThisSession.value = it
}

/**
 * Integer division truncates toward zero, so 7 gives 3.
 */
private fun halfValue(it: Int) = it / 2

/**
 * Truncates like halfValue, so 7 gives 2 and values below 3 give 0.
 */
private fun thirdValue(it: Int) = it / 3

@Composable
private fun SttPickerSuccessToastSlot(
    successToastFor: MutableState<SpeechModel?>,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Nothing is drawn while the holder is null, and assigning a model shows the toast for that
    // model.
    successToastFor.value?.let { option ->
        SttPickerSuccessToast(option = option)
    }
}

/*
 * Shows a speech-to-text model picker in a bottom sheet and lays a success toast over it. The
 * caller passes in two MutableState holders that carry the shared state. The picker's success
 * callback only sets pickedThisSession to true. The toast appears whenever successToastFor holds a
 * model and clears that holder when dismissed, so whatever code fills successToastFor decides when
 * the toast shows.
 */

// Bottom sheet that holds the speech-to-text picker: its header, divider, picker content
// and the animated success toast.
@Composable
internal fun ColumnScope.SttPickerSheet(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    pickedThisSession: MutableState<Boolean>,
    onSttPickerDismissFromUi: () -> Unit,
    successToastFor: MutableState<SpeechModel?>,
) {
    // The outer Box stacks the toast on top of the column, so the toast can sit at the bottom
    // centre without moving the picker content.
    Box(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 20.dp),
            ) {
                EditorialSheetHeader(
                    title = stringResource(Res.string.stt_picker_title),
                    onClose = onSttPickerDismissFromUi,
                    stamp = stringResource(Res.string.stt_picker_stamp),
                )
            }
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Theme.colors.border,
            )
            Spacer(Modifier.height(8.dp))
            // weight(1f, fill = false) limits the picker to the sheet height left after the
            // header, divider and spacer, without stretching it when its content is shorter.
            SttPickerContent(
                stt = state.sttUiState,
                onIntent = onIntent,
                onAdvancedModelPicked = { pickedThisSession.value = true },
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            )
        }
        // Visibility comes only from whether a model is held, so setting successToastFor to null
        // from anywhere starts the exit animation.
        val visible = successToastFor.value != null
        // Both transitions slide by half the toast's own height. The exit fade (180 ms) is shorter
        // than the enter fade (220 ms).
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            enter = fadeIn(animationSpec = tween(220)) +
                slideInVertically(animationSpec = tween(280), initialOffsetY = { it / 2 }),
            exit = fadeOut(animationSpec = tween(180)) +
                slideOutVertically(animationSpec = tween(220), targetOffsetY = { it / 2 }),
        ) {
            SuccessToast(successToastFor)
        }
    }
}

/**
 * Shows the model held in successToastFor in the picked-model confirmation toast.
 */
@Composable
private fun AnimatedVisibilityScope.SuccessToast(
    successToastFor: MutableState<SpeechModel?>,
) {
    // Returns without drawing when no model is held, so the message is never built from a null
    // model.
    val toast = successToastFor.value ?: return
    // The picked-model toast; tapping it sets successToastFor to null, which flips visible in
    // SttPickerSheet and hides the toast.
    Box(modifier = Modifier.clickable { successToastFor.value = null }) {
        SttPickerSuccessToast(option = toast)
    }
}

/*
 * Fills its whole space with the theme's cream colour and lays a story canvas selection dock bar
 * on top of it. The bar receives the story canvas part of the chat state and the intent callback
 * unchanged.
 */

// Animated content that shows the story canvas selection dock over a cream
// background on mobile.
@Composable
private fun AnimatedVisibilityScope.StoryCanvasDockContent(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
) {
    // The background comes after fillMaxSize, so cream covers the full box even where the child
    // draws nothing.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
    ) {
        // The dock type is always Multi here. Actions from the bar return only through onIntent,
        // so the caller decides how the story canvas state changes.
        StoryCanvasSelectionDockBar(
            dock = StoryCanvasSelectionDock.Multi,
            state = state.storyCanvas,
            onIntent = onIntent,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/*
 * Builds the mobile chat workspace body by wrapping the main chat content in a constrained box and
 * handing it a media viewer host and glass backdrop through composition locals. A full-screen
 * image viewer dialog is drawn above that content whenever mediaViewerState holds an index. The
 * MutableState holders come from the caller and are shared with it: the main content writes
 * measured heights and sheet or permission flags into them, and the viewer state is cleared here
 * on dismiss. Small helpers turn user actions into ChatIntent values for onIntent, which is the
 * only path from these composables back to the chat logic.
 */

@Composable
private fun chatWorkspaceMobileBody(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    embedded: Boolean,
    overlayGeometry: StoryCanvasOverlayGeometry,
    safeArea: SafeArea,
    contentMeasure: Dp,
    innerPadding: PaddingValues,
    dockEnterTransition: EnterTransition,
    dockExitTransition: ExitTransition,
    density: Density,
    headerHeightPx: MutableState<Int>,
    composerDockHeightPx: MutableState<Int>,
    stableBottomSlotHeightPx: MutableState<Int>,
    messageListState: LazyListState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    allChatImages: kotlin.collections.List<ResolvedMessageAttachment>,
    mediaViewerState: MutableState<Int?>,
    mediaViewerHost: ChatMediaViewerHost,
    glassBackdrop: GlassBackdrop,
    glassTintColor: Color,
    photosPickerLauncher: PickerResultLauncher,
    filePickerLauncher: PickerResultLauncher,
    microphonePermission: MicrophonePermissionHandler,
    selectionBarEnter: EnterTransition,
    selectionBarExit: ExitTransition,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>,
    showAttachmentSheet: MutableState<Boolean>,
    attachmentSheetState: SheetState,
    coroutineScope: CoroutineScope,
    onOpenStarters: () -> Unit,
    continueCard: (@Composable () -> Unit)?,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
) {
    // Only the bottom inset from innerPadding is applied here, while innerPadding and safeArea are
    // also passed down whole. Padding comes before fillMaxSize, so the box fills whatever space is
    // left above that bottom padding. With propagateMinConstraints set to false, children are not
    // forced up to the box's minimum size.
    BoxWithConstraints(
        modifier = Modifier
            .padding(bottom = innerPadding.calculateBottomPadding())
            .fillMaxSize()
            .storyCanvasOverlayContainer(overlayGeometry, density),
        propagateMinConstraints = false,
    ) {
        // The locals wrap only the main content, so the viewer dialog below sits outside this
        // provider block.
        CompositionLocalProvider(
            LocalChatMediaViewer provides mediaViewerHost,
            LocalGlassBackdrop provides glassBackdrop,
        ) {
            chatWorkspaceMobileMainContent(
                state = state,
                onIntent = onIntent,
                embedded = embedded,
                overlayGeometry = overlayGeometry,
                safeArea = safeArea,
                innerPadding = innerPadding,
                dockEnterTransition = dockEnterTransition,
                dockExitTransition = dockExitTransition,
                density = density,
                contentMeasure = contentMeasure,
                headerHeightPx = headerHeightPx,
                composerDockHeightPx = composerDockHeightPx,
                stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                messageListState = messageListState,
                messageSnapshot = messageSnapshot,
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                photosPickerLauncher = photosPickerLauncher,
                filePickerLauncher = filePickerLauncher,
                microphonePermission = microphonePermission,
                selectionBarEnter = selectionBarEnter,
                selectionBarExit = selectionBarExit,
                permissionForInteraction = permissionForInteraction,
                shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                showAttachmentSheet = showAttachmentSheet,
                attachmentSheetState = attachmentSheetState,
                coroutineScope = coroutineScope,
                onOpenStarters = onOpenStarters,
                continueCard = continueCard,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
            )
        }

        // Reading the state value in this scope makes it recompose whenever the viewer is opened
        // or closed.
        val viewerIdx = mediaViewerState.value
        // The dialog shows only if an index is set and there is at least one image. A set index
        // with an empty image list shows nothing, and the index is passed on as startIndex without
        // change.
        if (viewerIdx != null && allChatImages.isNotEmpty()) {
            ChatMediaViewerDialog(
                allImages = allChatImages,
                startIndex = viewerIdx,
                onDismiss = remember {
                    {
                        // The lambda is remembered without keys, so the dialog gets the same
                        // instance on every recomposition. Writing null makes the check above fail
                        // on the next recomposition, which removes the dialog.
                        mediaViewerState.value = null
                    }
                },
            )
        }
    }
}

// Stores the measured header height in pixels.
private fun chatWorkspaceMobileOnHeaderSizeChanged(headerHeightPx: MutableState<Int>, size: IntSize) {
    // Only the height is kept; the measured width is dropped.
    headerHeightPx.value = size.height
}

/**
 * Wraps the chosen mode in a SwitchMode intent and sends it straight to onIntent.
 */
private fun chatWorkspaceMobileSwitchMode(onIntent: (ChatIntent) -> Unit, mode: ChatMode) {
    onIntent(ChatIntent.SwitchMode(mode))
}

/**
 * As an AnimatedVisibilityScope extension, this can only be called inside animated-visibility
 * content, though the body does not use the scope itself. The two callbacks are remembered and
 * keyed on onIntent, so new lambdas are made only when onIntent changes. Configure maps to
 * OpenPrivacyConsent and retry maps to RetryPrivacyConsent. Padding is md on both sides, sm at the
 * bottom and none on top.
 */
@Composable
private fun AnimatedVisibilityScope.chatWorkspacePrivacyConsentStrip(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    contentMeasure: Dp,
) {
    val privacyConsent = state.privacyConsent
    val reduceMotion = state.reduceMotion
    PrivacyConsentStrip(
        state = privacyConsent,
        onOpenConsent = remember(onIntent) { { onIntent(ChatIntent.OpenPrivacyConsent) } },
        onRetry = remember(onIntent) { { onIntent(ChatIntent.RetryPrivacyConsent) } },
        modifier = Modifier.padding(
            start = Theme.spacing.md,
            end = Theme.spacing.md,
            bottom = Theme.spacing.sm,
        ),
        reduceMotion = reduceMotion,
        maxContentWidth = contentMeasure,
    )
}

/**
 * Follows the same pattern as the consent strip. Navigate maps to OpenProfileTodo and dismiss maps
 * to DismissProfileTodo, with the callbacks remembered on onIntent and the same md side and sm
 * bottom padding. Whether the card shows anything rests on profileTodoVisible from state, which is
 * passed through unchanged.
 */
@Composable
private fun AnimatedVisibilityScope.chatWorkspaceProfileTodoCard(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    contentMeasure: Dp,
) {
    val profileTodoVisible = state.profileTodoVisible
    val reduceMotion = state.reduceMotion
    ProfileTodoCard(
        visible = profileTodoVisible,
        onOpen = remember(onIntent) { { onIntent(ChatIntent.OpenProfileTodo) } },
        onDismiss = remember(onIntent) { { onIntent(ChatIntent.DismissProfileTodo) } },
        modifier = Modifier.padding(
            start = Theme.spacing.md,
            end = Theme.spacing.md,
            bottom = Theme.spacing.sm,
        ),
        reduceMotion = reduceMotion,
        maxContentWidth = contentMeasure,
    )
}

/*
 * Builds the top section of the mobile chat screen from ChatState: a glass-backed ChatHeader, then
 * two panels that fade out while the on-screen keyboard is shown. Header actions either come from
 * an optional TabletChatChrome or fall back to dispatching ChatIntent values through onIntent. The
 * measured height of the whole column is written into the caller's headerHeightPx state.
 */

// Body of the mobile chat workspace: the header over a glass fade, then the two
// panels that show while the keyboard is hidden.
@Composable
private fun chatWorkspaceMobileContent(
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

/*
 * Composable helpers for the chat workspace's speech-to-text model picker and its mobile header.
 * One builds lazy-list content, emitting either an empty state or a header followed by model rows
 * for each section. Others wrap a model card's inline progress and define the state pill's
 * transition. The last provides the glass backdrop to the header through a composition local.
 * Callers supply the section order, the grouping map and the item slots, and the helpers hold no
 * state.
 */

// Exposes the glass backdrop to the mobile header content shown inside the AnimatedVisibility.
@Composable
private fun AnimatedVisibilityScope.ChatWorkspaceMobileGlassContent(
    glassBackdrop: GlassBackdrop,
    content: @Composable () -> Unit
) {
    // Only composables called inside content see this glassBackdrop through LocalGlassBackdrop.
    CompositionLocalProvider(LocalGlassBackdrop provides glassBackdrop) { content() }
}

// Lazy list content of the speech-to-text model tab: an empty-state item, or a header plus the models of each non-empty section.
private fun LazyListScope.SttModelTabContent(
    models: List<SpeechModel>,
    orderedSections: List<SpeechModelSection>,
    grouped: Map<SpeechModelSection, List<SpeechModel>>,
    emptyContent: @Composable LazyItemScope.() -> Unit,
    modelItem: @Composable LazyItemScope.(sectionIndex: Int, index: Int, model: SpeechModel) -> Unit
) {
    // Emptiness is checked on the flat list, not on grouped, so models that fit none of
    // orderedSections yield no items at all, not even the empty state.
    if (models.isEmpty()) {
        item(key = "stt-empty", content = emptyContent)
    } else {
        // sectionIndex counts every ordered section, skipped ones too: with sections A, B, C and B
        // empty, C's rows get sectionIndex 2.
        orderedSections.forEachIndexed { sectionIndex, section ->
            val sectionModels = (grouped[section] ?: emptyList())
            if (sectionModels.isNotEmpty()) {
                item(key = "stt-section-$section") {
                    SttSectionHeader(section, sectionModels.size)
                }
                // Keys pair the section name with the model id, so one id can appear in two
                // sections and its keys stay distinct, as lazy lists require.
                itemsIndexed(sectionModels, key = { _, model -> "${section.name}-${model.id}" }) { index, model ->
                    modelItem(sectionIndex, index, model)
                }
            }
        }
    }
}

@Composable
private fun AnimatedVisibilityScope.SttModelCardProgress(
    runtimeState: SpeechModelRuntimeState,
    progressFraction: Float?,
    model: SpeechModel
) {
    Column {
        // Fixed 4dp gap between the card content above and the progress row.
        Spacer(Modifier.height(4.dp))
        SttModelInlineProgress(runtimeState, progressFraction, model.id)
    }
}

// Crossfades the pill content and animates its size change without clipping.
internal fun AnimatedContentTransitionScope<*>.sttStatePillTransform(): ContentTransform {
    // The 140ms fade-out ends before the 220ms fade-in, and clip = false lets content draw past
    // the bounds during the 200ms resize.
    return (fadeIn(tween(220)) togetherWith fadeOut(tween(140))).using(
        SizeTransform(clip = false) { _, _ ->
            tween(200)
        }
    )
}

/*
 * Private composables and transition specs for the chat workspace's speech-to-text indicators and
 * the model effort sheet header. The two text composables are extensions on AnimatedContentScope,
 * so they run as the content of an AnimatedContent, while the two transform builders are
 * extensions on AnimatedContentTransitionScope and return the ContentTransform that such an
 * AnimatedContent's transitionSpec expects.
 */

/**
 * Label content of the STT state pill, tinted with the pill's animated
 * foreground color and kept on a single line.
 */
@Composable
internal fun AnimatedContentScope.SttStatePillLabel(
    animatedFg: State<Color>,
    animatedLabel: String,
) {
    // Reading animatedFg.value here ties the label's color to the animation, so it recomposes on
    // every frame the color changes; softWrap false with maxLines 1 keeps the label on one line
    // inside the pill.
    Text(
        text = animatedLabel,
        softWrap = false,
        maxLines = 1,
        style = Theme.typography.labelSmall.copy(
            color = animatedFg.value,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = bodyFontFamily(),
            letterSpacing = 0.1.sp,
        ),
    )
}

/**
 * Inline `% _` text shown next to the STT toggle while the model is being
 * set up. When `visible` is false a zero-size spacer takes its place.
 */
@Composable
internal fun AnimatedContentScope.SttModelInlineProgressContent(
    progress: SttSetupProgress,
    visible: Boolean,
) {
    // The spacer branch still emits measurable content of zero size, so a size transform can
    // shrink the slot all the way to nothing instead of keeping the last text's width.
    if (visible) {
        // A percent of 42 renders as "42 %"; the monospaced family gives every digit the same
        // width, so the text does not shift as the number climbs.
        Text(
            text = "${progress.percent} %",
            style = Theme.typography.labelSmall.copy(
                color = Theme.colors.offBlack,
                fontSize = 11.sp,
                fontFamily = monoFontFamily(),
            ).withTabularFigures(),
        )
    } else {
        Spacer(modifier = Modifier.size(0.dp))
    }
}

/**
 * Only the header is drawn; the model name is lowercased with Locale.ROOT, so the subtitle does
 * not change with the device locale.
 */
@Composable
private fun ChatModelEffortSheetContent(
    model: ChatModelOption,
    onDismiss: () -> Unit,
) {
    EditorialSheetHeader(
        title = stringResource(Res.string.chat_attachment_section_effort),
        onClose = onDismiss,
        subtitle = stringResource(
            Res.string.chat_attachment_effort_select_title,
            model.name.lowercase(Locale.ROOT),
        ),
    )
}

/**
 * Fade-in runs 160 ms against a 120 ms fade-out, so the old content is gone first; togetherWith
 * attaches the default SizeTransform, which clips while the size changes.
 */
private fun AnimatedContentTransitionScope<*>.sttProgressFallbackTransform(): ContentTransform =
    fadeIn(tween(160)) togetherWith fadeOut(tween(120))

// Cross-fade whose size change animates without clipping the content.
internal fun AnimatedContentTransitionScope<*>.sttProgressTransform(): ContentTransform =
    (
        fadeIn(tween(220)) togetherWith
            fadeOut(tween(140))
        ).using(
        SizeTransform(clip = false) { _, _ -> tween(200) },
    )

/*
 * Draws a bottom sheet of reasoning-effort choices for one chat model, titled with the model's
 * label. It makes one clickable row per effort and marks the row whose option equals
 * selectedEffort. It holds no selection state of its own: a tap only calls onSelectEffort, so the
 * indicator moves only when the caller passes the new effort back in. Tapping a row never calls
 * onDismiss; the sheet closes only through the dismiss callback handed to EditorialBottomSheet.
 */

@Suppress("LargeClass", "MagicNumber", "TooManyFunctions")
// Bottom sheet listing every reasoning effort, with a check mark on the selected one.
@Composable
private fun ChatModelEffortSheet(
    model: ChatModelOption,
    selectedEffort: ChatReasoningEffortOption,
    onSelectEffort: (ChatReasoningEffortOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // The dismiss callback is passed straight through, and the sheet's title comes from the model,
    // not from the selected effort.
    // Every ChatModelOption needs its label here, as in the composer's model chip.
    val modelLabel = when (model) {
        ChatModelOption.FLASH -> stringResource(Res.string.chat_attachment_model_flash)
    }
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        header = { EditorialSheetHeader(title = modelLabel, onClose = onDismiss) },
    ) {
        val colors = Theme.colors
        val accent = colors.accent
        // The entries list is remembered without keys, so it is built once per composition; the
        // rows follow the enum's declaration order.
        val efforts = remember { ChatReasoningEffortOption.entries }
        efforts.forEachIndexed { index, option ->
            if (index > 0) {
                HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
            }
            // labelResources yields a pair, destructured here into the title resource and the
            // description resource.
            val (labelRes, descriptionRes) = option.labelResources()
            // Plain equality against an enum entry marks exactly one row as selected.
            val selected = selectedEffort == option
            // clickable comes before the vertical padding, so the padding is part of the tap
            // target and the whole full-width row reacts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelectEffort(option) }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This leading badge shows the same sparkle icon for every option; only the text
                // and the trailing indicator show the selection.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(colors.accent.copy(alpha = 0.08f))
                        .border(0.5.dp, colors.accent.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(ChromeIcons.Sparkle, null, Modifier.size(16.dp), accent)
                }
                // A weight of 1 lets the text column fill the space left over, which pins the
                // indicator to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // The selected label is darker and semibold, while the others stay muted at
                    // medium weight.
                    Text(
                        text = stringResource(labelRes),
                        color = if (selected) colors.offBlack else colors.muted,
                        style = Theme.typography.bodyMedium.copy(
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            fontFamily = displayFontFamily(),
                        ),
                    )
                    // The description stays dim whether or not the row is selected.
                    Text(
                        text = stringResource(descriptionRes),
                        color = colors.dim,
                        style = Theme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }
                // Radio-style indicator: filled accent circle when selected, outlined otherwise.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .border(
                            if (selected) 0.dp else 1.dp,
                            if (selected) accent else colors.border,
                            CircleShape,
                        )
                        .background(if (selected) accent else Color.Transparent),
                    contentAlignment = Alignment.Center,
                ) {
                    if (selected) {
                        // The check is drawn in the paper colour so it contrasts with the accent
                        // fill behind it.
                        Icon(ChromeIcons.Check, null, Modifier.size(12.dp), colors.paper)
                    }
                }
            }
        }
    }
}
