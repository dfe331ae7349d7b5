/*
 * Exposes the view model's commitCanvasFraction as a plain float callback for UI handlers.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal fun canvasFractionCommitter(viewModel: DashboardLeafViewModel): (Float) -> Unit =
    viewModel::commitCanvasFraction
