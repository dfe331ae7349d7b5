/*
 * Wraps a world context reference as a pending UI item; the text shown when expanded prefers a
 * non-blank note over a non-blank summary.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.feature.chat.domain.models.WorldContextRef

/**
 * Référence au contexte univers en attente d'envoi.
 */
data class PendingContextRefUi(
    val id: String,
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val label: String,
    val note: String? = null,
    val summary: String? = null,
) {
    /** Note non vide de préférence, sinon résumé non vide. */
    val previewLine: String?
        get() = note?.takeIf { it.isNotBlank() } ?: summary?.takeIf { it.isNotBlank() }

    /**
     * False when note and summary are both null or blank, so there is nothing to expand.
     */
    val hasExpandableDetail: Boolean get() = previewLine != null

    companion object {
        /**
         * The id joins story id, entity type and entity id with '|', e.g. story s1, type T, entity
         * e7 gives s1|T|e7, so equal triples always give equal ids.
         */
        fun from(ref: WorldContextRef) = PendingContextRefUi(
            id = "${ref.storyId}|${ref.entityType}|${ref.entityId}",
            storyId = ref.storyId,
            entityType = ref.entityType,
            entityId = ref.entityId,
            label = ref.label,
            note = ref.note,
            summary = ref.summary,
        )
    }
}
