/*
 * Serializable choice with an id, a label and an optional description that defaults to null.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class InteractionPromptOptionDTO(
    val id: String,
    val label: String,
    val description: String? = null,
)
