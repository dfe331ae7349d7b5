package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * 매크로 구조 — Volume 단위 DTO.
 */
@Serializable
data class StoryStructureVolumeDTO(
    val id: String,
    val number: Int,
    val title: String? = null,
    val chapters: List<StoryStructureChapterDTO> = emptyList(),
)
