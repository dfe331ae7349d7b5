/*
 * Holds the general settings screen state: the user profile, memory sections and load error, with
 * separate flags for account deletion.
 */
package com.dratebex.telleny.presentation.settings.detail

import com.dratebex.telleny.contracts.user.UserGeneralMemorySectionResponse
import com.dratebex.telleny.contracts.user.UserGeneralProfileUserResponse

/**
 * The defaults form an idle, empty state with no user, no sections and no errors.
 */
data class GeneralSettingsUiState(
    val isLoading: Boolean = false,
    val user: UserGeneralProfileUserResponse? = null,
    val sections: List<UserGeneralMemorySectionResponse> = emptyList(),
    val error: String? = null,
    val isDeletingAccount: Boolean = false,
    val deleteError: String? = null
)
