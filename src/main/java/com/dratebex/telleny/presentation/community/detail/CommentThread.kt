/*
 * Pure helpers over an immutable CommentThreadState, in which roots carry a few previewReplies and
 * expandedReplies maps a root id to its full loaded reply list. Each update returns a copy and
 * checks both places, since a reply may sit in either. Local posts and deletes adjust replyCount
 * by hand.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.CommentStatus
import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO

/**
 * Either DELETED or REMOVED makes a tombstone; withDeleted creates one by setting DELETED.
 */
internal fun PublicationCommentDTO.isTombstone(): Boolean =
    status == CommentStatus.DELETED || status == CommentStatus.REMOVED

/** Spoilers stay blurred until revealed (never the user's own, never tombstones). */
internal fun PublicationCommentDTO.isBlurred(revealed: Set<String>): Boolean =
    spoiler && !isMine && !isTombstone() && id !in revealed

/** Applies [transform] to the comment with [id] wherever it lives (root, preview reply or expanded reply). */
internal fun CommentThreadState.mapComment(
    id: String,
    transform: (PublicationCommentDTO) -> PublicationCommentDTO,
): CommentThreadState {
    // A matching root is transformed on its own; its previewReplies are searched only when the
    // root itself does not match.
    val newRoots = roots.map { root ->
        if (root.id == id) {
            transform(root)
        } else {
            root.copy(previewReplies = root.previewReplies.map { if (it.id == id) transform(it) else it })
        }
    }
    // Every expanded list is scanned, whichever root owns it.
    val newExpanded = expandedReplies.mapValues { (_, list) ->
        list.map { if (it.id == id) transform(it) else it }
    }
    return copy(roots = newRoots, expandedReplies = newExpanded)
}

/** The root comment that owns the reply [replyId], or null if none does. */
internal fun CommentThreadState.rootOf(replyId: String): PublicationCommentDTO? =
    roots.firstOrNull { root ->
        root.previewReplies.any { it.id == replyId } ||
            expandedReplies[root.id].orEmpty().any { it.id == replyId }
    }

/** Adds a root to the top of the list. */
internal fun CommentThreadState.withNewRoot(comment: PublicationCommentDTO): CommentThreadState =
    copy(roots = listOf(comment) + roots)

/** Adds a reply to its root locally. */
internal fun CommentThreadState.withNewReply(
    rootId: String,
    reply: PublicationCommentDTO,
): CommentThreadState {
    val newRoots = roots.map { root ->
        if (root.id != rootId) return@map root
        // An expanded root gets the reply in its expanded list below instead of the preview, so it
        // is not added twice; replyCount rises either way, e.g. 3 to 4.
        if (rootId in expandedReplies) {
            root.copy(replyCount = root.replyCount + 1)
        } else {
            root.copy(
                replyCount = root.replyCount + 1,
                previewReplies = root.previewReplies + reply,
            )
        }
    }
    // Roots that were never expanded leave expandedReplies untouched.
    val newExpanded = expandedReplies[rootId]?.let {
        expandedReplies + (rootId to (it + reply))
    } ?: expandedReplies
    return copy(roots = newRoots, expandedReplies = newExpanded)
}

/**
 * Reflects a deleted comment locally: a root with replies becomes a
 * tombstone (body wiped); otherwise it is removed, as is a reply.
 */
internal fun CommentThreadState.withDeleted(comment: PublicationCommentDTO): CommentThreadState {
    if (roots.any { it.id == comment.id }) {
        val target = roots.first { it.id == comment.id }
        // The choice uses replyCount, not the loaded lists, so a root whose replies were never
        // loaded still stays as a tombstone.
        return if (target.replyCount > 0) {
            mapComment(comment.id) { it.copy(body = "", status = CommentStatus.DELETED) }
        } else {
            copy(roots = roots.filterNot { it.id == comment.id })
        }
    }
    // An id found in neither roots nor any reply list leaves the state unchanged.
    val owner = rootOf(comment.id) ?: return this
    val newRoots = roots.map { root ->
        if (root.id != owner.id) return@map root
        root.copy(
            replyCount = (root.replyCount - 1).coerceAtLeast(0),
            previewReplies = root.previewReplies.filterNot { it.id == comment.id },
        )
    }
    val newExpanded = expandedReplies.mapValues { (_, list) -> list.filterNot { it.id == comment.id } }
    return copy(roots = newRoots, expandedReplies = newExpanded)
}
