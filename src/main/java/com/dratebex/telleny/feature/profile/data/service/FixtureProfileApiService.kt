/*
 * Simulates the profile backend with a canned profile chosen by a mode string, and replaces that
 * profile with edited copies as calls arrive. Every method runs its work inside latency, which
 * suspends for 350 ms before it reads or writes the shared profile field. Each mutating call swaps
 * in a whole data-class copy and returns it, so later getProfile and getAuthor calls reflect
 * earlier writes. Username checks depend only on fixed handles, not on stored state.
 */
package com.dratebex.telleny.feature.profile.data.service

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.AuthorSummaryDTO
import com.dratebex.telleny.contracts.user.AvatarDTO
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.SubmitAgeSignalRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse
import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import com.dratebex.telleny.feature.profile.domain.withBirthDateEdit

import kotlin.io.encoding.Base64

import kotlinx.coroutines.delay

// In-memory profile backend for fixture builds. The profile is held by the
// instance, so changes last as long as the service does.
class FixtureProfileApiService(mode: String) : ProfileApiService {
    /**
     * "under16" and "unknown" pick sparse profiles, and any other string, including a misspelt
     * mode, falls through to the full adult profile. Only "unknown" leaves ageBand UNKNOWN, which
     * is the one state in which submitAgeSignal changes anything.
     */
    private var profile = when (mode) {
        "under16" -> UserProfileResponse(
            displayName = "Test User", username = "test.user",
            birthDate = "2013-04-02", ageBand = AgeBand.UNDER_16,
            ageSource = AgeSignalSource.SELF_DECLARED,
        )
        "unknown" -> UserProfileResponse(
            displayName = "Test User", username = "test.user",
            ageBand = AgeBand.UNKNOWN, providerAvatarAvailable = true,
        )
        else -> UserProfileResponse(
            displayName = "Test User", username = "test.user",
            fullName = "Test User", birthDate = "1994-05-12",
            ageBand = AgeBand.ADULT, ageSource = AgeSignalSource.GOOGLE_BIRTHDAY,
            bio = "Stories of the coast and the people who leave it.",
            avatar = sampleAvatar,
            providerAvatarAvailable = true,
        )
    }

    override suspend fun getProfile(): UserProfileResponse = latency { profile }

    override suspend fun updateProfile(request: UpdateUserProfileRequest): UserProfileResponse =
        latency {
            // Each of the five fields takes the request value as given rather than merging with
            // the old one, and the birth date goes through withBirthDateEdit only after the copy
            // is made.
            profile = profile.copy(
                displayName = request.displayName,
                fullName = request.fullName,
                givenName = request.givenName,
                familyName = request.familyName,
                bio = request.bio,
            ).withBirthDateEdit(request.birthDate)
            profile
        }

    override suspend fun usernameAvailability(handle: String): UsernameAvailabilityResponse =
        latency {
            // Matching is exact and case-sensitive, so "Taken" reaches else and is reported as
            // available.
            val reason = when (handle) {
                "cooldown" -> UsernameUnavailableReason.COOLDOWN
                "held" -> UsernameUnavailableReason.HELD
                "admin" -> UsernameUnavailableReason.RESERVED
                "taken" -> UsernameUnavailableReason.TAKEN
                else -> null
            }
            UsernameAvailabilityResponse(
                handle = handle,
                available = reason == null,
                reason = reason,
                availableAt = "2026-12-20T00:00:00Z".takeIf {
                    // Only HELD and COOLDOWN carry an availableAt time, while TAKEN and RESERVED
                    // get null.
                    reason == UsernameUnavailableReason.HELD || reason == UsernameUnavailableReason.COOLDOWN
                },
            )
        }

    override suspend fun claimUsername(request: ClaimUsernameRequest): UserProfileResponse =
        latency {
            // The handle is lowercased before it is stored, so claiming "Test.User" stores
            // "test.user". The claim never consults usernameAvailability, so even "taken" succeeds
            // here.
            profile = profile.copy(
                username = request.handle.lowercase(),
                usernameChangeAvailableAt = "2026-12-20T00:00:00Z",
            )
            profile
        }

    override suspend fun uploadAvatar(bytes: ByteArray, contentType: String): UserProfileResponse =
        latency {
            // The raw bytes are embedded as padded base64, so the single byte 0x00 with
            // "image/png" gives "data:image/png;base64,AA==".
            val uri = "data:$contentType;base64,${Base64.encode(bytes)}"
            // All three sizes share the one URI, because no resizing is done.
            profile = profile.copy(avatar = AvatarDTO(url64 = uri, url128 = uri, url512 = uri))
            profile
        }

    override suspend fun importProviderAvatar(request: ImportProviderAvatarRequest): UserProfileResponse =
        latency {
            // This always installs the bundled sample avatar and clears providerAvatarAvailable,
            // so the profile afterwards reports that no provider avatar is offered.
            profile = profile.copy(avatar = sampleAvatar, providerAvatarAvailable = false)
            profile
        }

