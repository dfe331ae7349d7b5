/*
 * Defines the Room table of chat messages, serializable with kotlinx.serialization, where each row
 * must reference an existing chat row by chatId and is deleted along with that chat.
 */
package com.dratebex.telleny.feature.chat.database.entities

import androidx.room3.Entity
import androidx.room3.ForeignKey
import androidx.room3.Index
import androidx.room3.PrimaryKey
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * The composite indexes let SQLite filter by chatId and order by createdAt or seq in one lookup,
 * and the chatId index spares cascade deletes a full table scan.
 */
@Serializable
@Entity(
    tableName = "chat_messages",
    indices = [Index("chatId"), Index("createdAt"), Index("senderId"),
        Index("runId"), Index("chatId", "createdAt"),
        Index("chatId", "seq")],
    foreignKeys = [ForeignKey(
        entity = ChatEntity::class,
        parentColumns = ["chatId"],
        childColumns = ["chatId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Text and JSON columns default to fixed values such as "USER", "{}" and "[]", so rows built
 * without them stay non-null.
 */
data class ChatMessageEntity(
    @PrimaryKey val messageId: String,
    val chatId: String,
    val senderId: String,
    val messageType: String = "USER",
    val mode: String = "CHAT",
    val direction: String? = null,
    val toolName: String? = null,
    val toolCallId: String? = null,
    val content: String,
    val createdAt: Instant,
    val runId: String? = null,
    val assistantRunId: String? = null,
    val reasoningDurationMillis: Long? = null,
    val seq: Long? = null,
    val displayKind: String = "PLAIN_TEXT",
    val displayKey: String? = null,
    val displayParamsJson: String = "{}",
    val contextRefsJson: String = "[]",
    val isLocalOnly: Boolean = false
)
