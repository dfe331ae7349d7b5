/*
 * Immutable input state for writing a comment, with an optional comment being replied to or
 * edited, send progress and a remote error; canSend decides whether submitting is allowed.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.domain.error_handler.DataError

data class CommentComposerState(
    val body: String = "",
    val spoiler: Boolean = false,
    val chapterNumber: Int? = null,
    val replyTo: PublicationCommentDTO? = null,
    val editing: PublicationCommentDTO? = null,
    val isSending: Boolean = false,
    val error: DataError.Remote? = null,
) {
    /**
     * True only for non-blank text of at most 4000 characters while no send is running, so a
     * whitespace-only or 4001-character body disables sending.
     */
    val canSend: Boolean
        get() = body.isNotBlank() && body.length <= MAX_COMMENT_LENGTH && !isSending

    companion object {
        const val MAX_COMMENT_LENGTH = 4000
    }
}
