/*
 * Implements the dashboard cache as a no-op object: the cache writes and clear discard their
 * input, and both reads return null. Callers always see an empty cache.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO

object NoopDashboardLocalDataSource : DashboardLocalDataSource {
    override suspend fun cacheLibrary(library: DashboardLibraryResponseDTO) = Unit

    override suspend fun getLibrary(): DashboardLibraryResponseDTO? = null

    override suspend fun cacheLatestActivity(latestActivity: DashboardLatestActivityResponseDTO) = Unit

    override suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO? = null

    override suspend fun clear() = Unit
}
