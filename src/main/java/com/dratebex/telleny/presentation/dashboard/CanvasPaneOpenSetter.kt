/*
 * Exposes the view model's setCanvasPaneOpen as a plain boolean callback for UI handlers.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal fun canvasPaneOpenSetter(viewModel: DashboardLeafViewModel): (Boolean) -> Unit =
    viewModel::setCanvasPaneOpen
