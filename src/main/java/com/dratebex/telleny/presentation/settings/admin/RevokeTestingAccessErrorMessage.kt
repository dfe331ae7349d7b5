/*
 * Maps a failed remote revoke of testing access to the admin error text.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_revoke_testing_access
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * Suspends while compose resources resolves the string for the current locale, so call it from a
 * coroutine.
 */
internal suspend fun revokeTestingAccessErrorMessage(
    error: DataError.Remote,
): String = getString(Res.string.settings_admin_error_revoke_testing_access)
