package com.dratebex.telleny.contracts.publishing

import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import kotlinx.serialization.Serializable

/**
 * Un comentario top-level (o reply) en una publicación, con su autor
 * ([AuthorSummaryDTO]) y una vista previa anidada de sus replies
 * ([previewReplies]).
 */
@Serializable
data class PublicationCommentDTO(
    val id: String,
    val author: AuthorSummaryDTO,
    val body: String,

    val createdAt: String,

    /** Nulo si el comentario nunca fue editado. */
    val editedAt: String? = null,

    val status: CommentStatus = CommentStatus.VISIBLE,

    /** Capítulo al que referencia el comentario; nulo si no referencia ninguno. */
    val chapterNumber: Int? = null,

    /** Si `true`, el comentario está marcado como spoiler. */
    val spoiler: Boolean = false,

    val replyCount: Long = 0,
    val previewReplies: List<PublicationCommentDTO> = emptyList(),
    val isMine: Boolean = false,

    // Versión del comentario; empieza en 1.
    val revision: Long = 1,
)
