/*
 * Builds the admin message shown when revoking a subscription fails, loading it from compose
 * resources; because it suspends, it must be called from a coroutine.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_revoke_subscription
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

internal suspend fun revokeSubscriptionErrorMessage(
    error: DataError.Remote,
): String = getString(Res.string.settings_admin_error_revoke_subscription)
