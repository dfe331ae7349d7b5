/*
 * Serializable payload pairing body text with a revision number; spoiler defaults to false.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
public data class EditCommentRequest(
    val body: String,
    val revision: Long,
    val spoiler: Boolean = false,
)
