/*
 * Implements the user settings service over HTTP, turning each call into one request on the
 * injected Ktor client. Paths are relative, so the host and prefix come from how that client is
 * configured. Replies are read into the contract response types with body().
 */
package com.dratebex.telleny.feature.user.data.service

import com.dratebex.telleny.contracts.user.UserGeneralProfileResponse
import com.dratebex.telleny.contracts.user.UserSettingsResponse
import com.dratebex.telleny.contracts.user.UserSettingsUpdateRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class KtorUserSettingsService(private val client: HttpClient) : UserSettingsService {

    override suspend fun getGeneralProfile(): UserGeneralProfileResponse =
        client.get("general").body()

    /**
     * Returns once the request finishes, and the response body is never read.
     */
    override suspend fun deleteAccount() {
        client.delete("account")
    }

    override suspend fun getSettings(): UserSettingsResponse =
        client.get("settings").body()

    /**
     * Sends the update request as the PUT body and decodes the settings returned in the reply.
     */
    override suspend fun updateSettings(request: UserSettingsUpdateRequest): UserSettingsResponse =
        client.put("settings") { setBody(request) }.body()

    override suspend fun getSettingsByNamespace(namespace: String): UserSettingsResponse =
        client.get("settings/$namespace").body()

    /**
     * The key is placed as written as the last path segment.
     */
    override suspend fun deleteSetting(key: String) {
        client.delete("settings/$key")
    }
}
