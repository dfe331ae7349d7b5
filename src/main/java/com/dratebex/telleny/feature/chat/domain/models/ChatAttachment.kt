/*
 * Describes one chat attachment. Only id, kind, source, mimeType and sizeBytes are required; the
 * other fields default to null.
 */
package com.dratebex.telleny.feature.chat.domain.models

data class ChatAttachment(
    val id: String,
    val kind: ChatAttachmentKind,
    val source: ChatAttachmentSource,
    val fileName: String? = null,
    val mimeType: String,
    val sizeBytes: Long,
    val storageRef: String? = null,
    val checksum: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
