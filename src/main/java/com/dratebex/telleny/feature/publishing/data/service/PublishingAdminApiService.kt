/*
 * Declares the suspend calls for moderation and credentialing as an interface with no logic, which
 * PublishingAdminRepositoryImpl wraps one for one.
 */
package com.dratebex.telleny.feature.publishing.data.service

import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ModerationActionResponse
import com.dratebex.telleny.contracts.publishing.ModerationQueueResponse
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialResponse

/** Admin moderation and professional credentialing. */
interface PublishingAdminApiService {
    /**
     * The cursor defaults to null, so callers may omit it.
     */
    suspend fun moderationQueue(cursor: String? = null): ModerationQueueResponse
    suspend fun moderate(request: ModerationActionRequest): ModerationActionResponse
    suspend fun grantProfessional(userId: String, request: ProfessionalCredentialRequest): ProfessionalCredentialResponse
    /**
     * Revoking takes only an optional reason and no request body, but returns the same response
     * type as granting.
     */
    suspend fun revokeProfessional(userId: String, reason: String? = null): ProfessionalCredentialResponse
}
