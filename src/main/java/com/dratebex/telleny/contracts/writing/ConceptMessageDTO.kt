/*
 * Serializable message record whose sender fields default to null and whose createdAt stays plain
 * text.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class ConceptMessageDTO(
    val id: String,
    val senderId: String? = null,
    val senderUsername: String? = null,
    val type: String,
    val content: String,
    val createdAt: String
)
