/*
 * Request body holding one integer star count, serialized by kotlinx.serialization.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class PutRatingRequest(val stars: Int)
