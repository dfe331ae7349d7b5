/*
 * Declares the profile operations as suspend functions. Each returns a Result that holds either a
 * server response contract or a DataError.Remote, so callers branch on success or remote failure.
 */
package com.dratebex.telleny.feature.profile.domain.repository

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface ProfileRepository {
    suspend fun getProfile(): Result<UserProfileResponse, DataError.Remote>
    suspend fun updateProfile(request: UpdateUserProfileRequest): Result<UserProfileResponse, DataError.Remote>
    /**
     * Checks a candidate handle without claiming it. Claiming is a separate call that returns the
     * updated profile.
     */
    suspend fun usernameAvailability(handle: String): Result<UsernameAvailabilityResponse, DataError.Remote>
    suspend fun claimUsername(request: ClaimUsernameRequest): Result<UserProfileResponse, DataError.Remote>
    /**
     * Takes raw image bytes and their content type.
     */
    suspend fun uploadAvatar(bytes: ByteArray, contentType: String): Result<UserProfileResponse, DataError.Remote>
    suspend fun importProviderAvatar(
        request: ImportProviderAvatarRequest,
    ): Result<UserProfileResponse, DataError.Remote>
    /**
     * Returns Unit rather than a profile, so callers holding a profile must update or refetch it
     * themselves.
     */
    suspend fun deleteAvatar(): Result<Unit, DataError.Remote>
    suspend fun submitAgeSignal(source: AgeSignalSource, band: AgeBand): Result<UserProfileResponse, DataError.Remote>
    /**
     * The cursor defaults to null, so callers may omit it.
     */
    suspend fun getAuthor(authorId: String, cursor: String? = null): Result<AuthorProfileResponse, DataError.Remote>
}
