/*
 * Defines the Room row for one chat, also serializable, holding its owner, display text keys with
 * JSON parameters, mode, story position, archive flag and timestamps.
 */
package com.dratebex.telleny.feature.chat.database.entities

import androidx.room3.Entity
import androidx.room3.Index
import androidx.room3.PrimaryKey
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Indexes let queries filter by userId or order by lastActivityAt or createdAt without scanning
 * the whole table.
 */
@Serializable
@Entity(
    tableName = "chats",
    indices = [
        Index("userId"),
        Index("lastActivityAt"),
        Index("createdAt"),
    ],
)
/**
 * conversationId defaults to chatId when none is passed, and each params JSON field defaults to an
 * empty object.
 */
data class ChatEntity(
    @PrimaryKey val chatId: String,
    val conversationId: String = chatId,
    val userId: String,
    val title: String?,
    val titleKey: String? = null,
    val titleParamsJson: String = "{}",
    val previewDisplayKey: String? = null,
    val previewDisplayParamsJson: String = "{}",
    val subtitleKey: String? = null,
    val subtitleParamsJson: String = "{}",
    val mode: String = "CHAT",
    val storyId: String? = null,
    val storyTitle: String? = null,
    val lastVolume: Int? = null,
    val lastChapter: Int? = null,
    val archived: Boolean = false,
    val createdAt: Instant,
    val lastActivityAt: Instant,
)
