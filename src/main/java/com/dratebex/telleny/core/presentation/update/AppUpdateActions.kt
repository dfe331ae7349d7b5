/*
 * Groups the four callbacks that the update UI can trigger, so they travel as one value next to a
 * status.
 */
package com.dratebex.telleny.core.presentation.update

import androidx.compose.runtime.Stable

/**
 * The commands the UI can dispatch. All default to no-ops, so [none] is safe
 * to call from any caller.
 *
 * A plain class rather than a data class: equality is reference-based.
 */
@Stable
class AppUpdateActions(
    val onDownload: () -> Unit = {},
    val onInstall: () -> Unit = {},
    val onRetry: () -> Unit = {},
    val onDismiss: () -> Unit = {},
) {
    companion object {
        private val None = AppUpdateActions()
        /**
         * Each read returns the same shared instance, so reference equality against none holds.
         */
        val none: AppUpdateActions get() = None
    }
}
