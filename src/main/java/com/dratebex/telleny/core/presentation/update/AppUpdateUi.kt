package com.dratebex.telleny.core.presentation.update

import androidx.compose.runtime.Immutable

/**
 * Everything the UI needs to render the flow, in one value: the [status] and
 * its [actions].
 */
@Immutable
data class AppUpdateUi(
    val status: AppUpdateStatus = AppUpdateStatus.Idle,
    val actions: AppUpdateActions = AppUpdateActions.none,
)
