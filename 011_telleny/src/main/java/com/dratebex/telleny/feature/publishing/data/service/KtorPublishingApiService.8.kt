/*
 * Maps publishing operations onto HTTP requests against relative paths under users/me, relying on
 * the injected client for base URL and response decoding.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.MyPublicationsPageResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put

internal class KtorPublishingApiService(
    private val client: HttpClient,
) : PublishingApiService {

    /**
     * Block and unblock share one path and differ only by verb, PUT versus DELETE; neither reads
     * the response body.
     */
    override suspend fun block(userId: String) { client.put("users/me/blocks/$userId") }
    override suspend fun unblock(userId: String) { client.delete("users/me/blocks/$userId") }
    override suspend fun myPublications(cursor: String?, volumeId: String?): MyPublicationsPageResponse =
        client.get("users/me/publications") {
            // Ktor's parameter skips null values, so a null volumeId or cursor is left out of the
            // query rather than sent empty.
            parameter("volumeId", volumeId)
            parameter("cursor", cursor)
        }.body()
}
