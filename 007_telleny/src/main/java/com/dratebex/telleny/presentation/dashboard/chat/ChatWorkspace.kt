package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_l10n_attachment_error_too_large
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import org.jetbrains.compose.resources.StringResource

// Image size and format limits used by the chat workspace, and the reading width used on tablets.

// Sum of raw picked bytes at which the client refuses to start encoding (25 MiB).
private const val IMAGE_MAX_PICK_BYTES = 25L * 1024 * 1024

// Per-image encoded-size limit (4 MiB).
private const val IMAGE_MAX_UPLOAD_BYTES = 4L * 1024 * 1024

// Longest-edge cap for resampling (4096 px).
private const val IMAGE_MAX_DIMENSION = 4096

// Image formats the server can store.
internal val SERVER_STORABLE_IMAGE_MIMES = setOf("image/jpeg", "image/png")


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

