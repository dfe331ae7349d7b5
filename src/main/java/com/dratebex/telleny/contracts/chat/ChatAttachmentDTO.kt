/*
 * Serializable attachment of a chat message: what it is, where it came from and how to reach its
 * bytes (a stored reference or inline base64 data). localUri is the client's own file location and
 * is cleared before a request is sent.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatAttachmentDTO(
    val id: String,
    val kind: ChatAttachmentKindDTO,
    val source: ChatAttachmentSourceDTO,
    val fileName: String? = null,
    val mimeType: String,
    val sizeBytes: Long,
    val storageRef: String? = null,
    val dataBase64: String? = null,
    val checksum: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val localUri: String? = null,
)
