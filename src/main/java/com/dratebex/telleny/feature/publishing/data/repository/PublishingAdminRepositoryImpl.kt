/*
 * Implements the admin repository with no state of its own: each method hands its
 * PublishingAdminApiService call, as a lambda, to responseToResult and returns what that yields,
 * so the result types are inferred from responseToResult.
 */
package com.dratebex.telleny.feature.publishing.data.repository

import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.publishing.data.service.PublishingAdminApiService
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingAdminRepository

class PublishingAdminRepositoryImpl(private val service: PublishingAdminApiService) :
    PublishingAdminRepository {
    /**
     * The cursor is forwarded as received, so the service's null default is never relied on here.
     */
    override suspend fun moderationQueue(cursor: String?) =
        responseToResult { service.moderationQueue(cursor) }
    override suspend fun moderate(request: ModerationActionRequest) =
        responseToResult { service.moderate(request) }
    override suspend fun grantProfessional(
        userId: String, request: ProfessionalCredentialRequest
    ) = responseToResult { service.grantProfessional(userId, request) }
    /**
     * The reason is always passed explicitly, even when it is null.
     */
    override suspend fun revokeProfessional(userId: String, reason: String?) =
        responseToResult { service.revokeProfessional(userId, reason) }
}
