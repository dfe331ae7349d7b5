package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Tek moderasyon kuyruğu öğesi.
 */
@Serializable
data class ModerationQueueItemDTO(
    val id: String,
    val kind: ModerationQueueKind,
    val targetType: ReportTargetType,
    val targetId: String,
    val createdAt: String,
    val reason: ReportReason? = null,
    val reporterNote: String? = null,
    val textSnapshot: String? = null,
    val revision: Long? = null,
    val classifierVerdict: ModerationClassifierVerdictDTO? = null,
    /// Hedef için gösterilecek okunur metin.
    val targetDisplayText: String? = null
)
