/*
 * Supplies the localized error text shown when loading the subscription-grant list fails remotely.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_load_subscription_grants
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * The specific remote error is ignored, so every failure yields one fixed string.
 */
internal fun refreshSubscriptionGrantsErrorMessage(): suspend (DataError.Remote) -> String = {
    getString(Res.string.settings_admin_error_load_subscription_grants)
}
