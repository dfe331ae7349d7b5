/*
 * Serializable response holding a list of setting items; an absent items field decodes as an empty
 * list.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsResponse(val items: List<UserSettingItemResponse> = emptyList())
