/*
 * Gives the confirmation text shown after an admin changes a user's roles.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_roles_updated
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import org.jetbrains.compose.resources.getString

/**
 * Loaded through the suspending getString, so it has to run inside a coroutine once the role
 * update succeeds.
 */
internal suspend fun updateRolesSuccessMessage(roles: Set<AuthRoleContract>): String =
    getString(Res.string.settings_admin_info_roles_updated)
