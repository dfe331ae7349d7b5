/*
 * Wraps three publishing endpoints over one shared Ktor client: two GETs read the facets and a
 * volume's readiness, and a POST publishes a volume. Each response body is decoded into the
 * method's return type.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.PublicationFacetsResponse
import com.dratebex.telleny.contracts.publishing.PublicationReadinessResponse
import com.dratebex.telleny.contracts.publishing.PublicationStatusResponse
import com.dratebex.telleny.contracts.publishing.PublishPublicationRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Publishing API implemented over a Ktor client.
class KtorPublishingApiService(
    private val client: HttpClient
) : PublishingApiService {

    /**
     * body() takes its target type from the declared return type.
     */
    override suspend fun facets(): PublicationFacetsResponse = client.get("publications/facets").body()

    override suspend fun readiness(volumeId: String): PublicationReadinessResponse {
        return client.get("publishing/volumes/$volumeId/readiness").body()
    }

    override suspend fun publish(
        volumeId: String,
        request: PublishPublicationRequest,
        idempotencyKey: String
    ): PublicationStatusResponse {
        return client.post("publishing/volumes/$volumeId/publications") {
            // A retried publish should reuse the same key so the server can treat the repeats as
            // one request.
            header("Idempotency-Key", idempotencyKey)
            setBody(request)
        }.body()
    }

}
