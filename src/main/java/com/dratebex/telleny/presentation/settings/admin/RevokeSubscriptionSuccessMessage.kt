package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_subscription_revoked
import org.jetbrains.compose.resources.getString

// Each helper returns a single localized string regardless of its input.
internal suspend fun revokeSubscriptionSuccessMessage(): String =
    getString(Res.string.settings_admin_info_subscription_revoked)
