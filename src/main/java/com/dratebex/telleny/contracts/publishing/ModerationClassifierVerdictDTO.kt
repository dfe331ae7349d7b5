package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Wire-shape of the classifier's verdict on a moderation item.
 * - [flagged]: whether the classifier flagged the item.
 * - [categories]: the classifier's category labels.
 * - [topScore]: the classifier's top score, if any.
 * - [model]: the classifier's identifier, if known.
 * - [classifiedAt]: when the verdict was produced.
 */
@Serializable
public data class ModerationClassifierVerdictDTO(
    val flagged: Boolean,
    val categories: List<String> = emptyList(),
    val topScore: Double? = null,
    val model: String? = null,
    val classifiedAt: String,
)
