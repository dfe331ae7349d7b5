/*
 * Converts dashboard library items and latest-activity previews between their DTOs and database
 * entities, in both directions. Each timestamp is stored twice: the original string is kept
 * verbatim, and a parsed epoch-millisecond copy is added that falls back to 0. Parameter maps are
 * stored as JSON text and decoded leniently on the way back. Reading an entity back always
 * restores the original timestamp string, so a DTO survives the round trip even when its time
 * could not be parsed.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityPreviewDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryItemDTO
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLatestActivityEntity
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLibraryItemEntity
import kotlin.time.Instant
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * One Json instance is shared by the encode and decode sides of the parameter maps, so stored text
 * is read back with the same settings it was written with.
 */
private val cacheJson = Json { ignoreUnknownKeys = true }

/**
 * The only derived field is the epoch-millisecond timestamp. An unparseable lastActivityAt such as
 * "yesterday" stores 0 while the ISO column keeps "yesterday". All other fields, including the
 * counts, are copied one to one.
 */
internal fun DashboardLibraryItemDTO.toEntity(): DashboardLibraryItemEntity =
    DashboardLibraryItemEntity(
        chatId = chatId,
        conversationId = conversationId,
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        lastActivityAt = lastActivityAt.toEpochMillisOrZero(),
        lastActivityAtIso = lastActivityAt,
        latestVolumeNumber = latestVolumeNumber,
        latestVolumeTitle = latestVolumeTitle,
        latestChapterId = latestChapterId,
        latestChapterNumber = latestChapterNumber,
        latestChapterTitle = latestChapterTitle,
        characterCount = characterCount,
        locationCount = locationCount,
        artifactCount = artifactCount,
        organizationCount = organizationCount,
        worldRuleCount = worldRuleCount,
        cultureCount = cultureCount,
        eventCount = eventCount,
        timelineCount = timelineCount,
        relationshipCount = relationshipCount,
        locationFeatureCount = locationFeatureCount,
        totalEntityCount = totalEntityCount,
    )

/**
 * lastActivityAt is rebuilt from the ISO column, never from the millisecond copy. A value that
 * parsed to 0 therefore still comes back as the text that was cached.
 */
internal fun DashboardLibraryItemEntity.toDto(): DashboardLibraryItemDTO =
    DashboardLibraryItemDTO(
        chatId = chatId,
        conversationId = conversationId,
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        lastActivityAt = lastActivityAtIso,
        latestVolumeNumber = latestVolumeNumber,
        latestVolumeTitle = latestVolumeTitle,
        latestChapterId = latestChapterId,
        latestChapterNumber = latestChapterNumber,
        latestChapterTitle = latestChapterTitle,
        characterCount = characterCount,
        locationCount = locationCount,
        artifactCount = artifactCount,
        organizationCount = organizationCount,
        worldRuleCount = worldRuleCount,
        cultureCount = cultureCount,
        eventCount = eventCount,
        timelineCount = timelineCount,
        relationshipCount = relationshipCount,
        locationFeatureCount = locationFeatureCount,
        totalEntityCount = totalEntityCount,
    )

/**
 * titleParams and previewDisplayParams are stored as JSON object strings, so an empty map becomes
 * "{}". The timestamp follows the same dual-storage rule as library items.
 */
internal fun DashboardLatestActivityPreviewDTO.toEntity(): DashboardLatestActivityEntity =
    DashboardLatestActivityEntity(
        chatId = chatId,
        conversationId = conversationId,
        title = title,
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        lastActivityAt = lastActivityAt.toEpochMillisOrZero(),
        lastActivityAtIso = lastActivityAt,
        latestMessagePreview = latestMessagePreview,
        titleKey = titleKey,
        titleParamsJson = cacheJson.encodeToString(titleParams),
        previewDisplayKey = previewDisplayKey,
        previewDisplayParamsJson = cacheJson.encodeToString(previewDisplayParams),
        latestVolumeNumber = latestVolumeNumber,
        latestVolumeTitle = latestVolumeTitle,
        latestChapterId = latestChapterId,
        latestChapterNumber = latestChapterNumber,
        latestChapterTitle = latestChapterTitle,
        characterCount = characterCount,
        locationCount = locationCount,
        artifactCount = artifactCount,
        organizationCount = organizationCount,
        worldRuleCount = worldRuleCount,
        cultureCount = cultureCount,
        eventCount = eventCount,
        timelineCount = timelineCount,
        relationshipCount = relationshipCount,
        locationFeatureCount = locationFeatureCount,
        totalEntityCount = totalEntityCount,
    )

/**
 * The two parameter columns go through decodeStringMap. A missing, blank or corrupt stored string
 * yields an empty map instead of throwing while the cache is read.
 */
internal fun DashboardLatestActivityEntity.toDto(): DashboardLatestActivityPreviewDTO =
    DashboardLatestActivityPreviewDTO(
        chatId = chatId,
        conversationId = conversationId,
        title = title,
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        lastActivityAt = lastActivityAtIso,
        latestMessagePreview = latestMessagePreview,
        titleKey = titleKey,
        titleParams = decodeStringMap(titleParamsJson),
        previewDisplayKey = previewDisplayKey,
        previewDisplayParams = decodeStringMap(previewDisplayParamsJson),
        latestVolumeNumber = latestVolumeNumber,
        latestVolumeTitle = latestVolumeTitle,
        latestChapterId = latestChapterId,
        latestChapterNumber = latestChapterNumber,
        latestChapterTitle = latestChapterTitle,
        characterCount = characterCount,
        locationCount = locationCount,
        artifactCount = artifactCount,
        organizationCount = organizationCount,
        worldRuleCount = worldRuleCount,
        cultureCount = cultureCount,
        eventCount = eventCount,
        timelineCount = timelineCount,
        relationshipCount = relationshipCount,
        locationFeatureCount = locationFeatureCount,
        totalEntityCount = totalEntityCount,
    )

// Missing, blank or malformed JSON yields an empty map.
private fun decodeStringMap(value: String?): Map<String, String> =
    if (value.isNullOrBlank()) emptyMap() else try {
        // This only runs for non-blank text; null and whitespace-only values have already returned
        // emptyMap.
        cacheJson.decodeFromString<Map<String, String>>(value)
    } catch (_: SerializationException) {
        // Covers syntactically broken text, such as a lone "{", and JSON that is not an object of
        // string values.
        emptyMap()
    } catch (_: IllegalArgumentException) {
        // Catches any other argument error the decoder raises, so no bad cached value escapes this
        // function.
        emptyMap()
    }

/**
 * Produces the millisecond column; a failure is folded into 0L instead of propagating out of
 * toEntity.
 */
private fun String.toEpochMillisOrZero(): Long =
    try {
        // Instant.parse accepts only ISO-8601 text and throws IllegalArgumentException for
        // anything else.
        Instant.parse(this).toEpochMilliseconds()
    } catch (_: IllegalArgumentException) {
        0L
    }
