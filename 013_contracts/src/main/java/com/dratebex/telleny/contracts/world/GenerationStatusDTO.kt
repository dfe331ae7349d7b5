/*
 * Serializable state of a render generation.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class GenerationStatusDTO { PENDING, GENERATING, COMPLETED, FAILED }
