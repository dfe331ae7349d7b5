/*
 * Provides a pure copy helper that shifts the loaded publication's comment count inside detail
 * state.
 */
package com.dratebex.telleny.presentation.community.detail

/**
 * Ajusta el contador `commentCount` de la publicación cargada en [delta] y lo acota a no bajar
 * de 0. No-op si la publicación aún no cargó.
 */
internal fun PublicationDetailState.withCommentCount(delta: Long): PublicationDetailState {
    val current = detail ?: return this
    return copy(
        detail = current.copy(
            card = current.card.copy(commentCount = (current.card.commentCount + delta).coerceAtLeast(0L)),
        ),
    )
}
