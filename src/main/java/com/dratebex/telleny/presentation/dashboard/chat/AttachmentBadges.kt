/*
 * File attachment badges of the chat: the badge kind a MIME type falls in (it picks the icon and
 * tint of a file row), the short upper-case type label ("PDF", "DOCX", …) and the human file size
 * shown next to it.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import kotlin.math.roundToLong

/** The badge family of a non-image attachment. */
enum class AttachmentFileBadgeKind { PDF, WORD, SPREADSHEET, AUDIO, VIDEO, TEXT, JSON, GENERIC }

/** The badge kind of [mimeType]; unknown or blank types are GENERIC. */
fun resolveAttachmentFileBadgeKind(mimeType: String): AttachmentFileBadgeKind {
    val mime = mimeType.trim().lowercase().substringBefore(';')
    return when {
        mime == "application/pdf" -> AttachmentFileBadgeKind.PDF
        mime == "application/msword" || mime.contains("wordprocessingml") || mime.contains("opendocument.text") ||
            mime == "application/rtf" -> AttachmentFileBadgeKind.WORD
        mime == "application/vnd.ms-excel" || mime.contains("spreadsheetml") || mime.contains("opendocument.spreadsheet") ||
            mime == "text/csv" -> AttachmentFileBadgeKind.SPREADSHEET
        mime.startsWith("audio/") -> AttachmentFileBadgeKind.AUDIO
        mime.startsWith("video/") -> AttachmentFileBadgeKind.VIDEO
        mime == "application/json" || mime.endsWith("+json") -> AttachmentFileBadgeKind.JSON
        mime.startsWith("text/") -> AttachmentFileBadgeKind.TEXT
        else -> AttachmentFileBadgeKind.GENERIC
    }
}

/** The short type label of [mimeType]: a known name, else the MIME subtype upper-cased, else "FILE". */
fun attachmentBadgeLabel(mimeType: String): String {
    val mime = mimeType.trim().lowercase().substringBefore(';')
    return when {
        mime == "application/pdf" -> "PDF"
        mime == "application/msword" -> "DOC"
        mime.contains("wordprocessingml") -> "DOCX"
        mime == "application/vnd.ms-excel" -> "XLS"
        mime.contains("spreadsheetml") -> "XLSX"
        mime == "text/csv" -> "CSV"
        mime == "text/plain" -> "TXT"
        mime == "text/markdown" -> "MD"
        mime == "application/json" -> "JSON"
        else -> mime.substringAfter('/', "").substringAfterLast('.').substringAfterLast('+')
            .takeIf { it.isNotBlank() && it.length <= 8 }?.uppercase() ?: "FILE"
    }
}

/** [bytes] as a short size: "812 B", "14 KB", "3.4 MB", "1.2 GB" (1024-based, one decimal below 10). */
fun formatAttachmentSize(bytes: Long): String {
    if (bytes < 1024) return "${bytes.coerceAtLeast(0)} B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    while (value >= 1024 && unit < units.lastIndex) {
        value /= 1024
        unit++
    }
    val shown = if (value < 10) ((value * 10).roundToLong() / 10.0).toString().removeSuffix(".0") else value.roundToLong().toString()
    return "$shown ${units[unit]}"
}
