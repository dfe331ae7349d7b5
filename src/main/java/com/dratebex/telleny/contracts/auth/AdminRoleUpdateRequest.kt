/*
 * Serializable request body listing roles; an omitted roles field decodes as an empty list.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
public data class AdminRoleUpdateRequest(
    val roles: List<AuthRoleContract> = emptyList(),
)
