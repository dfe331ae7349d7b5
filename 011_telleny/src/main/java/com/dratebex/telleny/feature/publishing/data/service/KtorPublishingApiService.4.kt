/*
 * Maps each publishing call onto one request made through the shared Ktor client: the path is
 * built from the publication id, and body() turns the reply into the matching contract type.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.PublicationChapterResponse
import com.dratebex.telleny.contracts.publishing.PublicationDetailResponse
import com.dratebex.telleny.contracts.publishing.ValidateManifestRequest
import com.dratebex.telleny.contracts.publishing.ValidateManifestResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

class KtorPublishingApiService(private val client: HttpClient) : PublishingApiService {
    override suspend fun detail(publicationId: String): PublicationDetailResponse =
        client.get { url("publications/$publicationId") }.body()

    /**
     * The position goes into the path unchanged, so id "p1" with position 3 requests
     * "publications/p1/chapters/3", and no range check happens here.
     */
    override suspend fun chapter(publicationId: String, position: Int): PublicationChapterResponse =
        client.get { url("publications/$publicationId/chapters/$position") }.body()

    override suspend fun validateManifest(publicationId: String, request: ValidateManifestRequest): ValidateManifestResponse =
        client.post {
            url("publications/$publicationId/manifest/validate")
            // The request object is passed to setBody as it is, and the client turns it into the
            // POST payload.
            setBody(request)
        }.body()
}
