/*
 * Implements the publishing service over HTTP, mapping each operation to a POST under the
 * publication's path and decoding the reply.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.PublicationStatusResponse
import com.dratebex.telleny.contracts.publishing.RepublishRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Unpublishes a publication or republishes it with an idempotency key,
// sending each request through the Ktor client and reading back the
// publication status.
class KtorPublishingApiService(
    private val client: HttpClient,
) : PublishingApiService {

    /**
     * The declared return type decides what body() decodes the response into, and no request body
     * is sent.
     */
    override suspend fun unpublish(publicationId: String): PublicationStatusResponse =
        client.post("publications/$publicationId/unpublish").body()

    override suspend fun republish(
        publicationId: String,
        request: RepublishRequest,
        idempotencyKey: String,
    ): PublicationStatusResponse {
        return client.post("publications/$publicationId/republish") {
            // The caller supplies the key rather than this method generating it, so retries of one
            // republish must pass the same key.
            header("Idempotency-Key", idempotencyKey)
            setBody(request)
        }.body()
    }
}
