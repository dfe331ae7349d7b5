/*
 * One chapter's serializable usage entry; a missing label or seen-at field decodes as null.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeUsageDTO(
    val chapterId: String,
    val chapterLabel: String? = null,
    val firstSeenAt: String? = null,
    val lastSeenAt: String? = null,
)
