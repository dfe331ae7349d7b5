/*
 * Serializable request holding a required list of message id strings.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class AttachConceptsRequest(val messageIds: List<String>)
