/*
 * Adapts the settings service to the general-profile repository contract. Each suspending service
 * call is passed to responseToResult, so callers get a Result whose error side is
 * DataError.Remote.
 */
package com.dratebex.telleny.feature.user.data.repository

import com.dratebex.telleny.contracts.user.UserGeneralProfileResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.user.data.service.UserSettingsService
import com.dratebex.telleny.feature.user.domain.repository.UserGeneralProfileRepository

class UserGeneralProfileRepositoryImpl(
    private val service: UserSettingsService,
) : UserGeneralProfileRepository {
    override suspend fun getGeneralProfile(): Result<UserGeneralProfileResponse, DataError.Remote> =
        responseToResult { service.getGeneralProfile() }

    /**
     * The service's deleteAccount returns Unit, and asEmptyDataResult maps the wrapped result to
     * the Result<Unit, DataError.Remote> form that the interface declares.
     */
    override suspend fun deleteAccount(): Result<Unit, DataError.Remote> =
        responseToResult { service.deleteAccount() }.asEmptyDataResult()
}
