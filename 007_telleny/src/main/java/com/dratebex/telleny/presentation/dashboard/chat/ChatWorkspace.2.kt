/*
 * Converts a picked file into a pending chat attachment that holds either bytes ready for upload
 * or a localized failure reason. Data passes through name and MIME resolution, kind inference, a
 * size gate, one byte read, an optional image downscale and a final type and size check, then into
 * a DTO and the UI model. The shared failure variable decides the state: if bytes were read, the
 * last check overwrites it.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_attachment_error_too_large
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_attachment_error_unsupported_type
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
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
