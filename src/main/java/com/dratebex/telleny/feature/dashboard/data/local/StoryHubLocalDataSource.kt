/*
 * Declares the local cache contract for dashboard story-hub data. Each response DTO has a cache
 * method that takes the whole DTO and a nullable getter keyed by story id, plus entity type and id
 * where they apply. Deletion works on one entity, on a list of ids, or on a whole story.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardEntityPreviewDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditEventDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailPropertyDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubEntityItemDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubGroupDTO
import com.dratebex.telleny.contracts.dashboard.EntityRefDTO
import com.dratebex.telleny.contracts.dashboard.StoryNarrativeDTO
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity
import kotlin.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

interface StoryHubLocalDataSource {
    suspend fun cacheStoryHub(storyHub: DashboardStoryHubResponseDTO)
    /**
     * Nullable, so callers have to handle a story hub that has no cached copy.
     */
    suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO?
    suspend fun cacheEntityList(list: DashboardStoryEntityListResponseDTO)
    /**
     * Looks up by story and entity type, while cacheEntityList takes only the DTO.
     */
    suspend fun getEntityList(storyId: String, entityType: String): DashboardStoryEntityListResponseDTO?
    suspend fun cacheStorySettings(settings: DashboardStorySettingsResponseDTO)
    suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO?
    suspend fun cacheEntityDetail(detail: DashboardStoryEntityDetailResponseDTO)
    suspend fun getEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityDetailResponseDTO?

    suspend fun cacheEntityAudit(audit: DashboardStoryEntityAuditResponseDTO)
    suspend fun getEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityAuditResponseDTO?

    suspend fun cacheReferenceOptions(
        options: DashboardEntityOptionsResponseDTO,
        types: List<String>
    )

    /**
     * Takes the types list next to the story id, matching the types argument that
     * cacheReferenceOptions receives along with its DTO.
     */
    suspend fun getReferenceOptions(
        storyId: String,
        types: List<String>
    ): DashboardEntityOptionsResponseDTO?

    suspend fun deleteEntity(storyId: String, entityType: String, entityId: String)
    /**
     * Takes a list of ids under one story and entity type, the batch form of deleteEntity.
     */
    suspend fun deleteEntities(storyId: String, entityType: String, entityIds: List<String>)
    /**
     * Works by story id alone and takes no entity type.
     */
    suspend fun clearStory(storyId: String)
}

/*
 * Converts the story hub's network DTOs to local database entities and back, for the summary,
 * groups, entity items, settings, entity details with their properties, audit events and reference
 * options. Nested values such as previews, narratives, value references and free-form properties
 * are stored as JSON text. Child rows copy their parent's storyId, entityType and entityId so they
 * can be tied back to it. List positions are kept in sortOrder fields. Update times are also kept
 * as epoch milliseconds, with 0 when the time is missing or can't be parsed.
 */

/**
 * ignoreUnknownKeys only matters when decoding, and this instance is only used to encode item
 * previews. Every other mapper uses the Json passed in by its caller.
 */
private val storyHubJson = Json { ignoreUnknownKeys = true }

internal fun DashboardStoryHubResponseDTO.toSummaryEntity(): StoryHubSummaryEntity =
    StoryHubSummaryEntity(
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis
    )

/**
 * The index passed in becomes sortOrder, so groups can be read back in the order the caller gave
 * them; for example, the third group in a list stored with its list index gets sortOrder 2.
 */
internal fun DashboardStoryHubGroupDTO.toEntity(
    storyId: String,
    index: Int
): StoryHubGroupEntity = StoryHubGroupEntity(
    storyId = storyId,
    entityType = entityType,
    label = label,
    count = count,
    sortOrder = index
)

/**
 * A blank entityType is replaced by fallbackEntityType. updatedAtEpochMillis is 0 both when
 * updatedAt is null and when it fails to parse. The preview is stored as JSON text, or as null
 * when there is no preview.
 */
internal fun DashboardStoryHubEntityItemDTO.toEntity(
    storyId: String,
    storyTitle: String,
    fallbackEntityType: String
): StoryHubEntityItemEntity = StoryHubEntityItemEntity(
    storyId = storyId,
    storyTitle = storyTitle,
    entityType = entityType.ifBlank { fallbackEntityType },
    entityId = id,
    title = title,
    summary = summary,
    createdAtIso = createdAt,
    updatedAtIso = updatedAt,
    updatedAtEpochMillis = updatedAt?.toEpochMillisOrZero() ?: 0L,
    previewJson = preview?.let { storyHubJson.encodeToString(DashboardEntityPreviewDTO.serializer(), it) }
)

/**
 * storyId, storyTitle and updatedAtEpochMillis are not carried into the DTO. Decoding a malformed
 * previewJson throws instead of yielding null.
 */
internal fun StoryHubEntityItemEntity.toDto(json: Json): DashboardStoryHubEntityItemDTO =
    DashboardStoryHubEntityItemDTO(
        id = entityId,
        entityType = entityType,
        title = title,
        summary = summary,
        createdAt = createdAtIso,
        updatedAt = updatedAtIso,
        preview = previewJson?.let { json.decodeFromString(DashboardEntityPreviewDTO.serializer(), it) }
    )

