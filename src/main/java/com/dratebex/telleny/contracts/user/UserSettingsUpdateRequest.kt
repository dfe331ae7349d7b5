/*
 * Serializable update request holding upsert entries; an absent entries field decodes as an empty
 * list.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsUpdateRequest(val entries: List<UserSettingUpsertEntryRequest> = emptyList())
