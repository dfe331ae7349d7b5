/*
 * Defines, as a sealed interface, the closed set of events the publication detail screen can
 * receive, so a `when` over DetailIntent can be exhaustive without an else branch. Events without
 * input are data objects, which are single instances with structural equality and a readable
 * toString. Events that carry input are data classes compared by value. Confirm events such as
 * ConfirmDelete carry no payload, so the matching Request event's data is not repeated in them.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.PublicationCommentDTO
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO

/** Entradas del detalle de una publicación. */
sealed interface DetailIntent {
    data class Load(val publicationId: String) : DetailIntent
    data object Retry : DetailIntent

    /** Valoración en estrellas. */
    data class Rate(val stars: Int) : DetailIntent
    data object RemoveRating : DetailIntent

    /** Paginación del hilo: siguiente página. */
    data object LoadMoreComments : DetailIntent
    data class ShowMoreReplies(val rootId: String) : DetailIntent

    /** Revela un comentario marcado como spoiler. */
    data class RevealSpoiler(val commentId: String) : DetailIntent

    /** Composer de comentarios. */
    data class ComposerChanged(val body: String) : DetailIntent
    data class ComposerSpoiler(val spoiler: Boolean) : DetailIntent
    /** Capítulo asociado al comentario; null = sin capítulo. */
    data class ComposerChapter(val chapterNumber: Int?) : DetailIntent
    /** Responder a un comentario. */
    data class StartReply(val comment: PublicationCommentDTO) : DetailIntent
    /** Editar un comentario. */
    data class StartEdit(val comment: PublicationCommentDTO) : DetailIntent
    data object CancelComposerMode : DetailIntent
    data object SendComment : DetailIntent
    data class RequestDelete(val comment: PublicationCommentDTO) : DetailIntent
    data object ConfirmDelete : DetailIntent
    data object DismissDelete : DetailIntent
    /** Inicia un reporte sobre el objetivo indicado. */
    data class StartReport(val targetType: ReportTargetType, val targetId: String) : DetailIntent
    data class ReportReasonChanged(val reason: ReportReason) : DetailIntent
    data class ReportNoteChanged(val note: String) : DetailIntent
    data object SendReport : DetailIntent
    data object DismissReport : DetailIntent
    /** Solicita bloquear a un autor; se confirma con ConfirmBlock. */
    data class RequestBlock(val author: AuthorSummaryDTO) : DetailIntent
    data object ConfirmBlock : DetailIntent
    data object DismissBlock : DetailIntent
    data object ConsumeNotice : DetailIntent
}
