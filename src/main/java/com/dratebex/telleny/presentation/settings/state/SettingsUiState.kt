/*
 * Groups everything the settings screen renders in one immutable value: loading and update flags,
 * user settings, account identity, access permissions, subscription entitlement details and the
 * nested AI assistant consent state.
 */
package com.dratebex.telleny.presentation.settings.state

import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.feature.user.domain.models.UserSettings

/**
 * isLoading defaults to true, so a freshly built state reads as loading until it is replaced with
 * loaded values.
 */
data class SettingsUiState(
    val isLoading: Boolean = true,
    val isUpdatingSetting: Boolean = false,
    val isLoggingOut: Boolean = false,
    val settings: UserSettings = UserSettings(),
    val error: String? = null,
    val canAccessAdminConsole: Boolean = false,
    val canAccessExperimentalFeatures: Boolean = false,
    val subscriptionPlanKey: SubscriptionPlanKey? = null,
    val subscriptionEntitlementEndsAt: String? = null,
    val subscriptionEntitlementRemainingSeconds: Long? = null,
    val hasActiveSubscriptionEntitlement: Boolean = false,
    val isOwner: Boolean = false,
    val canUseTestingTools: Boolean = false,
    val authEmail: String? = null,
    val accountDisplayName: String? = null,
    val accountAvatarUrl: String? = null,
    val aiAssistant: AiAssistantSettingState = AiAssistantSettingState(),
)
