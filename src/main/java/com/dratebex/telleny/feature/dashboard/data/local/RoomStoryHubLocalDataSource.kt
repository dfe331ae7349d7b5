/*
 * Caches dashboard story responses in a Room database and rebuilds them on read. Each cache method
 * maps a response DTO to row entities and, inside one write transaction, deletes the rows under
 * the same key before upserting the new ones, so entries that dropped out of a response do not
 * linger. Each read method queries the same DAO and reassembles a DTO. It returns null when the
 * cache holds nothing usable for that key. Summary rows are shared by the hub and entity-list
 * paths, and structured fields pass through the single Json instance given to the mapping helpers.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import androidx.room3.withWriteTransaction
import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubGroupDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity
import kotlinx.serialization.json.Json

class RoomStoryHubLocalDataSource(
    private val database: TellenyStoryDatabase,
) : StoryHubLocalDataSource {

    /**
     * ignoreUnknownKeys lets stored JSON that carries keys absent from the current DTO classes
     * still decode, instead of failing the read.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    override suspend fun cacheStoryHub(storyHub: DashboardStoryHubResponseDTO) {
        // The whole replace runs in one transaction, so a reader never sees the summary updated
        // while the groups or items are cleared but not yet rewritten.
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            dao.upsertSummary(storyHub.toSummaryEntity())
            // Old groups are deleted first because upsert alone would keep groups missing from the
            // new response. The list index becomes sortOrder, so three groups get 0, 1 and 2.
            dao.clearGroups(storyHub.storyId)
            dao.upsertGroups(
                storyHub.groups.mapIndexed { index, group ->
                    group.toEntity(
                        storyId = storyHub.storyId,
                        index = index,
                    )
                },
            )
            // Item rows are replaced only for entity types present in this response. A type absent
            // from the new hub keeps whatever items were cached for it earlier.
            storyHub.groups.forEach { group ->
                dao.clearEntityItems(
                    storyId = storyHub.storyId,
                    entityType = group.entityType,
                )
                dao.upsertEntityItems(
                    group.items.map { item ->
                        item.toEntity(
                            storyId = storyHub.storyId,
                            storyTitle = storyHub.storyTitle,
                            fallbackEntityType = group.entityType,
                        )
                    },
                )
            }
        }
    }

    override suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO? {
        val dao = database.storyHubCacheDao
        val summary = dao.getSummary(storyId) ?: return null
        val groups = dao.getGroups(storyId)
        // A summary without groups counts as a miss. That is the state cacheEntityList leaves
        // behind, since it writes a summary but never groups.
        if (groups.isEmpty()) return null

        // Items are fetched once for the story and bucketed by type. A group whose type has no
        // cached items gets an empty list rather than null.
        val itemsByType = dao.getAllEntityItems(storyId).groupBy { it.entityType }
        return DashboardStoryHubResponseDTO(
            storyId = summary.storyId,
            storyTitle = summary.storyTitle,
            storySynopsis = summary.storySynopsis,
            groups = groups.map { group ->
                DashboardStoryHubGroupDTO(
                    entityType = group.entityType,
                    label = group.label,
                    count = group.count,
                    items = itemsByType[group.entityType].orEmpty().map { item -> item.toDto(json) },
                )
            },
        )
    }

    override suspend fun cacheEntityList(list: DashboardStoryEntityListResponseDTO) {
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            // The summary row is written so getEntityList can find the title later. A list
            // response carries no synopsis, so any synopsis already cached is kept.
            dao.upsertSummary(
                StoryHubSummaryEntity(
                    storyId = list.storyId,
                    storyTitle = list.storyTitle,
                    storySynopsis = dao.getSummary(list.storyId)?.storySynopsis,
                ),
            )
            // Only the items of this one entity type are replaced. Items of other types under the
            // same story stay as they were.
            dao.clearEntityItems(
                storyId = list.storyId,
                entityType = list.entityType,
            )
            dao.upsertEntityItems(
                list.items.map { item ->
                    item.toEntity(
                        storyId = list.storyId,
                        storyTitle = list.storyTitle,
                        fallbackEntityType = list.entityType,
                    )
                },
            )
        }
    }

    override suspend fun getEntityList(
        storyId: String,
        entityType: String,
    ): DashboardStoryEntityListResponseDTO? {
        val dao = database.storyHubCacheDao
        val summary = dao.getSummary(storyId) ?: return null
        val items = dao.getEntityItems(storyId, entityType)
        // An empty cached list is treated as a miss, so callers cannot tell it apart from a list
        // that was never cached.
        if (items.isEmpty()) return null

        return DashboardStoryEntityListResponseDTO(
            storyId = storyId,
            storyTitle = summary.storyTitle,
            entityType = entityType,
            items = items.map { item -> item.toDto(json) },
        )
    }

    override suspend fun cacheStorySettings(settings: DashboardStorySettingsResponseDTO) {
        // A single upsert keyed by the settings entity, with no clearing step and no transaction
        // around it.
        database.storyHubCacheDao.upsertSettings(settings.toEntity(json))
    }

    override suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO? {
        return database.storyHubCacheDao.getSettings(storyId)?.toDto(json)
    }

    override suspend fun cacheEntityDetail(detail: DashboardStoryEntityDetailResponseDTO) {
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            dao.upsertDetail(detail.toEntity())
            // Properties are cleared before the upsert so properties removed on the server vanish.
            // The list index is stored as sortOrder.
            dao.clearDetailProperties(
                storyId = detail.storyId,
                entityType = detail.entityType,
                entityId = detail.entityId,
            )
            dao.upsertDetailProperties(
                detail.properties.mapIndexed { index, property ->
                    property.toEntity(detail = detail, index = index, json = json)
                },
            )
        }
    }

    override suspend fun getEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityDetailResponseDTO? {
        val dao = database.storyHubCacheDao
        // Only a missing detail row gives null. A detail whose properties are empty still comes
        // back, with an empty properties list.
        val detail = dao.getDetail(storyId, entityType, entityId) ?: return null
        val properties = dao.getDetailProperties(storyId, entityType, entityId)
        return detail.toDto(properties, json)
    }

    override suspend fun cacheEntityAudit(audit: DashboardStoryEntityAuditResponseDTO) {
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            // Audit events have no parent row, so they are cleared and rewritten by story, type
            // and id. Caching an audit with zero events leaves nothing behind, and getEntityAudit
            // then returns null.
            dao.clearAuditEvents(
                storyId = audit.storyId,
                entityType = audit.entityType,
                entityId = audit.entityId,
            )
            dao.upsertAuditEvents(
                audit.events.mapIndexed { index, event ->
                    event.toEntity(audit = audit, index = index)
                },
            )
        }
    }

    override suspend fun getEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityAuditResponseDTO? {
        val events = database.storyHubCacheDao.getAuditEvents(
            storyId = storyId,
            entityType = entityType,
            entityId = entityId,
        )
        if (events.isEmpty()) return null

        return DashboardStoryEntityAuditResponseDTO(
            storyId = storyId,
            entityType = entityType,
            entityId = entityId,
            events = events.map { event -> event.toDto() },
        )
    }

    override suspend fun cacheReferenceOptions(
        options: DashboardEntityOptionsResponseDTO,
        types: List<String>,
    ) {
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            // Options are cleared for every requested type, not only the types present in the
            // response. A requested type that came back with no options is therefore emptied from
            // the cache.
            dao.clearReferenceOptions(
                storyId = options.storyId,
                types = types,
            )
            dao.upsertReferenceOptions(
                options.options.map { option ->
                    option.toEntity(storyId = options.storyId)
                },
            )
        }
    }

    override suspend fun getReferenceOptions(
        storyId: String,
        types: List<String>,
    ): DashboardEntityOptionsResponseDTO? {
        // With no types requested, this returns null without running the query.
        if (types.isEmpty()) return null

        val options = database.storyHubCacheDao.getReferenceOptions(
            storyId = storyId,
            types = types,
        )
        if (options.isEmpty()) return null

        return DashboardEntityOptionsResponseDTO(
            storyId = storyId,
            options = options.map { option -> option.toDto() },
        )
    }

    override suspend fun deleteEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ) {
        // Removes the entity's list item, detail row and audit events together. The count stored
        // on its hub group is left as cached.
        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            dao.deleteEntityItem(
                storyId = storyId,
                entityType = entityType,
                entityId = entityId,
            )
            dao.deleteDetail(
                storyId = storyId,
                entityType = entityType,
                entityId = entityId,
            )
            dao.clearAuditEvents(
                storyId = storyId,
                entityType = entityType,
                entityId = entityId,
            )
        }
    }

    override suspend fun deleteEntities(
        storyId: String,
        entityType: String,
        entityIds: List<String>,
    ) {
        // An empty id list returns at once, so no transaction is opened and no batch delete is run
        // with an empty id set.
        if (entityIds.isEmpty()) return

        database.withWriteTransaction {
            val dao = database.storyHubCacheDao
            dao.deleteEntityItems(
                storyId = storyId,
                entityType = entityType,
                entityIds = entityIds,
            )
            // Detail rows and audit events are deleted one id at a time, whereas list items were
            // removed in a single batch call above.
            entityIds.forEach { entityId ->
                dao.deleteDetail(
                    storyId = storyId,
                    entityType = entityType,
                    entityId = entityId,
                )
                dao.clearAuditEvents(
                    storyId = storyId,
                    entityType = entityType,
                    entityId = entityId,
                )
            }
        }
    }

    override suspend fun clearStory(storyId: String) {
        // Settings are cleared here as well as the story rows, and both deletes share one
        // transaction so no partial clear is left.
        database.withWriteTransaction {
            database.storyHubCacheDao.clearStory(storyId)
            database.storyHubCacheDao.clearSettings(storyId)
        }
    }
}
