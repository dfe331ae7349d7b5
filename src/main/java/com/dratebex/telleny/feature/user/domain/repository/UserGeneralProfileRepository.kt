/*
 * Declares the contract for loading the user's general profile and deleting the account; both
 * calls suspend and return either data or a remote error.
 */
package com.dratebex.telleny.feature.user.domain.repository

import com.dratebex.telleny.contracts.user.UserGeneralProfileResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface UserGeneralProfileRepository {
    suspend fun getGeneralProfile(): Result<UserGeneralProfileResponse, DataError.Remote>
    suspend fun deleteAccount(): Result<Unit, DataError.Remote>
}
