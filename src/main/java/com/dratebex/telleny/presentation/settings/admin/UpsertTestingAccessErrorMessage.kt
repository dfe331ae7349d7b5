/*
 * Maps a failed remote upsert of testing access to the admin error text.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_error_update_testing_access
import com.dratebex.telleny.domain.error_handler.DataError
import org.jetbrains.compose.resources.getString

/**
 * The update-testing-access key serves both halves of the upsert, so create and update failures
 * read the same.
 */
internal suspend fun upsertTestingAccessErrorMessage(error: DataError.Remote): String =
    getString(Res.string.settings_admin_error_update_testing_access)
