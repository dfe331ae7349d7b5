/*
 * Exposes the view model's setCanvasFraction as a plain float callback for UI handlers.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal fun canvasFractionSetter(viewModel: DashboardLeafViewModel): (Float) -> Unit =
    viewModel::setCanvasFraction
