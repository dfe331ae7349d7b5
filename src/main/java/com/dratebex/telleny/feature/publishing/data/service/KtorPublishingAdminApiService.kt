/*
 * Implements PublishingAdminApiService by turning each admin call into one HTTP request on the
 * injected client and decoding the reply into that call's response type.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ModerationActionResponse
import com.dratebex.telleny.contracts.publishing.ModerationQueueResponse
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody

/**
 * Paths below are relative, so they depend on how the given client was set up.
 */
class KtorPublishingAdminApiService(
    private val client: HttpClient,
) : PublishingAdminApiService {
    /**
     * Ktor's parameter skips null values, so a null cursor sends the request with no cursor
     * parameter.
     */
    override suspend fun moderationQueue(cursor: String?): ModerationQueueResponse =
        client.get("admin/moderation/queue") { parameter("cursor", cursor) }.body()

    override suspend fun moderate(request: ModerationActionRequest): ModerationActionResponse =
        client.post("admin/moderation/actions") { setBody(request) }.body()

    /**
     * Granting sends PUT to the per-user professional path, and revoking sends DELETE to the same
     * path.
     */
    override suspend fun grantProfessional(
        userId: String,
        request: ProfessionalCredentialRequest,
    ): ProfessionalCredentialResponse =
        client.put("admin/users/$userId/professional") { setBody(request) }.body()

    /**
     * A null reason is left out of the query string, just like a null cursor.
     */
    override suspend fun revokeProfessional(userId: String, reason: String?): ProfessionalCredentialResponse =
        client.delete("admin/users/$userId/professional") { parameter("reason", reason) }.body()
}
