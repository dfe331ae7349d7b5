/*
 * Declares the suspend contract for storing the dashboard library and latest-activity responses,
 * reading them back and clearing them.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO

interface DashboardLocalDataSource {
    suspend fun cacheLibrary(library: DashboardLibraryResponseDTO)

    /**
     * The nullable result lets an implementation report that nothing is cached; the no-op
     * implementation always returns null.
     */
    suspend fun getLibrary(): DashboardLibraryResponseDTO?

    suspend fun cacheLatestActivity(latestActivity: DashboardLatestActivityResponseDTO)

    suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO?

    suspend fun clear()
}
