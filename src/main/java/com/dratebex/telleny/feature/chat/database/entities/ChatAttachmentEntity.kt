/*
 * Defines one attachment row in a Room table, linked to its chat by a foreign key and also
 * serializable with kotlinx.serialization.
 */
package com.dratebex.telleny.feature.chat.database.entities

import androidx.room3.Entity
import androidx.room3.ForeignKey
import androidx.room3.Index
import androidx.room3.PrimaryKey
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * Deleting a chat cascades to its attachments. A null messageId lets an attachment belong to a
 * chat without any message, and the indices serve lookups by chat, by message or by both.
 */
@Serializable
@Entity(
    tableName = "chat_attachments",
    indices = [
        Index(value = ["chatId"]),
        Index(value = ["messageId"]),
        Index(value = ["chatId", "messageId"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ChatEntity::class,
            parentColumns = ["chatId"],
            childColumns = ["chatId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ChatAttachmentEntity(
    @PrimaryKey val attachmentId: String,
    val chatId: String,
    val messageId: String?,
    val kind: String,
    val source: String,
    val mimeType: String,
    val fileName: String?,
    val sizeBytes: Long,
    val storageRef: String?,
    val width: Int? = null,
    val height: Int? = null,
    val checksum: String? = null,
    val updatedAt: Instant
)
