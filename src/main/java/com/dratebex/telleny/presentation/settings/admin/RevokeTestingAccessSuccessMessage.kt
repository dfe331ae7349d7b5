/*
 * Supplies the admin confirmation text after testing access is revoked, read through the
 * suspending compose resources lookup.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_testing_access_revoked
import org.jetbrains.compose.resources.getString

internal suspend fun revokeTestingAccessSuccessMessage(): String =
    getString(Res.string.settings_admin_info_testing_access_revoked)
