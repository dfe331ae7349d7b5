/*
 * Caches the dashboard library list and latest-activity preview in the Room database and reads
 * them back as response DTOs. Each write clears the old rows and inserts the new ones inside one
 * write transaction, so a reader never sees a half-replaced cache.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import androidx.room3.withWriteTransaction
import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase

internal class RoomDashboardLocalDataSource(
    private val database: TellenyStoryDatabase,
) : DashboardLocalDataSource {

    override suspend fun cacheLibrary(library: DashboardLibraryResponseDTO) {
        database.withWriteTransaction {
            // Clearing first drops items that are absent from the new list, which an upsert alone
            // would keep.
            database.dashboardCacheDao.clearLibraryItems()
            database.dashboardCacheDao.upsertLibraryItems(
                items = library.items.map { it.toEntity() },
            )
        }
    }

    override suspend fun getLibrary(): DashboardLibraryResponseDTO? {
        val items = database.dashboardCacheDao.getLibraryItems()
        // An empty table reads as no cache, so a cached empty library also comes back as null.
        if (items.isEmpty()) {
            return null
        }

        return DashboardLibraryResponseDTO(items.map { it.toDto() })
    }

    override suspend fun cacheLatestActivity(latestActivity: DashboardLatestActivityResponseDTO) {
        database.withWriteTransaction {
            database.dashboardCacheDao.clearLatestActivity()
            // A null preview leaves the table empty, which getLatestActivity then reports as null.
            latestActivity.latestActivity?.let { preview ->
                database.dashboardCacheDao.upsertLatestActivity(
                    item = preview.toEntity(),
                )
            }
        }
    }

    override suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO? {
        val entity = database.dashboardCacheDao.getLatestActivity()
            ?: return null

        return DashboardLatestActivityResponseDTO(entity.toDto())
    }

    override suspend fun clear() {
        database.withWriteTransaction {
            database.dashboardCacheDao.clearLibraryItems()
            database.dashboardCacheDao.clearLatestActivity()
        }
    }
}
