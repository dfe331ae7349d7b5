/*
 * Supplies the localized error text shown when an admin user lookup fails remotely.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_load_user
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * The error's details are ignored, so every failure shows one message.
 */
internal fun lookupUserErrorMessage(): suspend (DataError.Remote) -> String = {
    getString(Res.string.settings_admin_error_load_user)
}
