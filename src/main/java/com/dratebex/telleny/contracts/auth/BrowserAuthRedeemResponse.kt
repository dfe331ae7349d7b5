/*
 * Serializable browser sign-in redeem result: a status plus an optional session, null by default.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class BrowserAuthRedeemResponse(
    val status: BrowserAuthStatus,
    val session: AuthSessionResponse? = null,
)
