/*
 * Caches the dashboard's library list and its single latest-activity record in two tables, each
 * with upsert, read and clear operations.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert

import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLatestActivityEntity
import com.dratebex.telleny.feature.dashboard.database.entities.DashboardLibraryItemEntity

@Dao
interface DashboardCacheDao {
    @Upsert
    suspend fun upsertLibraryItems(items: List<DashboardLibraryItemEntity>)

    /**
     * Returns the newest activity first; rows with equal lastActivityAt come back in no guaranteed
     * order.
     */
    @Query("SELECT * FROM dashboard_library_items ORDER BY lastActivityAt DESC")
    suspend fun getLibraryItems(): List<DashboardLibraryItemEntity>

    /**
     * Upserts alone never drop rows that are absent from a fresh list, so this is the call that
     * removes stale items.
     */
    @Query("DELETE FROM dashboard_library_items")
    suspend fun clearLibraryItems()

    @Upsert
    suspend fun upsertLatestActivity(item: DashboardLatestActivityEntity)

    /**
     * With the default id, only the row stored under the key latest is read; returns null when no
     * such row exists.
     */
    @Query("SELECT * FROM dashboard_latest_work WHERE id = :id LIMIT 1")
    suspend fun getLatestActivity(id: String = "latest"): DashboardLatestActivityEntity?

    @Query("DELETE FROM dashboard_latest_work")
    suspend fun clearLatestActivity()
}
