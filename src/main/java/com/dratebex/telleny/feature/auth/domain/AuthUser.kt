/*
 * Holds a signed-in user's identity, email verification state, roles, account status and feature
 * flags, and derives access checks from them. An owner passes every check. The admin role also
 * grants admin-console access, and the testing-endpoint flag alone also grants testing tools.
 */
package com.dratebex.telleny.feature.auth.domain

import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.auth.AuthUserStatusContract

data class AuthUser(
    val id: String,
    val email: String,
    val username: String,
    val hasVerifiedEmail: Boolean,
    val profilePictureUrl: String? = null,
    val roles: Set<AuthRoleContract> = emptySet(),
    val status: AuthUserStatusContract = AuthUserStatusContract.ACTIVE,
    val canUseTestingEndpoints: Boolean = false,
    val canRefillCredits: Boolean = false,
    val betaFeaturesEnabled: Boolean = false
) {
    val isOwner: Boolean
        get() = roles.contains(AuthRoleContract.OWNER)

    /**
     * An empty role set gives false unless the user is an owner.
     */
    val canAccessAdminConsole: Boolean
        get() = isOwner || roles.contains(AuthRoleContract.ADMIN)

    val canUseTestingTools: Boolean
        get() = isOwner || canAccessAdminConsole || canUseTestingEndpoints
}
