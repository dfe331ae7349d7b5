/*
 * Holds one entry of a story's library as a serializable record, keeping attributes and tags as
 * raw JSON strings and timestamps as plain strings.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from decoded input; fields without defaults must be
 * present, or kotlinx.serialization fails the decode.
 */
@Serializable
data class StoryLibraryEntryDTO(
    val id: String,
    val storyId: String,
    val entityType: String,
    val name: String,
    val description: String? = null,
    val attributesJson: String,
    val tagsJson: String,
    val status: String? = null,
    val orderIndex: Int? = null,
    val subjectId: String? = null,
    val subjectType: String? = null,
    val objectId: String? = null,
    val objectType: String? = null,
    val relation: String? = null,
    val locationId: String? = null,
    val ownerId: String? = null,
    val ownerType: String? = null,
    val createdAt: String,
    val updatedAt: String
)
