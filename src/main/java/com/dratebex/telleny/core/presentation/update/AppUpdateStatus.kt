/*
 * Models each stage of the update flow as a closed set of cases, some carrying the target version.
 * Because the set is sealed, a `when` over a status can cover every case without an else branch.
 */
package com.dratebex.telleny.core.presentation.update

import androidx.compose.runtime.Immutable

/**
 * The state of the auto-update flow, for whatever presentation surface shows it.
 */
@Immutable
sealed interface AppUpdateStatus {
    data object Idle : AppUpdateStatus
    data object Checking : AppUpdateStatus
    data object UpToDate : AppUpdateStatus
    data class Available(val version: String) : AppUpdateStatus

    /** [fraction] is the download progress, or null when it is not known. */
    data class Downloading(val version: String, val fraction: Float? = null) : AppUpdateStatus

    /**
     * Built with only a version, installsOnQuit is true.
     */
    data class ReadyToInstall(
        val version: String,
        val installsOnQuit: Boolean = true,
    ) : AppUpdateStatus

    /** The install step is running. */
    data class Installing(val version: String) : AppUpdateStatus

    /**
     * Omitting canRetry yields true, and reason records which step of the flow failed.
     */
    data class Failed(
        val reason: AppUpdateFailure,
        val canRetry: Boolean = true,
    ) : AppUpdateStatus

    data object NeedsApplicationsFolder : AppUpdateStatus
}
