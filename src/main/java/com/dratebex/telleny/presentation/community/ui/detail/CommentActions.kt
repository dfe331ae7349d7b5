package com.dratebex.telleny.presentation.community.ui.detail

import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO

/**
 * The comment section's wiring, bundled so callers take one handle instead of
 * a dozen lambdas.
 */
internal class CommentActions(
    /** Whether the viewer may reply. */
    val canReply: Boolean,
    val onReply: (PublicationCommentDTO) -> Unit,
    val onEdit: (PublicationCommentDTO) -> Unit,
    val onDelete: (PublicationCommentDTO) -> Unit,
    val onReport: (PublicationCommentDTO) -> Unit,
    val onBlock: (PublicationCommentDTO) -> Unit,
    /** Reveal the spoiler comment with this id. */
    val onReveal: (String) -> Unit,
    /** Open this user's author profile. */
    val onOpenAuthor: (String) -> Unit,
)
