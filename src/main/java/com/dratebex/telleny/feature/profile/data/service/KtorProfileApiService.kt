/*
 * Wraps the profile endpoints in one Ktor HttpClient: each method sends a single request and,
 * except avatar deletion, decodes the reply into a response contract. The paths carry no host, so
 * the client must supply the base address. Request objects go to setBody as they are, so the
 * client's serialization setup decides their wire format. No state is kept between calls.
 */
package com.dratebex.telleny.feature.profile.data.service

import com.dratebex.telleny.contracts.user.AuthorProfileResponse
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.SubmitAgeSignalRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.contracts.user.UsernameAvailabilityResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.ByteArrayContent

internal class KtorProfileApiService(private val client: HttpClient) : ProfileApiService {

    override suspend fun getProfile(): UserProfileResponse =
        client.get("users/me/profile").body()

    override suspend fun updateProfile(request: UpdateUserProfileRequest): UserProfileResponse =
        client.patch("users/me/profile") {
            setBody(request)
        }.body()

    override suspend fun usernameAvailability(handle: String): UsernameAvailabilityResponse =
        client.get("users/username-availability") {
            // The handle travels as a query parameter, which Ktor URL-encodes, rather than as a
            // request body.
            parameter("handle", handle)
        }.body()

    override suspend fun claimUsername(request: ClaimUsernameRequest): UserProfileResponse =
        client.post("users/me/username") {
            setBody(request)
        }.body()

    override suspend fun uploadAvatar(bytes: ByteArray, contentType: String): UserProfileResponse =
        client.post("users/me/avatar") {
            // ContentType.parse throws on a malformed type string before any request is sent; the
            // raw bytes then go out under that type instead of being serialized.
            setBody(ByteArrayContent(bytes, ContentType.parse(contentType)))
        }.body()

    override suspend fun importProviderAvatar(request: ImportProviderAvatarRequest): UserProfileResponse =
        client.post("users/me/avatar/import-provider") {
            setBody(request)
        }.body()

    override suspend fun deleteAvatar() {
        // The reply is never read, so nothing is decoded or returned to the caller.
        client.delete("users/me/avatar")
    }

    override suspend fun submitAgeSignal(request: SubmitAgeSignalRequest): UserProfileResponse =
        client.post("users/me/age-signal") {
            setBody(request)
        }.body()

    override suspend fun getAuthor(authorId: String, cursor: String?): AuthorProfileResponse =
        client.get("authors/$authorId") {
            // Ktor's parameter skips null values, so a null cursor omits the query parameter
            // entirely.
            parameter("cursor", cursor)
        }.body()
}
