package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import io.github.vinceglb.filekit.PlatformFile

/**
 * Affichage d’une pièce jointe avant envoi (données API + aperçu UI optionnel).
 */
data class PendingAttachmentUi(
    val id: String,
    val name: String,
    val mimeType: String,
    val sizeBytes: Long,
    val attachment: ChatAttachmentDTO,
    val uploadBytes: ByteArray? = null,
    val previewFile: PlatformFile? = null,
    val uploadState: UploadState = UploadState.UPLOADING,
    val uploadError: String? = null,
)