    override suspend fun deleteAvatar() {
        // The block's Unit result is discarded, so callers must call getProfile to see the cleared
        // avatar.
        latency { profile = profile.copy(avatar = null) }
    }

    override suspend fun submitAgeSignal(request: SubmitAgeSignalRequest): UserProfileResponse =
        latency {
            // This only upgrades from UNKNOWN to a known band. For example, an under16 profile
            // stays UNDER_16 even if the request says ADULT, and a request carrying UNKNOWN never
            // changes anything.
            if (profile.ageBand == AgeBand.UNKNOWN && request.band != AgeBand.UNKNOWN) {
                profile = profile.copy(ageBand = request.band, ageSource = request.source)
            }
            profile
        }

    /**
     * The author fields are read from the current profile when the call is made, so an earlier
     * uploadAvatar shows up in the result.
     */
    override suspend fun getAuthor(authorId: String, cursor: String?): AuthorProfileResponse =
        latency {
            // Any author id resolves to the current fixture user.
            AuthorProfileResponse(
                author = AuthorSummaryDTO(
                    id = authorId,
                    displayName = profile.displayName,
                    username = profile.username,
                    avatar = profile.avatar,
                ),
                bio = profile.bio,
            )
        }

    /**
     * The delay runs before block, so state is read or written only after the wait. If the
     * coroutine is cancelled during the delay, block never runs and no change is applied.
     */
    private suspend fun <T> latency(block: () -> T): T {
        delay(350)
        return block()
    }

    private companion object {
        // Placeholder PNG avatar as a data URL.
        const val SAMPLE_PNG =
            "data:image/png;base64," +
                "iVBORw0KGgoAAAANSUhEUgAAAIAAAACACAIAAABMXPacAAADfElEQVR42u3R2zZVcRzF8fk8" +
                "XXTVlUfoyqGIHHMKYTtLhUKholKhUK+gg0TIsTMhqrfpYhsjyqj/XtZe87f3mmN8XmDOL34+" +
                "bRUi/HjSIkQKQA8w0SJE+D7RLEQKQA8w3ixE2B1vEiLsjjUJkQKwA+yMNQoRdh43CpECsAN8" +
                "e9QgRAqgAGEPMNogRNgerRcibI/UC5ECsANsjdQJEbaG64RIAdgBNocjQoTNhxEhUgB2gK8P" +
                "aoVIARQg5AE27tckkJMpJ1wk0CIk0++JWAIbQzWWeb7+QAbDA5H07xtvgPWhapt8fD/K5kys" +
                "36u2xvfrD2QwNhahet9gA3y5e8GUAAKY2ouwvW+tAUL4vqkG+HynyoKA34+yMFwB6AEGq+go" +
                "7+81YG/Hp8FKOmIA+nYFoAcYqOQivr/XgDofHwcquOgBuPMVgB7gdgUXPwB1vgKwA3y4dZ6L" +
                "HoA7XwEUIOQB3t8s56IH4M5XAHqA/nIufgDqfLzrL+OiB+DOVwB6gL4yOub77O1Y6yulIwag" +
                "b8dabykdMwB7u4kArAYWhmO1t8QCSgALw7F6o8SIoN+3sdpQgCAb2JlsK0AwDUztxcr1YlMC" +
                "CGBqr7kA8W5gbSxWeopt8v96kzOx3HPOLB/fN7vRdAC/GlgeiOXuc/Z5v978NCx1FyUQx98T" +
                "aBGWuoqESAHYARa7CoUIi9cKhUgB2AHeXi0QIgVQgLAH6CwQIix05gsRFjryhUgB2AHmO/KE" +
                "CPPteZalHD92dJYHIllPT5QYmGvPNSKuv//NyGrMXcnlCvj3Q0pQ5yO0vxspgTeXzwbM4PX7" +
                "BfwGdD03A/Q+twFmL+XEW8Jdv1+8z4Gu52bAbFtOnCTN+3sN4vMS9D63AWbasn2XlO9H+f4V" +
                "Zi5m+yiJrz+Qwb/HoPe5DfC69YwvQvV+lC+/Qe9zGygAO8B0S9YRhfb9qCO+B73PbYDp5izP" +
                "dP3vBl4/xKvmTG90+h+83agA9ABNmR7o7sMbxP4kpppOe6CvD+XhSeh9bgNMNZ6OlV7+V4AY" +
                "z4Te5zbAy4ZTMdG//xXTn9D73AYKwA7woj7DkW6NieOrCkAPUJfhSJ/GFsDtVTyvS3ekT2Pi" +
                "+Cr0PrcBnkfSXehNLwEcjsWzSJoLvemBy7F4VpvmQm96CeBwrAKwA0zWprrQmx64HIvJmlQX" +
                "etNLAIdjFYAc4BeFp+HeRY2YgAAAAABJRU5ErkJggg=="

        /**
         * The default profile and importProviderAvatar share this one instance.
         */
        val sampleAvatar = AvatarDTO(
            url64 = SAMPLE_PNG, url128 = SAMPLE_PNG, url512 = SAMPLE_PNG,
        )
    }
}
