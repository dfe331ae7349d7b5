/*
 * Holds one immutable snapshot of an admin console screen: access flags and the acting email, a
 * user lookup with its sessions, and searches over testing-access records and subscription grants,
 * each with one selected item. It also carries loading flags and single error and info messages.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AdminUserSessionResponse
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse

/**
 * Every field has a default, so AdminConsoleUiState() is an unloaded, unauthorized screen with
 * empty queries and lists.
 */
data class AdminConsoleUiState(
    val isLoading: Boolean = false,
    val isAuthorized: Boolean = false,
    val isOwner: Boolean = false,
    val actorEmail: String? = null,
    val lookupEmail: String = "",
    val targetUser: AdminUserLookupResponse? = null,
    val userSessions: List<AdminUserSessionResponse> = emptyList(),
    val isLoadingUserSessions: Boolean = false,
    val testingAccessQuery: String = "",
    val activeTestingAccess: List<AdminTestingAccessResponse> = emptyList(),
    val selectedRecord: AdminTestingAccessResponse? = null,
    val subscriptionGrantsQuery: String = "",
    val activeSubscriptionGrants: List<AdminSubscriptionGrantResponse> = emptyList(),
    val selectedSubscriptionGrant: AdminSubscriptionGrantResponse? = null,
    val errorMessage: String? = null,
    val infoMessage: String? = null
)
