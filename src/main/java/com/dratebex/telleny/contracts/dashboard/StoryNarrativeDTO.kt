/*
 * Serializable narrative settings of a story; every field is optional free text.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class StoryNarrativeDTO(
    val genre: String? = null,
    val setting: String? = null,
    val logline: String? = null,
    val plotOutline: String? = null,
    val theme: String? = null,
    val tone: String? = null,
    val stakes: String? = null,
    val pov: String? = null,
    val tense: String? = null,
    val language: String? = null,
    val targetAudience: String? = null,
    val pacing: String? = null,
    val status: String? = null,
)
