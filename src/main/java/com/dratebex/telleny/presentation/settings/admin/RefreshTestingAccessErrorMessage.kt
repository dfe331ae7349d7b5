/*
 * Supplies the localized error text shown when loading the testing-access list fails remotely.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_load_testing_access_list
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * The specific remote error is ignored, so every failure yields one fixed string.
 */
internal fun refreshTestingAccessErrorMessage(): suspend (DataError.Remote) -> String = {
    getString(Res.string.settings_admin_error_load_testing_access_list)
}
