/*
 * Supplies the localized error text shown when an admin subscription grant fails remotely.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_grant_subscription
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * The specific remote error is ignored, so each failure yields one message.
 */
internal fun grantSubscriptionErrorMessage(): suspend (DataError.Remote) -> String = {
    getString(Res.string.settings_admin_error_grant_subscription)
}
