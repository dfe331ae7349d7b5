/*
 * Defines the closed set of messages an admin console can dispatch, covering user lookup and
 * sessions, role edits, testing-access records and subscription grants. Because the interface is
 * sealed, a `when` over it can be checked for exhaustiveness. Messages without input are singleton
 * data objects, and those carrying input are data classes with value equality.
 */
package com.dratebex.telleny.presentation.settings.admin.intent

import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse

sealed interface AdminConsoleIntent {
    data class EnterLookupEmail(val value: String) : AdminConsoleIntent

    data object LookupUser : AdminConsoleIntent

    data object LoadUserSessions : AdminConsoleIntent

    data class UpdateRoles(
        val roles: Set<AuthRoleContract>,
    ) : AdminConsoleIntent

    data class UpsertTestingAccess(
        val request: AdminTestingAccessUpsertRequest,
    ) : AdminConsoleIntent

    /**
     * Both fields default to null, so this intent can be built with no arguments. What a null
     * userId or reason means is decided by whatever code handles the intent.
     */
    data class RevokeTestingAccess(
        val reason: String? = null,
        val userId: String? = null,
    ) : AdminConsoleIntent

    data object RefreshTestingAccess : AdminConsoleIntent

    data object RefreshTestingAccessPreview : AdminConsoleIntent

    data class EnterTestingAccessQuery(val value: String) : AdminConsoleIntent

    /**
     * The record parameter is nullable, so this intent can carry null as well as a record.
     */
    data class SelectTestingRecord(val record: AdminTestingAccessResponse?) : AdminConsoleIntent

    data object NavigateToTestingAccessList : AdminConsoleIntent

    data class GrantSubscription(
        val request: AdminSubscriptionGrantRequest,
    ) : AdminConsoleIntent

    /**
     * Like RevokeTestingAccess, both optional fields default to null.
     */
    data class RevokeSubscription(
        val reason: String? = null,
        val userId: String? = null,
    ) : AdminConsoleIntent

    data object RefreshSubscriptionGrants : AdminConsoleIntent

    data object RefreshSubscriptionGrantsPreview : AdminConsoleIntent

    data class EnterSubscriptionGrantsQuery(val value: String) : AdminConsoleIntent

    /**
     * As with SelectTestingRecord, a null record is accepted here.
     */
    data class SelectSubscriptionGrant(val record: AdminSubscriptionGrantResponse?) : AdminConsoleIntent

    data object NavigateToSubscriptionGrantsList : AdminConsoleIntent
}