/**
 * The narrative is always serialized. properties is written with JsonObject.toString(), which
 * produces JSON text that the reverse mapper parses back, and a null value stays null.
 */
internal fun DashboardStorySettingsResponseDTO.toEntity(json: Json): StoryHubSettingsEntity =
    StoryHubSettingsEntity(
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        narrativeJson = json.encodeToString(StoryNarrativeDTO.serializer(), narrative),
        propertiesJson = properties?.toString()
    )

/**
 * Inverse of the settings mapper. narrativeJson must hold valid narrative JSON or decoding throws.
 */
internal fun StoryHubSettingsEntity.toDto(json: Json): DashboardStorySettingsResponseDTO =
    DashboardStorySettingsResponseDTO(
        storyId = storyId,
        storyTitle = storyTitle,
        storySynopsis = storySynopsis,
        narrative = json.decodeFromString(StoryNarrativeDTO.serializer(), narrativeJson),
        properties = propertiesJson?.let { json.decodeFromString(JsonObject.serializer(), it) }
    )

/**
 * Only the header fields are stored here; the detail's properties are saved as separate rows by
 * the property mapper.
 */
internal fun DashboardStoryEntityDetailResponseDTO.toEntity(): StoryHubEntityDetailEntity =
    StoryHubEntityDetailEntity(
        storyId = storyId,
        storyTitle = storyTitle,
        entityType = entityType,
        entityId = entityId,
        displayTitle = displayTitle,
        summary = summary,
        createdAtIso = createdAt,
        updatedAtIso = updatedAt,
        updatedAtEpochMillis = updatedAt?.toEpochMillisOrZero() ?: 0L
    )

/**
 * Key fields come from the parent detail, so each property row can be matched to its entity. index
 * becomes sortOrder to keep the list position.
 */
internal fun DashboardStoryEntityDetailPropertyDTO.toEntity(
    detail: DashboardStoryEntityDetailResponseDTO,
    index: Int,
    json: Json
): StoryHubEntityDetailPropertyEntity = StoryHubEntityDetailPropertyEntity(
    storyId = detail.storyId,
    entityType = detail.entityType,
    entityId = detail.entityId,
    propertyKey = key,
    section = section,
    label = label,
    value = value,
    valueRefJson = valueRef?.let { json.encodeToString(EntityRefDTO.serializer(), it) },
    sortOrder = index
)

internal fun StoryHubEntityDetailPropertyEntity.toDto(json: Json): DashboardStoryEntityDetailPropertyDTO =
    DashboardStoryEntityDetailPropertyDTO(
        section = section,
        key = propertyKey,
        label = label,
        value = value,
        valueRef = valueRefJson?.let { json.decodeFromString(EntityRefDTO.serializer(), it) }
    )

/**
 * Properties are mapped in the order given, and nothing here sorts them by sortOrder.
 */
internal fun StoryHubEntityDetailEntity.toDto(
    properties: List<StoryHubEntityDetailPropertyEntity>,
    json: Json
): DashboardStoryEntityDetailResponseDTO = DashboardStoryEntityDetailResponseDTO(
    storyId = storyId,
    storyTitle = storyTitle,
    entityType = entityType,
    entityId = entityId,
    displayTitle = displayTitle,
    summary = summary,
    createdAt = createdAtIso,
    updatedAt = updatedAtIso,
    properties = properties.map { it.toDto(json) }
)

/**
 * Each event takes its story and entity keys from the enclosing audit response, and index becomes
 * sortOrder to keep the event order.
 */
internal fun DashboardStoryEntityAuditEventDTO.toEntity(
    audit: DashboardStoryEntityAuditResponseDTO,
    index: Int
): StoryHubEntityAuditEventEntity = StoryHubEntityAuditEventEntity(
    storyId = audit.storyId,
    entityType = audit.entityType,
    entityId = audit.entityId,
    eventType = eventType,
    eventAt = eventAt,
    description = description,
    sortOrder = index
)

/**
 * The key fields and sortOrder are dropped, because the DTO only carries the event itself.
 */
internal fun StoryHubEntityAuditEventEntity.toDto(): DashboardStoryEntityAuditEventDTO =
    DashboardStoryEntityAuditEventDTO(
        eventType = eventType,
        eventAt = eventAt,
        description = description
    )

/**
 * Reference options are scoped to a story through the storyId passed in.
 */
internal fun EntityRefDTO.toEntity(storyId: String): StoryHubReferenceOptionEntity =
    StoryHubReferenceOptionEntity(
        storyId = storyId,
        type = type,
        id = id,
        name = name
    )

internal fun StoryHubReferenceOptionEntity.toDto(): EntityRefDTO =
    EntityRefDTO(
        type = type,
        id = id,
        name = name
    )

// Unparseable timestamps fall back to 0.
private fun String.toEpochMillisOrZero(): Long =
    try {
        // Instant.parse accepts ISO-8601 text and throws IllegalArgumentException on anything
        // else.
        Instant.parse(this).toEpochMilliseconds()
    } catch (e: IllegalArgumentException) {
        // For example, "not-a-date" yields 0L, which is the same value a missing timestamp gets.
        0L
    }
