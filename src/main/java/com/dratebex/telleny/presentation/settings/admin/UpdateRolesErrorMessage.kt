/*
 * Converts a remote failure while updating roles into the admin error message.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_update_roles
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * This suspends until compose resources returns the string for the active locale.
 */
internal suspend fun updateRolesErrorMessage(
    error: DataError.Remote,
): String = getString(Res.string.settings_admin_error_update_roles)
