/*
 * Produces the admin confirmation text after testing access is created or updated, read from
 * compose resources.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_info_testing_access_updated
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import org.jetbrains.compose.resources.getString

/**
 * Because it suspends, callers invoke it from a coroutine after the upsert returns its response.
 */
internal suspend fun upsertTestingAccessSuccessMessage(response: AdminTestingAccessResponse): String =
    getString(Res.string.settings_admin_info_testing_access_updated)
