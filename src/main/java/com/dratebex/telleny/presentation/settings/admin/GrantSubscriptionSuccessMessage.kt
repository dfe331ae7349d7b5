/*
 * Supplies the localized text shown after an admin subscription grant succeeds.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_subscription_granted
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import org.jetbrains.compose.resources.getString

/**
 * The grant response is ignored, so every success yields the same resource string.
 */
internal fun grantSubscriptionSuccessMessage(): suspend (AdminSubscriptionGrantResponse) -> String = {
    getString(Res.string.settings_admin_info_subscription_granted)
}
