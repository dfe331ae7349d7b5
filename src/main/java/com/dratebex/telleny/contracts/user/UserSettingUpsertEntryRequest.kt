/*
 * Serializable key-value pair holding one setting entry sent in a request.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingUpsertEntryRequest(
    val key: String,
    val value: String,
)
