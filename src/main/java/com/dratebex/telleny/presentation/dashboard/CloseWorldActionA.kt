/*
 * Returns the view model's closeWorld as a no-argument callback for UI handlers.
 */
package com.dratebex.telleny.presentation.dashboard

import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel

internal fun closeWorldActionA(viewModel: DashboardLeafViewModel): () -> Unit =
    viewModel::closeWorld
