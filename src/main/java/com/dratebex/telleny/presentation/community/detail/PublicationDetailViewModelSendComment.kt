/*
 * Submits the composer's text for a publication, either as an edit of the comment in
 * composer.editing or as a new root comment or reply, then merges the comment the repository
 * returns into the view model's state. Edit mode wins whenever editing is set, so replyTo is
 * ignored then. On success the composer is reset and a submitted notice is raised; on failure only
 * the submitting flag and error change.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.CreateCommentRequest
import com.dratebex.telleny.contracts.publishing.EditCommentRequest
import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

internal suspend fun PublicationDetailViewModel.sendComment(composer: CommentComposerState, id: String) {
    // Editing an existing comment replaces it in the thread but keeps its known replies.
    composer.editing?.let { edited ->
        when (
            val result = repository.editComment(
                edited.id,
                EditCommentRequest(composer.body.trim(), edited.revision, composer.spoiler)
            )
        ) {
            is Result.OnSuccess -> _state.update { current ->
                current.copy(
                    comments = mapComment(current.comments, edited.id) { old ->
                        result.data.copy(replyCount = old.replyCount, previewReplies = old.previewReplies)
                    },
                    composer = CommentComposerState(),
                    notice = DetailNotice.COMMENT_SUBMITTED,
                )
            }
            is Result.OnFailure -> _state.update {
                it.copy(composer = it.composer.copy(isSubmitting = false, error = result.error))
            }
        }
        // Returning here keeps an edit from also creating a new comment.
        return
    }

    val target = composer.replyTo
    val request = CreateCommentRequest(
        body = composer.body.trim(),
        parentCommentId = target?.id,
        chapterNumber = target?.chapterNumber ?: composer.chapterNumber,
        hasSpoiler = composer.spoiler,
    )
    when (val result = repository.createComment(id, request)) {
        is Result.OnSuccess -> _state.update { current ->
            val comments = if (target == null) {
                withNewRoot(current.comments, result.data)
            } else {
                withNewReply(current.comments, target.id, result.data)
            }
            // Only comments that are immediately visible count towards the publication total.
            val publication = if (result.data.status == CommentStatus.VISIBLE) {
                // withCommentCount returns a state copy that the copy below builds on, so the
                // count change and the new comment land in one atomic update.
                withCommentCount(current, 1)
            } else {
                current
            }
            publication.copy(
                comments = comments,
                composer = CommentComposerState(),
                notice = DetailNotice.COMMENT_SUBMITTED,
            )
        }
        is Result.OnFailure -> _state.update {
            // The rest of the composer, including its body, is kept so the user can retry without
            // retyping.
            it.copy(composer = it.composer.copy(isSubmitting = false, error = result.error))
        }
    }
}
