/*
 * Serializable request body holding one provider value as a free-form string.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class ImportProviderAvatarRequest(val provider: String)
