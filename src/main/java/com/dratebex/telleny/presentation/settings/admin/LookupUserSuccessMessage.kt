/*
 * Supplies the localized text shown once an admin user lookup succeeds.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_user_loaded
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import org.jetbrains.compose.resources.getString

/**
 * The lookup response is ignored, so every success yields the same resource string.
 */
internal fun lookupUserSuccessMessage(): suspend (AdminUserLookupResponse) -> String = {
    getString(Res.string.settings_admin_info_user_loaded)
}
