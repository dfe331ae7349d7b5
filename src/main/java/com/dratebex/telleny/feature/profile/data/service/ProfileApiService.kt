/*
 * Declares the suspend operations the profile feature uses to read and edit the user's profile,
 * check and claim usernames, manage avatars, report age signals and load author pages. Most
 * mutations return the full updated UserProfileResponse so callers can replace held state with it,
 * but deleteAvatar returns nothing.
 */
package com.dratebex.telleny.feature.profile.data.service

import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.SubmitAgeSignalRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse

// Transport seam over the profile contract.
interface ProfileApiService {
    suspend fun getProfile(): UserProfileResponse
    suspend fun updateProfile(request: UpdateUserProfileRequest): UserProfileResponse
    suspend fun usernameAvailability(handle: String): UsernameAvailabilityResponse
    suspend fun claimUsername(request: ClaimUsernameRequest): UserProfileResponse
    suspend fun uploadAvatar(bytes: ByteArray, contentType: String): UserProfileResponse
    suspend fun importProviderAvatar(request: ImportProviderAvatarRequest): UserProfileResponse
    suspend fun deleteAvatar()
    suspend fun submitAgeSignal(request: SubmitAgeSignalRequest): UserProfileResponse
    /**
     * The cursor defaults to null, so callers may omit it.
     */
    suspend fun getAuthor(authorId: String, cursor: String? = null): AuthorProfileResponse
}
