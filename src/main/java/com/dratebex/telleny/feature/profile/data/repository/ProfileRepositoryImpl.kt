/*
 * Implements ProfileRepository by handing each profile operation to the injected
 * ProfileApiService, with the call wrapped in responseToResult so callers get a Result whose error
 * side is DataError.Remote. The class holds no state besides the service, so methods can be called
 * in any order, and each one wraps a single service call.
 */
package com.dratebex.telleny.feature.profile.data.repository

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.SubmitAgeSignalRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.profile.data.service.ProfileApiService
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository

class ProfileRepositoryImpl(
    private val service: ProfileApiService,
) : ProfileRepository {

    override suspend fun getProfile(): Result<UserProfileResponse, DataError.Remote> =
        responseToResult { service.getProfile() }

    override suspend fun updateProfile(
        request: UpdateUserProfileRequest,
    ): Result<UserProfileResponse, DataError.Remote> =
        responseToResult { service.updateProfile(request) }

    /**
     * The handle reaches the service exactly as given, with no trimming or validation here.
     */
    override suspend fun usernameAvailability(
        handle: String,
    ): Result<UsernameAvailabilityResponse, DataError.Remote> =
        responseToResult { service.usernameAvailability(handle) }

    override suspend fun claimUsername(
        request: ClaimUsernameRequest,
    ): Result<UserProfileResponse, DataError.Remote> =
        responseToResult { service.claimUsername(request) }

    /**
     * The bytes and contentType go to the service unchanged, and no size or type check happens in
     * this layer.
     */
    override suspend fun uploadAvatar(
        bytes: ByteArray,
        contentType: String,
    ): Result<UserProfileResponse, DataError.Remote> =
        responseToResult { service.uploadAvatar(bytes, contentType) }

    override suspend fun importProviderAvatar(
        request: ImportProviderAvatarRequest,
    ): Result<UserProfileResponse, DataError.Remote> =
        responseToResult { service.importProviderAvatar(request) }

    /**
     * The return type drops the response body: asEmptyDataResult leaves callers only Unit on
     * success, and the error type stays DataError.Remote.
     */
    override suspend fun deleteAvatar(): Result<Unit, DataError.Remote> =
        responseToResult { service.deleteAvatar() }.asEmptyDataResult()

    override suspend fun submitAgeSignal(
        source: AgeSignalSource,
        band: AgeBand,
    ): Result<UserProfileResponse, DataError.Remote> =
        responseToResult {
            // Source and band are packed into one SubmitAgeSignalRequest here, so callers pass two
            // values while the service receives a single request object.
            service.submitAgeSignal(SubmitAgeSignalRequest(source, band))
        }

    /**
     * cursor may be null and is forwarded unchanged, so what a null cursor means is left to the
     * service.
     */
    override suspend fun getAuthor(
        authorId: String,
        cursor: String?,
    ): Result<AuthorProfileResponse, DataError.Remote> =
        responseToResult { service.getAuthor(authorId, cursor) }
}
