/*
 * Defines a Room table that stores chapter markdown, one row per hash key. The read time is
 * indexed so rows can be found or ordered by recency.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.Index
import androidx.room3.PrimaryKey

/**
 * Stores the markdown of one publication chapter, keyed by its SHA-256 hash.
 */
@Entity(
    tableName = "publication_chapter_texts",
    indices = [Index(value = ["lastReadAtEpochMillis"])],
)
data class PublicationChapterTextEntity(
    @PrimaryKey val sha256: String,
    val markdown: String,
    val lastReadAtEpochMillis: Long,
)
